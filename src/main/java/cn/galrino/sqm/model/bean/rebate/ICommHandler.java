package cn.galrino.sqm.model.bean.rebate;

/**
 * 按当前用户的佣金比例（UserInfoDetail.getCommissionRate）处理佣金比例。
 */
public interface ICommHandler {
    /**
     * 处理后的佣金比例
     */
    Double getCommRateHandled();

    /**
     * 处理后的定向佣金比例
     */
    Double getDirectCommRateHandled();
}
