/*
 * Holds one Taobao cash-gift setup together with the app credentials, goods id, promotion slot,
 * share code and product title it applies to. Amounts, counts and times are all kept as text, so
 * any parsing or range check has to happen where the values are read. The six-argument constructor
 * fills only the gift parameters, and the other fields are filled later through setters.
 */
package cn.galrino.sqm.model.bean;

/**
 * 淘礼金配置（本地保存的默认值和历史记录）
 */
public class TljConfig {

    private String name;//淘礼金名称
    private String perFace;//单个金额
    private String totalNum;//发放个数
    private String numLimit;//单人限领个数
    /**
     * startTime and endTime are plain strings; no date format is enforced here.
     */
    private String startTime;
    private String endTime;
    private String appKey;
    private String appSecret;
    private String goodsId;
    private String pid;//推广位
    private String tkwd;//淘口令
    private String title;//商品标题
    /**
     * Boxed Integer, so an unset campaign type is null, which is distinct from every numeric type
     * value.
     */
    private Integer campaignType;//1 定向，其他为营销

    /**
     * Leaves every field null; values are then filled in one by one through the setters.
     */
    public TljConfig() {
    }

    /**
     * Sets only name, amounts, limits and the time window; appKey, appSecret, goodsId, pid, tkwd,
     * title and campaignType stay null.
     */
    public TljConfig(String name, String perFace, String totalNum, String numLimit, String startTime, String endTime) {
        this.name = name;
        this.perFace = perFace;
        this.totalNum = totalNum;
        this.numLimit = numLimit;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerFace() {
        return perFace;
    }

    public void setPerFace(String perFace) {
        this.perFace = perFace;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getNumLimit() {
        return numLimit;
    }

    public void setNumLimit(String numLimit) {
        this.numLimit = numLimit;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTkwd() {
        return tkwd;
    }

    public void setTkwd(String tkwd) {
        this.tkwd = tkwd;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(Integer campaignType) {
        this.campaignType = campaignType;
    }
}
