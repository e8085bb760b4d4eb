/*
 * Holds one image's url as a plain string field.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean;

/**
 * 爆料的一张图片
 */
public class BenBaoLiaoImage {
    public String url;
}
