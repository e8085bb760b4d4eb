/*
 * Holds a log tag and a set of logging entry points, plus helpers that append text lines to one
 * file per day on external storage. writeLog opens that file through openFile, which builds its
 * path from getSdPath and the shared date format, then writes the text and a CRLF and closes the
 * stream. The format field is a single instance shared by every call.
 */
package cn.com.elrotor.mobile.base.util;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;

import cn.com.elrotor.composebase.ComposeBaseApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>Title: Logcat.java</p>
 * <p>Description:日志文件处理 </p>
 * <p>D/E/I/W/Log 输出方法为空实现。</p>
 */
public class
Logcat {

    /**
     * The tag depends on a static flag read once, when this class is first loaded, so later
     * changes to that flag don't alter it.
     */
    public static final String TAG = ComposeBaseApplication.isSpecialBuild ? "xhn" : "xhnCloud";

    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public static void D(String msg) {
    }

    public static void D(String tag, String msg) {
    }

    public static void E(String msg) {
    }

    public static void E(String tag, String msg) {
    }

    public static void E(String tag, Throwable tr) {
    }

    public static void I(String msg) {
    }

    public static void I(String tag, String msg) {
    }

    public static void W(String msg) {
    }

    public static void W(String tag, String msg) {
    }

    public static void Log(String msg) {
    }


    /**
     * The file name is the current date in yyyy-MM-dd form plus .log, so each calendar day gets
     * its own file inside the xhn folder.
     */
    private static File getFilePath() {
        Date date = new Date(System.currentTimeMillis());
        String dateStr = format.format(date);
        File dir = new File(Logcat.getSdPath() + "/xhn");
        // The result of mkdir is ignored; if the folder can't be made, the failure only shows
        // later when openFile tries to create the file.
        if (!dir.exists() && !dir.isDirectory()) {
            dir.mkdir();
        }
        return new File(dir + "/" + dateStr + ".log");
    }

    public static String getSdPath() {

        // When external storage isn't mounted, the fixed fallback path is returned without
        // checking that it exists.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        } else {
            return "/mnt/sdcard/";
        }
    }

    /**
     * Opens in append mode so repeated writes add to the same day's file. On an IOException it
     * prints the trace and returns null, and the caller owns and must close any non-null stream.
     */
    public static FileOutputStream openFile() {
        File latestFilePath = getFilePath();
        try {
            if (!latestFilePath.exists()) {
                latestFilePath.createNewFile();
            }
            return new FileOutputStream(latestFilePath, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void writeLog(String logtext) {

        // Null or empty text writes nothing, not even a line break.
        if (TextUtils.isEmpty(logtext)) {
            return;
        }
        FileOutputStream fos = openFile();
        if (fos != null) {

            try {
                // getBytes uses the platform default charset, and each call adds exactly one
                // CRLF-terminated line.
                fos.write(logtext.getBytes());
                fos.write("\r\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing in finally releases the file even when a write fails, since each
                    // call opens a fresh stream.
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
