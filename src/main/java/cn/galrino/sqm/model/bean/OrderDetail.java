/*
 * Flattens an order and the task record tied to it into one object returned to the client. The
 * first block of fields carries order data such as zone, item, prices and commission; the
 * db-prefixed block carries task-side status, user, owner, points and timestamps; taskId with
 * submission links a task order to its task. All accessors read or store the field as given, with
 * no conversion, validation or defaults.
 */
package cn.galrino.sqm.model.bean;

import java.util.Date;

/**
 * 订单详情 （返回给客户端）
 */
public class OrderDetail {

    //订单返回数据
    private Long id;
    private String adzoneId;
    private String adzoneName;
    private String itemId;
    /**
     * Money and rate fields here are Double, unlike the Float amounts in the overview beans, so
     * values moved between them are widened or narrowed on conversion.
     */
    private Double commission;
    private Double commissionRate;
    private Double priceOri;
    private Double priceFnl;
    private String title;
    private String imgUrl;
    private String orderId;
    private String orderType;
    private Long platform;

    //任务返回数据
    private Date dbStatusTime;
    private Integer dbStatus;
    /**
     * dbStatus and dbOrderStatus are separate Integer codes, so a task status and an order status
     * can differ and either may be null.
     */
    private Integer dbOrderStatus;
    private Long dbUserId;
    private String dbUserName;
    private Long dbOwnerId;
    private String dbPoint;
    private Double dbUserPoint;
    /**
     * dbEndTime and dbGmtCreate are stored as Date, so they carry whatever instant the caller
     * built them from, with no time zone of their own.
     */
    private Date dbEndTime;
    private String dbCpsName;
    private String dbCpsNick;
    private Date dbGmtCreate;
    //任务订单：所属任务和提交信息（OrderInfo.Submission 的 JSON）
    private Long taskId;
    private String submission;


    public Long getPlatform() {
        return platform;
    }

    public void setPlatform(Long platform) {
        this.platform = platform;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdzoneId() {
        return adzoneId;
    }

    public void setAdzoneId(String adzoneId) {
        this.adzoneId = adzoneId;
    }

    public String getAdzoneName() {
        return adzoneName;
    }

    public void setAdzoneName(String adzoneName) {
        this.adzoneName = adzoneName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public Double getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(Double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public Double getPriceOri() {
        return priceOri;
    }

    public void setPriceOri(Double priceOri) {
        this.priceOri = priceOri;
    }

    public Double getPriceFnl() {
        return priceFnl;
    }

    public void setPriceFnl(Double priceFnl) {
        this.priceFnl = priceFnl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Date getters and setters pass the same mutable Date object through without copying, so
     * changing a returned Date changes the value held here.
     */
    public Date getDbStatusTime() {
        return dbStatusTime;
    }

    public void setDbStatusTime(Date dbStatusTime) {
        this.dbStatusTime = dbStatusTime;
    }

    public Integer getDbStatus() {
        return dbStatus;
    }

    public void setDbStatus(Integer dbStatus) {
        this.dbStatus = dbStatus;
    }

    public Integer getDbOrderStatus() {
        return dbOrderStatus;
    }

    public void setDbOrderStatus(Integer dbOrderStatus) {
        this.dbOrderStatus = dbOrderStatus;
    }

    public Long getDbUserId() {
        return dbUserId;
    }

    public void setDbUserId(Long dbUserId) {
        this.dbUserId = dbUserId;
    }

    public String getDbUserName() {
        return dbUserName;
    }

    public void setDbUserName(String dbUserName) {
        this.dbUserName = dbUserName;
    }

    public Long getDbOwnerId() {
        return dbOwnerId;
    }

    public void setDbOwnerId(Long dbOwnerId) {
        this.dbOwnerId = dbOwnerId;
    }

    public String getDbPoint() {
        return dbPoint;
    }

    public void setDbPoint(String dbPoint) {
        this.dbPoint = dbPoint;
    }

    public Double getDbUserPoint() {
        return dbUserPoint;
    }

    public void setDbUserPoint(Double dbUserPoint) {
        this.dbUserPoint = dbUserPoint;
    }

    public Date getDbEndTime() {
        return dbEndTime;
    }

    public void setDbEndTime(Date dbEndTime) {
        this.dbEndTime = dbEndTime;
    }

    public String getDbCpsName() {
        return dbCpsName;
    }

    public void setDbCpsName(String dbCpsName) {
        this.dbCpsName = dbCpsName;
    }

    public String getDbCpsNick() {
        return dbCpsNick;
    }

    public void setDbCpsNick(String dbCpsNick) {
        this.dbCpsNick = dbCpsNick;
    }

    public Date getDbGmtCreate() {
        return dbGmtCreate;
    }

    public void setDbGmtCreate(Date dbGmtCreate) {
        this.dbGmtCreate = dbGmtCreate;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * submission is kept as raw text; this class neither parses nor checks it, so malformed JSON
     * passes through to the client unchanged.
     */
    public String getSubmission() {
        return submission;
    }

    public void setSubmission(String submission) {
        this.submission = submission;
    }
}
