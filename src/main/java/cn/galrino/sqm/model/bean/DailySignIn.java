/*
 * Result of one sign-in, carrying only the reward, which reads 0 until set.
 */
package cn.galrino.sqm.model.bean;

/**
 * 每日签到结果
 */
public class DailySignIn {
    private int integral;//签到奖励（分）

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
