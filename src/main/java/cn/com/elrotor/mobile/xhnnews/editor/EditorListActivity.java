/*
 * Shows an editor-recommendation news list under a collapsing app bar, with a compact title bar
 * that fades in as the header scrolls away. onCreate requests a translucent status bar and
 * inflates the data-bound layout into binding. It then runs initAppBar, initNavigation,
 * initCollapsingTitle and init, each of which reads binding, so binding must be assigned first.
 * init wires the top-right button to open a feedback web page and attaches the list fragment
 * obtained through SPIInstance.
 */
package cn.com.elrotor.mobile.xhnnews.editor;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.newslist.NewsListStringType;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.EditorListActivityBinding;

import com.google.android.material.appbar.AppBarLayout;

public class EditorListActivity extends BaseSlideBackActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate; every init method dereferences it, so none of them may run before the
     * content view is set.
     */
    public EditorListActivityBinding binding;
    public ImageView leftIcon;
    public ImageView rightIcon;


    private void init() {
        String title = getIntent().getStringExtra("title");
        TextUtils.isEmpty(title);

        binding.rightTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转feadback
                SPIInstance.webViewService.startWebViewActivity(ComposeBaseApplication.instance,"https://h5.newsapp.example/feedback/","意见反馈");
            }
        });

        NewsListParams newsListParams = new NewsListParams();
        newsListParams.title = title;
        // The type value selects which list the shared news-list fragment service builds; the
        // title from the intent is passed along as is.
        newsListParams.type = NewsListStringType.MAIN_EDITOR_RECOMMEND.value;
        Fragment newsListFragment = SPIInstance.newsListFragmentService.getNewsListFragment(newsListParams);
        // A fragment is requested on every call, but it is only added when the container is empty;
        // after recreation the fragment manager has already restored one, and adding again would
        // stack a second list.
        if (getSupportFragmentManager().findFragmentById(R.id.news_list_fragment_id) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.news_list_fragment_id, newsListFragment).commit();
        }
    }

    public final void initAppBar() {
        // The title bar starts fully transparent; the offset listener below raises its alpha as
        // the bar collapses.
        binding.titleBar.setAlpha(0);
        // The back icon is decoded from the mipmap and rescaled with filtering to a square of x20
        // pixels per side before it becomes the toolbar navigation icon.
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.icon_back))
                .getBitmap();
        BitmapDrawable drawableItem = new BitmapDrawable(getResources(),
                Bitmap.createScaledBitmap(bitmap, getResources().getDimensionPixelSize(R.dimen.x20),
                        getResources().getDimensionPixelSize(R.dimen.x20), true));
        binding.toolbar.setNavigationIcon(drawableItem);
        binding.rightTopButton.setImageResource(R.mipmap.editor_right_top_btn);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows negative while collapsing.
                // Alpha stays 0 for the first 300 px, then rises linearly over the rest of the
                // scroll range; for example, offset -450 with range 600 gives (450-300)/300 = 0.5.
                // Math.max keeps the divisor at least 1 when the range is 300 or less, and the
                // clamp caps alpha at 1.
                float alpha = 0.0f;
                if (verticalOffset < -300) {
                    alpha = (-verticalOffset - 300f) / Math.max(1, appBarLayout.getTotalScrollRange() - 300);
                    // 控制透明度最大为1
                    if (alpha > 1.0f) {
                        alpha = 1.0f;
                    }
                }

                binding.titleBar.setAlpha(alpha);
            }
        });
    }

    public final void initCollapsingTitle() {
        // The expanded title gets a transparent color, so the collapsing layout shows no large
        // title text while expanded.
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandableAppBar);
        binding.collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
    }

    public void setTitleText(String title) {
    }

    public final void initNavigation() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar navigation icon closes the screen.
                finish();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only the common_left view finishes the activity; clicks from any other view are ignored
        // here.
        if (view.getId() == R.id.common_left) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screen is kept awake while in landscape and released in portrait; any other
        // orientation value leaves the flag as it was.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏的时候
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is added before super.onCreate and before the content is
        // inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.editor_list_activity);

        ImmersedStatusbarUtils.initAfterSetContentView(this, true);  //透明栏
        initAppBar();
        initNavigation();
        initCollapsingTitle();
        init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
