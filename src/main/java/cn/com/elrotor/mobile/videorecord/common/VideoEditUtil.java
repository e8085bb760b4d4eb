/*
 * Shows a short toast with the given text through the app's shared MyToast instance.
 */
package cn.com.elrotor.mobile.videorecord.common;

import android.content.Context;

import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * 短视频录制、上传页共用的小工具
 */
public class VideoEditUtil {
    public static void showToast(Context context, String msg) {
        MyToast.INSTANCE.show(context, msg);
    }
}
