/*
 * Runs a change-password screen. onCreate picks a layout, then init binds the fields and routes
 * every click to onClick. The submit button runs submitModify, which checks the three inputs in
 * order and passes the old and new passwords to LoginUtil.modifyPassword; the special build sends
 * them as typed, any other build sends them RSA-encrypted. networkObserver hides the loading
 * indicator and shows the server message, and on success it closes the screen. A show/hide control
 * switches the old and new password fields between masked and visible text.
 */
package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;
import cn.com.elrotor.loginutil.util.EditTextWatcher;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.RSAUtilsV2;

public class PasswordModifyActivity extends BaseSlideBackActivity implements View.OnClickListener {
    public EditText oldPwdEdit;
    public EditText newPwdEdit;
    public EditText confirmPwdEdit;
    public Button okButton;
    public ImageView showPwdImage;
    public Animation shakeAnimation;

    public String oldPwd;
    public String newPwd;
    public String newPwdConfirm;
    public String encryptedOldPwd;
    public String encryptedNewPwd;
    public boolean pwdVisible = true; // true while the passwords are hidden, as in FindPWSecondStep
    public TextView showPwdText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window flags are applied before setContentView.
        WindowFlagConfig.apply(this);

        // Both layouts must contain main_layout and the ids used in init and initTitleBar, since
        // the same lookups run for either build; the status bar setup differs only in its first
        // flag.
        if (ComposeBaseApplication.isSpecialBuild) {
            setContentView(R.layout.xhn_activity_password_modify);
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.main_layout));
        } else {
            setContentView(R.layout.activity_password_modify);
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, false, true, findViewById(R.id.main_layout));
        }
        // init has to run after setContentView, because every findViewById in it needs the
        // inflated layout.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // LoginUtil.release runs after the base class teardown.
        LoginUtil.release();
    }

    private void init() {
        // The title bar is set up first because it assigns leftBackImage, which gets its click
        // listener further down; if the order were swapped, that call would hit a null field.
        initTitleBar("修改密码");
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

        oldPwdEdit = (EditText) findViewById(R.id.activity_pwd_modify_old_et);
        newPwdEdit = (EditText) findViewById(R.id.activity_pwd_modify_new1_et);
        confirmPwdEdit = (EditText) findViewById(R.id.activity_pwd_modify_new2_et);
        okButton = (Button) findViewById(R.id.activity_pwd_modify_ok_btn);
        showPwdText = findViewById(R.id.tv_show_pwd);


        // Each field gets its own watcher instance, built with this activity and a null second
        // argument.
        oldPwdEdit.addTextChangedListener((new EditTextWatcher(this, null)));
        newPwdEdit.addTextChangedListener((new EditTextWatcher(this, null)));
        confirmPwdEdit.addTextChangedListener(new EditTextWatcher(this, null));

        leftBackImage.setOnClickListener(this);
        okButton.setOnClickListener(this);
        showPwdText.setOnClickListener(this);
        showPwdImage = findViewById(R.id.show_pwd_im);
        showPwdImage.setOnClickListener(this);
    }


    //userModify
    public MvvmNetworkObserver<UserModifyPwdPackage> networkObserver = new MvvmNetworkObserver<UserModifyPwdPackage>() {
        @Override
        public void onError(ResponseThrowable throwable) {
            LoginUtil.hideLoading();
            MyToast.INSTANCE.show(throwable.getMessage());
        }

        @Override
        public void onSuccess(UserModifyPwdPackage userModifyPwdPackage, boolean hasMore) {
            LoginUtil.hideLoading();
            MyToast.INSTANCE.show(userModifyPwdPackage.message);
            PasswordModifyActivity.this.finish();
        }
    };

    public final void submitModify() {
        // Both passwords are encrypted before any check runs, so the encryption is also done on
        // input that is then rejected.
        oldPwd = oldPwdEdit.getText().toString();
        newPwd = newPwdEdit.getText().toString();
        newPwdConfirm = confirmPwdEdit.getText().toString();
        encryptedOldPwd = RSAUtilsV2.encrypt(oldPwd);
        encryptedNewPwd = RSAUtilsV2.encrypt(newPwd);
        // The checks run in order and the first failure wins: it shows a message, focuses that
        // field and shakes it. For example, old "abc123" with new "abc12" passes the two empty
        // checks and then fails the length check (5 < 6), so the new password field shakes. A new
        // password equal to the old one is rejected before the confirmation is compared.
        if (oldPwd.isEmpty()) {
            MyToast.INSTANCE.show("当前密码不能为空");
            oldPwdEdit.requestFocus();
            oldPwdEdit.startAnimation(shakeAnimation);
        } else if (newPwd.isEmpty()) {
            MyToast.INSTANCE.show("新密码不能为空");
            newPwdEdit.requestFocus();
            newPwdEdit.startAnimation(shakeAnimation);
        } else if (newPwd.length() < 6) {
            MyToast.INSTANCE.show("新密码不能少于6位");
            newPwdEdit.requestFocus();
            newPwdEdit.startAnimation(shakeAnimation);
        } else if (oldPwd.equals(newPwd)) {
            MyToast.INSTANCE.show("新密码不能与当前密码相同");
            newPwdEdit.requestFocus();
            newPwdEdit.startAnimation(shakeAnimation);
        } else if (!newPwd.equals(newPwdConfirm)) {
            MyToast.INSTANCE.show("两次输入的新密码不一致");
            confirmPwdEdit.requestFocus();
            confirmPwdEdit.startAnimation(shakeAnimation);
        } else {
            // The special build passes the raw text and other builds pass the RSA output; nothing
            // else differs between the two calls.
            if (ComposeBaseApplication.isSpecialBuild) {
                LoginUtil.modifyPassword(this, oldPwd, newPwd);
            } else {
                LoginUtil.modifyPassword(this, encryptedOldPwd, encryptedNewPwd);
            }
        }
    }


    public VocTextView centerTitleView;
    public ImageView leftBackImage;
    public ImageButton rightImageButton;

    /**
     * Fills the shared title-bar fields from the layout; rightImageButton is looked up but gets no
     * listener here.
     */
    public void initTitleBar(String title) {
        leftBackImage = (ImageView) findViewById(R.id.common_left);
        rightImageButton = (ImageButton) findViewById(R.id.common_right);
        centerTitleView = (VocTextView) findViewById(R.id.common_center);
        centerTitleView.setText(title);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.common_left) {
            finish();

            // The analytics event is sent after finish(); finish only schedules closing, so this
            // line still runs.
            SPIInstance.getAnalyticsService().onEvent("personal_center_resetpassword_back");
        } else if (id == R.id.activity_pwd_modify_ok_btn) {
            submitModify();
            SPIInstance.getAnalyticsService().onEvent("personal_center_resetpassword_submit");
        } else if (id == R.id.tv_show_pwd || id == R.id.show_pwd_im) {
            // This local variable hides the showPwdText field, which is why the label is reached
            // through this.showPwdText.
            String showPwdText = newPwdEdit.getText().toString();
            // The toggle does nothing while the new password field is empty, even if the old
            // password field has text.
            if (!"".equals(showPwdText) && showPwdText.length() > 0) {
                if (pwdVisible) {
                    pwdVisible = false;
                    // Only the old and new fields switch; the confirmation field keeps its current
                    // input type.
                    oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    this.showPwdText.setText("显示密码");
                } else {
                    pwdVisible = true;
                    oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    this.showPwdText.setText("隐藏密码");
                }
                // The selected state is the opposite of pwdVisible, so the icon and label are
                // selected while the text is shown.
                showPwdImage.setSelected(!pwdVisible);
                this.showPwdText.setSelected(!pwdVisible);
                // Puts the cursor at the end of the new password text after its input type
                // changes.
                newPwdEdit.setSelection(showPwdText.length());
            }
        }
    }
}
