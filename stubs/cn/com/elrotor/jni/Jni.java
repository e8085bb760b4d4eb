// Stand-in for the app's own native library (cn.com.elrotor.jni, a .so holding the push server's SM2 public key): the library is not in this build, so pKeyFromJNI fails as an unloaded native method does (UnsatisfiedLinkError).
package cn.com.elrotor.jni;

public class Jni {
    public native String pKeyFromJNI();
}
