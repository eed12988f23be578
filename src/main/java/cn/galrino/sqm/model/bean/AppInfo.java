/*
 * Version record with four plain fields and accessors. The class itself never compares versions,
 * so the newer-than-local test from the field note is not made here.
 */
package cn.galrino.sqm.model.bean;

/**
 * 版本信息（agent/checkVersion）
 */
public class AppInfo {
    /**
     * Primitive int, so an unset versionCode reads 0, which is never greater than a positive local
     * version.
     */
    private int versionCode;//版本号，大于本地版本号即为新版本
    private String versionName;//版本名称
    private String downloadUrl;//apk下载地址
    private String description;//更新说明

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
