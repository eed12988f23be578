/*
 * Builds the request signature string from a key-sorted map and a secret, then hashes it with md5,
 * which callers can also use on its own.
 */
package cn.galrino.sqm.dtk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 大淘客开放平台的签名：按键排序的 k=v 用 & 连接，末尾加 &key=appSecret，取 MD5，十六进制大写。
 */
public class SignMD5Util {

    public static String getSignStr(TreeMap<String, String> params, String appSecret) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // The separator goes only between pairs, so an empty map yields just "&key=" followed
            // by the secret.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // For example, {b=2, a=1} with secret s becomes "a=1&b=2&key=s". A null value is
            // written as "null".
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append("&key=").append(appSecret);
        return md5(sb.toString());
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, written "FF". %02X
                // pads small values such as 10 to "0A", so the result is always 32 characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply MD5, so this wraps the checked exception instead of
            // declaring it.
            throw new IllegalStateException(e);
        }
    }
}
