/*
 * Builds a share link by appending the source and task ids as query text to a fixed base address.
 */
package cn.galrino.base.util;

/**
 * 分享链接
 */
public class UrlUtil {

    private static final String BASE_SHARE_URL = "http://share.example/";

    public static String buildShareUrl(Long sourceId, Long shareTaskId) {
        return BASE_SHARE_URL + "?sourceId=" + sourceId + "&&" + "taskId=" + shareTaskId;
    }

}
