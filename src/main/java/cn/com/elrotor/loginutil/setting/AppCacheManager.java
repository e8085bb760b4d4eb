package cn.com.elrotor.loginutil.setting;

import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * 应用缓存管理：统计并清空应用的内部与外部缓存目录
 */
public class AppCacheManager {

    /**
     * Total size in bytes of the files under the internal and external cache directories.
     */
    public static long getCacheSize(Context context) {
        return getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
    }

    /**
     * The same total as shown on a screen (e.g. "1.2 MB").
     */
    public static String getCacheSize(Activity activity) {
        return Formatter.formatFileSize(activity, getCacheSize((Context) activity));
    }

    /**
     * Deletes everything under both cache directories; the directories themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteContents(child);
                }
                child.delete();
            }
        }
    }
}
