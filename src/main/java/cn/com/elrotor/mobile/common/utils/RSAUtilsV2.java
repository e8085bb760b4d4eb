/*
 * Encrypts a string with a built-in RSA public key and returns the ciphertext as single-line
 * Base64 text.
 */
package cn.com.elrotor.mobile.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 账号、密码等敏感字段上传前用服务端公钥加密（RSA/ECB/PKCS1Padding，结果为 Base64 文本）
 */
public class RSAUtilsV2 {
    /**
     * A Base64 X.509 SubjectPublicKeyInfo encoding of the RSA public key.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC5TbF2Cd2DWvjS6Z06gszPMRkd8bNzkmPFSmHy15yQRnwHTgnNsTLiiNGnee6QPQVQMf9MXB8PE6TJUwpcCXcPgjtzG8CUkaRHMbksM9jcBw7AoC+wCNagNhvx0yh0sow6csBRvBoeloKMprrl/qFzU15Ds1h9u2zcHtvuR7NVpQIDAQAB";

    public static String encrypt(String text) {
        try {
            // The key is parsed again on every call.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            // PKCS#1 v1.5 padding is random, so the same text encrypts to a different result each
            // time. The UTF-8 input must fit within the key's modulus length minus 11 bytes, or
            // doFinal throws.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, including a null text, surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
