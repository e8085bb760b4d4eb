/*
 * Shows XinHuNanHaoFocusParentComposable full screen on a slide-back activity. onCreate sets a
 * container layout and puts a new fragment into content_view. The intent's extras become the
 * fragment's arguments.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.list;

import android.os.Bundle;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusParentComposable;

/**
 * 关注列表：湖南号、专题、记者三栏（与主页「关注」栏同一个页面）
 */
public class XinHuNanHaoFocusListActivity extends BaseSlideBackActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain content_view before the transaction below replaces it.
        setContentView(R.layout.fragment_activity);
        Fragment fragment = new XinHuNanHaoFocusParentComposable();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.content_view, fragment).commit();
    }

    /**
     * 关注列表起初选中的栏（0：湖南号）
     */
    public static MutableIntState createInitialState() {
        // Returns a new state object on every call.
        return SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
