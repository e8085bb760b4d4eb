package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.widget.Toast;

import cn.com.elrotor.composebase.ComposeBaseApplication;

/**
 * 短时提示
 */
public class MyToast {

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 使用 Application 显示提示
     */
    public static void show(CharSequence text) {
        show(ComposeBaseApplication.instance, text);
    }
}
