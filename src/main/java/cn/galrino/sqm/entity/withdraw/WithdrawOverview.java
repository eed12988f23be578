/*
 * Plain holder for what the withdrawal page shows. It stores a name, an account and two amounts.
 * The amounts are boxed Float, so either may be null until set. The class only gets and sets these
 * values and does no checks or arithmetic.
 */
package cn.galrino.sqm.entity.withdraw;

/**
 * 提现页显示的数据：用户名、支付宝账号和金额。
 */
public class WithdrawOverview {
    /**
     * Stored as given; null until setUserName runs.
     */
    private String userName;
    /**
     * 支付宝账号
     */
    private String alipyNumber;
    /**
     * 可提现金额
     */
    private Float availableMoney;
    /**
     * 余额
     */
    private Float totalMoney;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAlipyNumber() {
        return alipyNumber;
    }

    public void setAlipyNumber(String alipyNumber) {
        this.alipyNumber = alipyNumber;
    }

    /**
     * Nothing here keeps the withdrawable amount at or below the balance, since the two amounts
     * are set on their own.
     */
    public Float getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(Float availableMoney) {
        this.availableMoney = availableMoney;
    }

    public Float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Float totalMoney) {
        this.totalMoney = totalMoney;
    }
}
