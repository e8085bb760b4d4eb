/*
 * Reply of both verifyMobile calls; the flag is a String, so "1" must be compared as text.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/** 手机号校验结果：hasPicCaptcha 为 "1" 时需先过图形验证 */
public class MobileVerifyPackage extends VocBaseResponse {
    public Data data;

    public static class Data {
        public String hasPicCaptcha;
    }
}
