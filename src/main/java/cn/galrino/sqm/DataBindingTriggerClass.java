package cn.galrino.sqm;

/**
 * 空类 用于触发databinding自动生成类
 */

public class DataBindingTriggerClass {
}
