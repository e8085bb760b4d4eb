/*
 * Shows a topic's tagged news list under a title bar. onCreate sets the layout, applies immersive
 * status bar handling to the content view, then runs init. init reads the intent extras into the
 * public fields, wires the back button and asks the news list service for a fragment built from
 * those values. setupTitleBar has to run before the back button listener is set, because it is
 * what looks the buttons up.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.newslist.NewsListStringType;
import cn.com.elrotor.mobile.xhnnews.R;

public class ZhuantiMoreActivity extends BaseSlideBackActivity implements View.OnClickListener {

    /**
     * 专题id
     */
    public String zhuantiId = "";

    /**
     * 传入的id
     */
    public String itemId = "";

    /**
     * 来源，默认为 0
     */
    public String fromSource = "0";

    /**
     * 左侧按钮.
     */
    public ImageButton leftButton;

    /**
     * 右侧按钮.
     */
    public ImageButton rightButton;

    /**
     * 标题的 textView
     */
    public VocTextView titleView;

    /**
     * Reads the intent extras, builds the title bar, then adds the news list fragment unless one
     * was restored into the container. A missing
     * extra sets its field to null, replacing the default.
     */
    private void init() {
        String title = getIntent().getStringExtra("title");
        zhuantiId = getIntent().getStringExtra("zhuanti_id");
        itemId = getIntent().getStringExtra("id");
        fromSource = getIntent().getStringExtra("from");
        setupTitleBar(title);
        leftButton.setOnClickListener(this);
        NewsListParams newsListParams = new NewsListParams();
        newsListParams.title = title;
        // The list type is fixed, so every screen of this activity requests the same kind of list;
        // only the id, zhuantiId and from values change.
        newsListParams.type = NewsListStringType.LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST.value;
        newsListParams.id = itemId;
        newsListParams.zhuantiId = zhuantiId;
        newsListParams.from = fromSource;
        // A fragment is built on every call, but the check below attaches it only when the
        // container is empty.
        Fragment fragment = SPIInstance.newsListFragmentService.getNewsListFragment(newsListParams);
        FragmentManager manager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment into
        // this container, so adding another one would stack a second list on top.
        if (manager.findFragmentById(R.id.news_list_fragment_id) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.news_list_fragment_id, fragment);
            transaction.commit();
        }
    }

    /**
     * Setup title bar.
     *
     * @param title the title
     */
    public void setupTitleBar(String title) {
        leftButton = findViewById(R.id.common_left);
        rightButton = findViewById(R.id.common_right);
        titleView = findViewById(R.id.common_center);
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the left button is registered with this listener, so closing the screen is the only
        // action; clicks from other ids do nothing.
        if (id == R.id.common_left) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonest_list_activity);
        // Runs after setContentView so that the content view it is given already exists.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activity_contentview));
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
