/*
 * Reply of the bind and check-binding calls. isBind is a primitive int, so it is 0, never null,
 * when unset.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/** 第三方账号绑定情况 */
public class UserBindPackage extends VocBaseResponse {
    public Data data;

    public static class Data {
        public String qq;
        public String wechat;
        public String sina;
        public int isBind;

        public int getIsBind() {
            return isBind;
        }
    }
}
