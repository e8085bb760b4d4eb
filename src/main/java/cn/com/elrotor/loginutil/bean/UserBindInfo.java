/*
 * Plain holder whose fields are public and whose six getters return them unchanged, so a value
 * written to a field is what the matching getter reports. Any field may be null until set.
 */
package cn.com.elrotor.loginutil.bean;

/**
 * 第三方平台授权后取到的资料，绑定到当前账号时使用
 */
public class UserBindInfo {
    public String accessToken;
    public String imgUrl;
    public String userName;
    public String type;
    public String openId;
    public String unionId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getType() {
        return type;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
