// Stand-in for UpdateAppUtils (WVector, com.qianwen:update-app): the steps of an update check.
package com.vector.update_app;

public class UpdateCallback {
    /** Turns the server's answer into an UpdateAppBean. */
    protected UpdateAppBean parseJson(String json) {
        return null;
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
    }

    protected void noNewApp(String error) {
    }

    /** After the request (success or failure). */
    protected void onAfter() {
    }

    /** Before the request. */
    protected void onBefore() {
    }
}
