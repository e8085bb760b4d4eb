package cn.com.elrotor.mobile.videorecord.common;

/**
 * 短视频上传的设置：shortVideoPrefix 是上传视频的 key 前缀（应用存有前缀时用存的）
 */
public class Config {
    public static String shortVideoPrefix;
}
