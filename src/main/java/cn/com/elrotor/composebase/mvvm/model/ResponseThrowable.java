package cn.com.elrotor.composebase.mvvm.model;

/**
 * A failed request as the models see it: a readable message and a code (an HTTP status, a server
 * error code, or one of the ExceptionHandle codes).
 */
public class ResponseThrowable extends Exception {
    public int code;

    public ResponseThrowable(String message, Throwable throwable, int code) {
        super(message, throwable);
        this.code = code;
    }
}
