/*
 * Two-field result of an activity-link conversion. The underscore names mirror the JSON keys
 * directly, with no annotations mapping other names onto them.
 */
package cn.galrino.sqm.model.bean.rebate;

/**
 * 官方活动会场转链（activity-link）的结果，键为下划线形式。
 */
public class TbActivityInfo {
    /**
     * 会场名称
     */
    private String page_name;
    /**
     * 会场推广链接
     */
    private String click_url;

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }
}
