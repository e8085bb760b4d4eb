/*
 * Personal home screen that reads the stored nickname and photo once in onCreate and sends taps to
 * account management or to the comment service. It does not register with RxBus, so changes made
 * on other screens appear here only when this activity is created again.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.activity.UserManagementActivity;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.CircleTransform;

/**
 * 个人主页：头像、昵称，进入账号管理、我的评论
 */
public class PersonalHomePageActivity extends BaseSlideBackActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowFlagConfig.apply(this);
        setContentView(R.layout.activity_personal_homepage_layout);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, false, true, findViewById(R.id.main_layout));

        ((TextView) findViewById(R.id.common_center)).setText("个人主页");
        ((TextView) findViewById(R.id.ph_nickname_tv)).setText(SharedPreferencesTools.getUserInfo("nickname"));
        // Both the placeholder and the error image are icon_personal, so a photo that is missing
        // or fails to load leaves the default icon; the loaded image goes through CircleTransform.
        Glide.with(this)
                .load(SharedPreferencesTools.getUserInfo("photo"))
                .apply(new RequestOptions().placeholder(R.mipmap.icon_personal).error(R.mipmap.icon_personal).transform(new CircleTransform()))
                .into((ImageView) findViewById(R.id.ph_head_iv));
        findViewById(R.id.common_left).setOnClickListener(this);
        findViewById(R.id.ph_account_layout).setOnClickListener(this);
        findViewById(R.id.ph_comment_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes the page, and the account row opens UserManagementActivity. The comment row
        // hands this activity to SPIInstance.commentService.openMyComments. Taps on any other id
        // do nothing.
        int id = v.getId();
        if (id == R.id.common_left) {
            finish();
        } else if (id == R.id.ph_account_layout) {
            startActivity(new Intent(this, UserManagementActivity.class));
        } else if (id == R.id.ph_comment_layout) {
            SPIInstance.commentService.openMyComments(this);
        }
    }
}
