/*
 * Reply of both getUserInfo calls. Every data field, ids and times included, is a String, so
 * callers parse numbers or dates themselves.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/** 当前登录用户的资料 */
public class UserInfoPackage extends VocBaseResponse {
    public Data data;

    public static class Data {
        public String uid;
        public String nickname;
        public String uname;
        public String mobile;
        public String photo;
        public String dateline;
        public String qq;
        public String wechat;
        public String sina;
        public String regtime;
    }
}
