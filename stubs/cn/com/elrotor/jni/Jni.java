// Stand-in for the app's own native library (cn.com.elrotor.jni, a .so holding the push server's SM2 public key), which
// is not in the sources: the stand-ins' key pair is made in code, its private key d from the SHA-256 of KEY_SEED (the
// server stand-in makes d the same way and decrypts the device token reports with it); pKeyFromJNI gives the public
// half, the point d·G on SM2's curve (sm2p256v1), as uncompressed hex.
package cn.com.elrotor.jni;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Jni {
    /** The seed of the stand-ins' push key pair. */
    public static final String KEY_SEED = "xhn stand-in push key";

    /** The private key d of the stand-ins' pair: the seed's SHA-256, in [1, n-1]. */
    private static BigInteger privateKey() {
        BigInteger n = GMNamedCurves.getByName("sm2p256v1").getN();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(KEY_SEED.getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, digest).mod(n.subtract(BigInteger.ONE)).add(BigInteger.ONE);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String pKeyFromJNI() {
        X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
        return Hex.toHexString(curve.getG().multiply(privateKey()).normalize().getEncoded(false));
    }
}
