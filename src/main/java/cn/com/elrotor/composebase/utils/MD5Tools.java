/*
 * Hashes the text's UTF-8 bytes and writes each of the 16 digest bytes as two hex digits.
 */
package cn.com.elrotor.composebase.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 摘要，32 位小写十六进制 */
public class MD5Tools {
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the byte into 0..255, so the byte -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms.
            throw new IllegalStateException(e);
        }
    }
}
