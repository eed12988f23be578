/*
 * Produces the MD5 digest of a string as 32 lowercase hex characters, and checks a string against
 * a stored digest while ignoring case.
 */
package cn.galrino.base.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static String encode(String content) {

        byte[] digest;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.update(content.getBytes());

            digest = messageDigest.digest();

        } catch (NoSuchAlgorithmException e) {

            throw new RuntimeException("没有md5这个算法！");

        }

        // Signum 1 reads the digest as a positive number. toString(16) drops leading zeros, so a
        // digest starting with byte 0x0a gives 31 digits, and one "0" is prepended below.
        BigInteger bigInteger = new BigInteger(1, digest);

        StringBuilder result = new StringBuilder(bigInteger.toString(16));

        int lengthShouldBe = 32;//Md5加密出来长度是32位
        while (result.length() < lengthShouldBe) {
            result.insert(0, "0");
        }

        return result.toString();
    }

    public static boolean verify(String content, String encode) {

        String encodeContent = encode(content);
        if (encodeContent.equalsIgnoreCase(encode)) {
            return true;
        }
        return false;
    }

}
