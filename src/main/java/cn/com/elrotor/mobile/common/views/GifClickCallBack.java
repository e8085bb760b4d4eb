/*
 * Receives the small preview image and the animated image address of a sticker that was tapped.
 */
package cn.com.elrotor.mobile.common.views;

/**
 * 表情面板上点了一张动图：smallPic 为小图，gif 为动图地址
 */
public interface GifClickCallBack {
    void onGifClick(String smallPic, String gif);
}
