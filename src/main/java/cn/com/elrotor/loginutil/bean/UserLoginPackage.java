/*
 * Shared reply of the password, access-token, mobile-code, register and social-register calls;
 * every data field, logintype included, is a String.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/** 登录、注册的结果：登录用户的资料和令牌（auth） */
public class UserLoginPackage extends VocBaseResponse {
    public Data data;

    public static class Data {
        public String uid;
        public String username;
        public String uname;
        public String auth;
        public String mobile;
        public String photo;
        public String dateline;
        public String logintype;
    }
}
