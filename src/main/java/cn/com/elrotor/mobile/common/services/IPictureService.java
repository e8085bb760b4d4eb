package cn.com.elrotor.mobile.common.services;

import android.content.Context;

/**
 * 图片查看服务
 */
public interface IPictureService {
    /**
     * Opens the picture viewer for pictureURL; pictureOriginURL is the full-size original.
     */
    void openPicture(Context context, String pictureOriginURL, String pictureURL);
}
