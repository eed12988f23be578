package cn.galrino.sqm.model;

/**
 * 请求参数配置类
 */
public class RequestConstant {
}
