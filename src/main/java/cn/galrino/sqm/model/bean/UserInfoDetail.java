/*
 * Holds the signed-in user's profile, which is also cached locally as JSON. It covers the user's
 * ids and team links, membership level and expiry, commission rate, payout account, share
 * template, two pairs of app credentials and the chat login. getUsername and getNickname read the
 * same fields as getUserName and getNickName. Only setters in the fields' own casing exist, so
 * every write goes through those.
 */
package cn.galrino.sqm.model.bean;

import java.util.Date;

/**
 * 用户信息（agent/getMyInfo），本地以JSON缓存
 */
public class UserInfoDetail {
    /**
     * The id fields are boxed Longs, so each may be null when the source omits it.
     */
    private Long userId;
    private Long parentId;//上级id
    private Long ownerId;//所属团队id
    private String userName;//登录名（手机号）
    private String nickName;//昵称
    private String phoneNumber;
    private String iconUrl;//头像
    private String teamName;//团队名
    private String inviteCode;//邀请码
    /**
     * level is a primitive int, so a profile read without a level gets 0, which is the same as an
     * ordinary user.
     */
    private int level;//0 普通用户，1 会员，2 代理
    /**
     * The getter and setter share the same Date instance, and mutating it outside this class
     * changes the stored expiry.
     */
    private Date levelExpireTime;//会员到期时间
    /**
     * Boxed Double that may be null; unboxing it in arithmetic without a null check throws
     * NullPointerException.
     */
    private Double commissionRate;//佣金比例
    private String alipayName;//支付宝姓名
    private String alipayNumber;//支付宝账号
    private String shareTemplate;//分享模板
    /**
     * appKey/appSecret and alimamaAppKey/alimamaAppSecret are independent fields; setting one pair
     * leaves the other pair unchanged.
     */
    private String appKey;//大淘客 appKey
    private String appSecret;//大淘客 appSecret
    private String pid;//推广位
    private String alimamaAppKey;
    private String alimamaAppSecret;
    private String imUsername;//聊天账号
    private String imPassword;//聊天密码
    private Date gmtCreate;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 同 getUserName()
     */
    public String getUsername() {
        // Reads the same userName field, so both getters always return the same value; this class
        // declares no setUsername.
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 同 getNickName()
     */
    public String getNickname() {
        // Same field as getNickName; this class declares no setNickname, so writes go through
        // setNickName.
        return nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getLevel() {
        return level;
    }

    /**
     * No range check is made; a value outside 0 to 2 is stored as given.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public Date getLevelExpireTime() {
        return levelExpireTime;
    }

    public void setLevelExpireTime(Date levelExpireTime) {
        this.levelExpireTime = levelExpireTime;
    }

    public Double getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(Double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getAlipayNumber() {
        return alipayNumber;
    }

    public void setAlipayNumber(String alipayNumber) {
        this.alipayNumber = alipayNumber;
    }

    public String getShareTemplate() {
        return shareTemplate;
    }

    public void setShareTemplate(String shareTemplate) {
        this.shareTemplate = shareTemplate;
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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAlimamaAppKey() {
        return alimamaAppKey;
    }

    public void setAlimamaAppKey(String alimamaAppKey) {
        this.alimamaAppKey = alimamaAppKey;
    }

    public String getAlimamaAppSecret() {
        return alimamaAppSecret;
    }

    public void setAlimamaAppSecret(String alimamaAppSecret) {
        this.alimamaAppSecret = alimamaAppSecret;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }

    public String getImPassword() {
        return imPassword;
    }

    public void setImPassword(String imPassword) {
        this.imPassword = imPassword;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
