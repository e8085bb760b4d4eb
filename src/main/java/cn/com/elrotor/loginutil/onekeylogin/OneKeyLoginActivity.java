/*
 * Closes straight away, reporting the feature as unavailable.
 */
package cn.com.elrotor.loginutil.onekeylogin;

import android.app.Activity;
import android.os.Bundle;

import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * 本机号码一键登录。需要运营商认证 SDK，本应用未集成：提示不可用并以取消结束
 * （LoginUtil.isOneKeyLoginAvailable 为 false，登录页不显示入口）。
 */
public class OneKeyLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyToast.INSTANCE.show("一键登录不可用，请使用其他方式登录");
        // The result must be set before finish for a caller waiting on it to receive
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }
}
