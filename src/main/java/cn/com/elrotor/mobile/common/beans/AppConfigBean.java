package cn.com.elrotor.mobile.common.beans;

/**
 * The app config response: the config itself is in data.
 */
public class AppConfigBean {
    public AppConfigData data;
}
