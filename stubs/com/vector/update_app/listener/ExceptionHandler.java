// Stand-in for UpdateAppUtils (WVector, com.qianwen:update-app): receives errors of the update check.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
