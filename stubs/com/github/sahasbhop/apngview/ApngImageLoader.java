// Stand-in for apng-view (com.github.sahasbhop:apng-view): init sets nothing up and no APNG is decoded.
package com.github.sahasbhop.apngview;

import android.content.Context;

public class ApngImageLoader {
    private static ApngImageLoader instance;

    public static synchronized ApngImageLoader getInstance() {
        if (instance == null) {
            instance = new ApngImageLoader();
        }
        return instance;
    }

    public void init(Context context) {
    }
}
