/*
 * 24-hour hot list screen: it reuses a channel news layout, swaps in the 24h logo, wires the back
 * button and hosts a BenHot24ListFragment in the list container.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * 24小时热榜页（本视频版）：返回、榜单标志和排行列表（BenHot24ListFragment）。
 */
public class BenHot24NewsListActivity extends BaseSlideBackActivity implements View.OnClickListener {
    /**
     * Bound to R.id.common_left in onCreate; onClick compares ids rather than this field.
     */
    public ImageView backButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_channel_news_activity);
        ImmersedStatusbarUtils.initAfterSetContentView(this, false);
        backButton = findViewById(R.id.common_left);
        backButton.setOnClickListener(this);
        ((ImageView) findViewById(R.id.logo_im)).setImageResource(R.drawable.ic_list_24h_logo);
        // After recreation the FragmentManager restores the fragment it already held, and this
        // check keeps a second list from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.news_list_fragment_id) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.news_list_fragment_id, new BenHot24ListFragment()).commit();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; a click from any other view is ignored.
        if (view.getId() == R.id.common_left) {
            finish();
        }
    }
}
