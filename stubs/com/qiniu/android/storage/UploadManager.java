// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk): a file is uploaded (a form POST with its
// bytes in Base64) to the app's server setting, which takes the place of Qiniu's upload host, at qiniu/upload;
// the server stores it under the key. The completion handler hears the outcome on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Base64;

import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool;

public final class UploadManager {
    /** Qiniu's upload host. */
    private static final String UPLOAD_HOST = "https://upload.qiniup.com/";

    public UploadManager() {
    }

    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        put(new File(filePath), key, token, completionHandler, options);
    }

    /**
     * The options' params, mimeType, checkCrc and cancellationSignal are never read, so an upload
     * here cannot be cancelled, unlike with the SDK.
     */
    public void put(File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            JSONObject response = null;
            try {
                if (!file.isFile()) {
                    info = new ResponseInfo(ResponseInfo.InvalidFile, "file not found: " + file.getPath());
                } else if (file.length() == 0) {
                    info = new ResponseInfo(ResponseInfo.ZeroSizeFile, "file or data size is zero");
                } else {
                    String form = "key=" + URLEncoder.encode(key, "UTF-8")
                            + "&token=" + URLEncoder.encode(token == null ? "" : token, "UTF-8")
                            + "&file=" + URLEncoder.encode(Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())), "UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) new URL(
                            EnvironmentDebugTool.getServerUrl(UPLOAD_HOST, UPLOAD_HOST) + "qiniu/upload").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes("UTF-8"));
                    }
                    int code = connection.getResponseCode();
                    response = new JSONObject(read(code < 400 ? connection.getInputStream() : connection.getErrorStream()));
                    info = code == 200 && response.optInt("stateCode") == 1
                            ? new ResponseInfo(200, null) : new ResponseInfo(code, response.optString("message"));
                }
            } catch (Exception e) {
                info = new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage()));
            }
            ResponseInfo result = info;
            JSONObject body = response;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The progress handler hears only once, with 1.0, after a successful upload. The
                // SDK reports progress as the bytes are sent.
                if (result.isOK() && options != null && options.progressHandler != null) {
                    options.progressHandler.progress(key, 1.0);
                }
                completionHandler.complete(key, result, body);
            });
        }).start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
