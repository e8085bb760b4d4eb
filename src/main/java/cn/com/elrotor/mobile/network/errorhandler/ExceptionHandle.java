/*
 * Maps any failure to a ResponseThrowable by checking its type in order. A ResponseThrowable
 * passes through unchanged, and an HttpException keeps its HTTP status. Parse, connection,
 * certificate and timeout failures get the matching constant, and anything else becomes UNKNOWN.
 */
package cn.com.elrotor.mobile.network.errorhandler;

import android.net.ParseException;

import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns any request failure into a ResponseThrowable with a readable message and a code.
 */
public class ExceptionHandle {
    /**
     * Codes that this class assigns itself; HTTP failures use their status code instead.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int SSL_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof ResponseThrowable) {
            // Failures that are already mapped, such as those the server reports, keep their
            // message and code.
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            // The code is the HTTP status, for example 404 for a missing path, paired with the
            // generic network message.
            return new ResponseThrowable("网络错误", e, ((HttpException) e).code());
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ResponseThrowable("解析错误", e, PARSE_ERROR);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable("连接失败", e, NETWORK_ERROR);
        }
        if (e instanceof SSLException) {
            return new ResponseThrowable("证书验证失败", e, SSL_ERROR);
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable("连接超时", e, TIMEOUT_ERROR);
        }
        return new ResponseThrowable("未知错误", e, UNKNOWN);
    }
}
