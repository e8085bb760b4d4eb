// Stand-in for UpdateAppUtils (WVector, com.qianwen:update-app): holds the app's ExceptionHandler.
package com.vector.update_app.listener;

public class ExceptionHandlerHelper {
    private static ExceptionHandler instance;

    public static void init(ExceptionHandler handler) {
        instance = handler;
    }

    public static ExceptionHandler getInstance() {
        return instance;
    }
}
