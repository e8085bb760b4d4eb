/*
 * Screen for choosing a government department: it reads a level and department ids from the intent
 * and hands them to a GovDeptFragment in baoliao mode. The fragment fills the content area below a
 * fixed "选择部门" top bar, and the back button simply finishes the activity.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment.GovDeptFragment;

import com.umeng.socialize.UMShareAPI;

public class SelectGovDeptActivity extends BaseSlideBackActivity {

    public GovDeptFragment govDeptFragment;
    public ImageView leftButton;// 左侧按钮
    public VocTextView centerTitle;// 中间文本标题
    public ImageButton rightButton;// 右侧按钮

    public UMShareAPI shareApi;
    public String title;
    /**
     * The "" initial values are overwritten in onCreate by the extras or their defaults.
     */
    public String level = "";
    public String govIds = "";

    /**
     * Expects the intent to carry extras, since getExtras() can return null; level falls back to
     * "0" and gov_ids to an empty string.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        level = bundle.getString("level", "0");
        govIds = bundle.getString("gov_ids", "");
    }

    /**
     * Must run after setContentView because every view is found by id in the current layout.
     */
    public void initTopBar(String title) {
        leftButton = ((ImageView) findViewById(R.id.common_left));
        rightButton = ((ImageButton) findViewById(R.id.common_right));
        centerTitle = ((VocTextView) findViewById(R.id.common_center));
        centerTitle.setText(title);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes directly without setting a result, so a caller waiting for a result
                // gets RESULT_CANCELED.
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // shareApi is created in onCreate and must exist before a result arrives here.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_fragment_activity);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false,
                findViewById(R.id.main_layout));
        // Extras are read before the fragment bundle is built, so level and govIds hold the intent
        // values or their defaults.
        readIntentExtras();
        initTopBar("选择部门");
        shareApi = UMShareAPI.get(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        govDeptFragment = new GovDeptFragment();
        Bundle bundle = new Bundle();
        // isBaoLiao=true is always passed, so the fragment always runs in its baoliao selection
        // mode.
        bundle.putBoolean("isBaoLiao", true);
        bundle.putString("level", level);
        bundle.putString("gov_ids", govIds);
        govDeptFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.content_view, govDeptFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
