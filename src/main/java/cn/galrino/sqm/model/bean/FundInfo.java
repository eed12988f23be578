/*
 * One income entry with title, type code, availability flag, amount and modification time. Every
 * field is an object, so any can be null. Because available is a Boolean, if (getAvailable())
 * throws NullPointerException when it is null.
 */
package cn.galrino.sqm.model.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 资金收入记录
 */
public class FundInfo {
    private String title;
    private Integer fundType;//收入类型 0-8
    private Boolean available;//是否已到账（可提现）
    /**
     * BigDecimal keeps the amount exact. Compare amounts with compareTo, because equals also
     * checks scale, so 1.0 and 1.00 are unequal.
     */
    private BigDecimal fundMoney;//金额
    private Date gmtModified;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getFundType() {
        return fundType;
    }

    public void setFundType(Integer fundType) {
        this.fundType = fundType;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public BigDecimal getFundMoney() {
        return fundMoney;
    }

    public void setFundMoney(BigDecimal fundMoney) {
        this.fundMoney = fundMoney;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
