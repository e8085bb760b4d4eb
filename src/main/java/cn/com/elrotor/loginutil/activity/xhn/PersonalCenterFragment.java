/*
 * Builds the personal-center screen: it shows the logged-in or logged-out user card from stored
 * user info, wires click handling for every entry, and fills two four-column grids of links from
 * section data. onCreateView inflates the layout once and reuses it, starts PersonalCenterModel
 * loading with sectionListener as its callback, then binds the grids, finds the views in init and
 * calls bindRxBus. onViewCreated offsets the top bar and calls updateUserView, which needs the
 * fields that init has set. Each onResume requests fresh user info; userInfoObserver saves it to
 * the "USERINFO" preferences and redraws the card. The @Subscribe handlers redraw points, the
 * login state and the message badge, and onClick routes each view id to a screen, a web page or
 * the login screen.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.foreground.ForegroundManager;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.composebase.utils.GsonUtils;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity;
import cn.com.elrotor.loginutil.activity.UserManagementActivity;
import cn.com.elrotor.loginutil.activity.xhn.views.FunctionView;
import cn.com.elrotor.loginutil.activity.xhn.views.models.FunctionModel;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.SectionBean;
import cn.com.elrotor.loginutil.bean.SectionItemData;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.model.PersonalCenterModel;
import cn.com.elrotor.loginutil.setting.NewSettingActivity;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoBean;
import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumInstance;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfoUpdateEvent;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.UserPointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySignUpdateEvent;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.message.MessageRefreshEvent;
import cn.com.elrotor.mobile.common.rxbusevent.message.PushMessageEvent;
import cn.com.elrotor.mobile.common.services.IMessageService;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService;
import cn.com.elrotor.mobile.common.services.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.services.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.services.scan.IScanService;
import cn.com.elrotor.mobile.common.utils.CircleTransform;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {

    public static final int ACTIVITY_REQUEST_CODE = 10003;
    /**
     * Request code passed to startActivityForResult each time an entry needs a login first and
     * opens LoginActivity with the "isCallBack" extra.
     */
    public static final int LOGIN_REQUEST_CODE = 10010;

    public SharedPreferences.Editor prefsEditor;
    public String userPhotoUrl;
    /**
     * Re-read from the stored user info each time onCreateView runs.
     */
    public String nickname;

    public TextView titleView;
    public ImageView topLeftButton;
    public ImageView topRightButton;
    public ImageView topSecondRightButton;
    public ImageView headImage;  // 个人头像
    public ImageView centerHeadImage;  // 中心头像
    public TextView usernameView;
    public TextView loginTipView;
    /**
     * Tapping the sign flipper opens the same points-task page as the animated task image.
     */
    public ViewFlipper signFlipper;
    public LinearLayout pointsLayout;
    public TextView pointsTextView;
    public ImageView pointsTaskImage;

    public LinearLayout collectionLayout;
    public LinearLayout messageLayout;
    public LinearLayout focusLayout;
    public LinearLayout commentLayout;
    public TextView messageNumView;
    public TextView messageRedDot;
    public VocTextView useDaysView;
    public VocTextView licenseNumView;
    public VocTextView icpView;

    /**
     * Child 0 is the logged-out layout and child 1 the logged-in one; updateUserView switches
     * between them.
     */
    public ViewFlipper loginFlipper;
    public TextView loginRegisterButton;

    public ILoginService loginService;
    /**
     * Loaded when the field is initialised; every use is null-checked, so the screen still works
     * when no message service is available.
     */
    public IMessageService messageService = VocServiceLoader.load(IMessageService.class);
    public IScanService scanService;
    public PersonalCenterModel model;

    /**
     * Set from the "isAct" argument; when true the top-left head image becomes a back arrow that
     * finishes the hosting activity.
     */
    public boolean fromActivity = false;

    public ScrollDisabledRecyclerView functionRecyclerView;
    /**
     * Both adapters are built in the constructor with empty lists, so they exist before any view
     * does and section results can replace their items at any time.
     */
    public ServiceRecyclerAdapter functionAdapter;
    public ScrollDisabledRecyclerView serviceRecyclerView;
    public ServiceRecyclerAdapter serviceAdapter;


    /**
     * Services and adapters are set up here rather than in onCreateView, so they survive view
     * recreation while the fragment instance lives.
     */
    public PersonalCenterFragment() {
        // Required empty public constructor
        loginService = VocServiceLoader.load(ILoginService.class);
        scanService = VocServiceLoader.load(IScanService.class);
        functionAdapter = new ServiceRecyclerAdapter(buildFunctionModels(new ArrayList<>()));
        serviceAdapter = new ServiceRecyclerAdapter(buildServiceModels(new ArrayList<>()));
    }

    /**
     * Maps each SectionItemData to a FunctionModel by copying title, icon, url and subtitle, and
     * gives it a click listener that opens that url. An empty list gives an empty result; item
     * order is kept.
     */
    public final ArrayList<FunctionModel> buildFunctionModels(List<SectionItemData> datas) {
        ArrayList<FunctionModel> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); ++i) {
            FunctionModel functionModel = new FunctionModel();
            functionModel.title = datas.get(i).title;
            functionModel.icon = datas.get(i).icon;
            functionModel.url = datas.get(i).url;
            functionModel.clickListener = (new openUrlClick(datas.get(i).url));
            functionModel.subtitle = datas.get(i).subtitle;
            list.add(functionModel);
        }
        return list;
    }

    /**
     * Grid adapter shared by the function and service sections; every cell is a FunctionView at
     * full cell width, filled by BaseViewHolder.bind with its FunctionModel.
     */
    public class ServiceRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        public ArrayList<FunctionModel> items;

        public ServiceRecyclerAdapter(ArrayList<FunctionModel> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null or empty list reports zero items, so an adapter whose items were never loaded
            // shows nothing.
            if (items != null && items.size() > 0){
                return items.size();
            }
            return 0;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FunctionView itemView = new FunctionView(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        /**
         * Only swaps the list; callers must call notifyDataSetChanged afterwards, as
         * sectionListener and loadLocalSections do.
         */
        public void setItems(ArrayList<FunctionModel> items) {
            this.items = items;
        }
    }

    /**
     * Same field mapping as buildFunctionModels; used for the second section, which feeds the
     * service grid.
     */
    public final ArrayList<FunctionModel> buildServiceModels(List<SectionItemData> datas) {
        ArrayList<FunctionModel> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); ++i) {
            FunctionModel functionModel = new FunctionModel();
            functionModel.title = datas.get(i).title;
            functionModel.icon = datas.get(i).icon;
            functionModel.url = datas.get(i).url;
            functionModel.clickListener = (new openUrlClick(datas.get(i).url));
            functionModel.subtitle = datas.get(i).subtitle;
            list.add(functionModel);
        }
        return list;
    }

    public void refreshData() {

    }

    /**
     * Finds the views in contentView and attaches this fragment as their click listener; most
     * lookups are null-checked so that layouts without a given view still work. It must run before
     * updateUserView, which uses several of these fields directly.
     */
    private void init() {

        if (contentView.findViewById(R.id.user_manager_layout) != null)
            contentView.findViewById(R.id.user_manager_layout).setOnClickListener(this);

        if (contentView.findViewById(R.id.font_set_layout) != null)
            contentView.findViewById(R.id.font_set_layout).setOnClickListener(this);

        if (contentView.findViewById(R.id.user_feedback_layout) != null)
            contentView.findViewById(R.id.user_feedback_layout).setOnClickListener(this);

        if (contentView.findViewById(R.id.helping_center_layout) != null)
            contentView.findViewById(R.id.helping_center_layout).setOnClickListener(this);

        titleView = (TextView) contentView.findViewById(R.id.top_title_view);
        if (titleView != null) {
            // Text and colour are set here, but updateUserView later hides the title in both login
            // states.
            titleView.setText("个人中心");
            titleView.setTextColor(getResources().getColor(R.color.white));
        }

        headImage = (ImageView) contentView.findViewById(R.id.common_user_head_iv);
        if (headImage != null) {
            // Outside an activity host the head image is INVISIBLE, which keeps its space in the
            // bar, and gets no click listener, so the finish branch in onClick is reachable only
            // when fromActivity is true.
            if (!fromActivity){
                headImage.setVisibility(View.INVISIBLE);
            }else{
                headImage.setVisibility(View.VISIBLE);
                headImage.setOnClickListener(this);
                headImage.setImageResource(R.drawable.ic_pc_back_arrow);
            }
        }

        topRightButton = (ImageView)contentView.findViewById(R.id.top_right_btn);
        if (topRightButton != null) {
            topRightButton.setVisibility(View.VISIBLE);
            topRightButton.setOnClickListener(this);
        }

        topSecondRightButton = (ImageView)contentView.findViewById(R.id.top_sec_right_btn);
        if (topSecondRightButton != null) {
            topSecondRightButton.setVisibility(View.VISIBLE);
            topSecondRightButton.setOnClickListener(this);
        }

        loginFlipper = (ViewFlipper) contentView.findViewById(R.id.vf_login_layout);

        loginRegisterButton = (TextView) contentView.findViewById(R.id.btn_login_register);
        if (loginRegisterButton != null) {
            loginRegisterButton.setOnClickListener(this);
        }

        usernameView = (TextView) contentView.findViewById(R.id.pc_username);
        if (usernameView != null) {
            usernameView.setOnClickListener(this);
        }

        centerHeadImage = (ImageView) contentView.findViewById(R.id.center_head_img);
        if (centerHeadImage != null) {
            centerHeadImage.setOnClickListener(this);
        }

        pointsLayout = (LinearLayout) contentView.findViewById(R.id.jifen_layout);
        // The points entry is shown and clickable only when the app enables points; otherwise it
        // keeps whatever visibility the layout gives it.
        if (pointsLayout != null && AppInfoManager.instance.isPointsEnabled()) {
            pointsLayout.setVisibility(View.VISIBLE);
            pointsLayout.setOnClickListener(this);
        }

        pointsTextView = (TextView) contentView.findViewById(R.id.jifen_tv);
        // Text is filled only for a logged-in user with points enabled; a negative count shows as
        // the points name followed by "0". For example, 120 points gives name + "120" and -1 gives
        // name + "0". This branch uses pointsLayout without a check, so a layout with jifen_tv
        // must also contain jifen_layout.
        if (pointsTextView != null && AppInfoManager.instance.isPointsEnabled() && SharedPreferencesTools.isLogin()) {
            pointsLayout.setVisibility(View.VISIBLE);
            int points = UserPointsInfo.instance.getPoints();
            if (points >= 0) {
                pointsTextView.setText(AppPointsInfo.instance.getPointsName() + points);
            } else {
                pointsTextView.setText(AppPointsInfo.instance.getPointsName().concat("0"));

            }
            pointsLayout.setOnClickListener(this);
        }

        loginTipView = (TextView) contentView.findViewById(R.id.login_tishi_tv);
        if (loginTipView != null) {
            loginTipView.setOnClickListener(this);
        }

        signFlipper = (ViewFlipper) contentView.findViewById(R.id.sign_vf);
        if (signFlipper != null) {
            signFlipper.setOnClickListener(this);
        }

        pointsTaskImage = (ImageView) contentView.findViewById(R.id.im_jifenrenwu);
        if (pointsTaskImage != null) {
            // Plays the animated PNG asset ic_jifenrenwu.png through APNGDrawable; tapping it
            // opens the points-task page.
            AssetStreamLoader loader = new AssetStreamLoader(getContext(), "ic_jifenrenwu.png");
            APNGDrawable drawable = new APNGDrawable(loader);
            pointsTaskImage.setImageDrawable(drawable);
            pointsTaskImage.setOnClickListener(this);
        }

        // These two views are handed to messageService.configure in onResume and on each
        // MessageRefreshEvent, which keeps the unread badge current.
        messageNumView = (TextView) contentView.findViewById(R.id.message_num);
        messageRedDot = (TextView) contentView.findViewById(R.id.message_red_dot);

        useDaysView = (VocTextView) contentView.findViewById(R.id.tv_use_days);

        licenseNumView = (VocTextView) contentView.findViewById(R.id.tv_xukezheng_num);
        if (licenseNumView != null) {
            licenseNumView.setOnClickListener(this);
        }

        collectionLayout = (LinearLayout) contentView.findViewById(R.id.my_collection_layout);
        if (collectionLayout != null) {
            collectionLayout.setOnClickListener(this);
        }

        messageLayout = (LinearLayout) contentView.findViewById(R.id.pc_my_message);
        if (messageLayout != null) {
            messageLayout.setOnClickListener(this);
        }

        focusLayout = (LinearLayout) contentView.findViewById(R.id.pc_focus);
        // No null check here, so the layout must contain pc_focus, or init throws.
        focusLayout.setOnClickListener(this);

        commentLayout = (LinearLayout) contentView.findViewById(R.id.pc_comment_layout);
        if (commentLayout != null) {
            commentLayout.setOnClickListener(this);
        }

        useDaysView = (VocTextView) contentView.findViewById(R.id.tv_use_days);

        icpView = (VocTextView) contentView.findViewById(R.id.tv_icp);
        if (icpView != null) {
            // Read through the application's resources, so the text does not depend on the
            // fragment being attached.
            icpView.setText(ComposeBaseApplication.instance.getResources().getString(R.string.ICP_NUM));
        }
    }

    //根据登录状态显示用户信息
    private void updateUserView() {
        // With no context the fragment is detached, and both Glide and the views would be
        // unusable, so the call does nothing.
        if (getContext() == null){
            return;
        }

        // Both the stored login flag and Tools.isLoginValid must hold; if either fails the
        // logged-out card is shown.
        if (SharedPreferencesTools.isLogin() && Tools.isLoginValid()) {

            String photoUrl = SharedPreferencesTools.getUserInfo("photo");

            titleView.setVisibility(View.INVISIBLE);

            if (usernameView != null) {
                usernameView.setText(SharedPreferencesTools.getUserInfo("nickname"));
            }

            // With points disabled the entry is hidden and its text cleared, so a stale count is
            // not shown if points become enabled again.
            if (pointsLayout != null) {
                if (AppInfoManager.instance.isPointsEnabled()) {
                    pointsLayout.setVisibility(View.VISIBLE);
                } else {
                    pointsLayout.setVisibility(View.GONE);
                    pointsTextView.setText("");
                }
            }

            if (loginTipView != null) {
                loginTipView.setVisibility(View.GONE);
            }

            if (centerHeadImage != null) {
                // Glide loads the stored photo URL with the personal icon as placeholder and as
                // error image, cropped to a circle by CircleTransform.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.icon_personal);
                options.error(R.mipmap.icon_personal);
                options.transform(new CircleTransform());
                Glide.with(getContext())
                        .load(photoUrl)
                        .apply(options)
                        .into(centerHeadImage);
            }

            loginFlipper.setDisplayedChild(1);

            // The day count comes from the stored "regtime" via daysSinceRegistration; an empty
            // value shows 0 days.
            useDaysView.setText("资讯客户端已陪伴你" + daysSinceRegistration(SharedPreferencesTools.getUserInfo("regtime")) + "天");
            useDaysView.setVisibility(View.VISIBLE);
        } else {
            // 未登录状态
            loginFlipper.setDisplayedChild(0);

            titleView.setVisibility(View.INVISIBLE);

            // Uses the default head picture so the previous user's photo does not stay visible
            // after logout.
            centerHeadImage.setImageResource(R.mipmap.pc_default_head);
            if (usernameView != null) {
                usernameView.setText("未登录");
            }

            if (pointsLayout != null) {
                pointsLayout.setVisibility(View.GONE);
                pointsTextView.setText("");
            }

            if (loginTipView != null) {
                loginTipView.setVisibility(View.VISIBLE);
            }

            useDaysView.setVisibility(View.GONE);
        }

        // Runs in both branches and needs functionRecyclerView to be non-null, so the layout must
        // contain function_recyclerview.
        functionRecyclerView.setAdapter(functionAdapter);
    }

    // 计算已注册时间
    public final String daysSinceRegistration(String regtimeStr) {
        if (TextUtils.isEmpty(regtimeStr))
            return "0";
        long currentTIme = System.currentTimeMillis() / 1000;
        long regtimeLong = Long.parseLong(regtimeStr);
        long seconds = (currentTIme - regtimeLong) / 60 / 60 / 24;
        return seconds + "";
    }

    /**
     * Click listener that holds the url captured when the model was built and opens it through the
     * web service with the application context, so it does not depend on the view's activity.
     */
    public class openUrlClick implements View.OnClickListener {
        public String url;

        public openUrlClick(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            SPIInstance.webService.openUrl(ComposeBaseApplication.instance, url);
        }
    }

    /**
     * Receives the user-info response started in onResume. On success the info is saved and the
     * card redrawn; on failure the card is redrawn only for error code 20001. The dialog is
     * dismissed in both cases.
     */
    public MvvmNetworkObserver<UserInfoPackage> userInfoObserver = new MvvmNetworkObserver<UserInfoPackage>() {

        @Override
        public void onSuccess(UserInfoPackage userInfoPackage, boolean isEmpty) {
            PersonalCenterFragment.saveUserInfo(userInfoPackage);
            updateUserView();
            dismissCustomDialog();
        }

        @Override
        public void onFailure(ResponseThrowable rts) {
            if(rts.code == 20001){
                updateUserView();
            }
            dismissCustomDialog();
        }

    };

    /**
     * Writes ten user fields into the private "USERINFO" preferences. A response with null data
     * returns without writing, which leaves the previous values in place. commit writes
     * synchronously, so the write has finished before the caller's updateUserView runs.
     */
    public static void saveUserInfo(UserInfoPackage data) {
        if (data.data == null) {
            return;
        }

        SharedPreferences userinfoprefs = ComposeBaseApplication.instance.getSharedPreferences("USERINFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = userinfoprefs.edit();

        prefsEditor.putString("uid", data.data.uid);
        prefsEditor.putString("nickname", data.data.nickname);
        prefsEditor.putString("uname", data.data.uname);
        prefsEditor.putString("mobile", data.data.mobile);
        prefsEditor.putString("photo", data.data.photo);
        prefsEditor.putString("dateline", data.data.dateline);
        prefsEditor.putString("qq", data.data.qq);
        prefsEditor.putString("wechat", data.data.wechat);
        prefsEditor.putString("sina", data.data.sina);
        prefsEditor.putString("regtime", data.data.regtime);
        prefsEditor.commit();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onUiVisibilityChanged(int i) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        nickname = SharedPreferencesTools.getUserInfo("nickname");
        // contentView is kept across view recreations; if it is still attached to an old parent it
        // is detached first, because Android throws when a view that already has a parent is added
        // again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xhn_personal_center, container, false);
        }
        // Requires an arguments bundle; getArguments returning null would throw here.
        fromActivity = getArguments().getBoolean("isAct", false);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        List<FunctionModel> list = new ArrayList<>();

        // A new model is created on each view creation; its results arrive through
        // sectionListener, which replaces the adapters' items.
        model= new PersonalCenterModel(sectionListener);
        model.load();

        // The grids are bound first, then init fills the view fields, and the event handlers are
        // bound last.
        bindRecyclerViews();
        init();
        bindRxBus();
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (contentView != null){
            // The top bar's top margin is set to the status-bar height so the bar is laid out
            // below the status bar.
            View barView = contentView.findViewById(R.id.top_bar);
            if (barView != null && getContext() != null) {
                int mStatusBarHeight = Tools.getStatusBarHeight(getContext());
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) barView.getLayoutParams();
                layoutParams.topMargin = mStatusBarHeight;
                barView.setLayoutParams(layoutParams);
            }
            // Called here rather than in onCreateView; by now init has filled every field
            // updateUserView uses.
            updateUserView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs when the fragment is destroyed, not when its view is, because the view is kept and
        // reused.
        LoginUtil.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageService != null) {
            // Rebinds the unread count and red dot on every resume, so returning from the message
            // list shows the current count.
            messageService.configure(getContext(), messageNumView, messageRedDot);
        }

        //更新用户信息
        LoginApi.requestUserInfo(new BaseObserver<>(null, userInfoObserver));
        // Refreshes shared sign, points and unread singletons; the handlers below read the current
        // values from these same instances.
        TodaySign.instance.refresh();
        UserPointsInfo.instance.refresh();
        UnReadNumInstance.instance.refresh();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; branches that need a login fall back to the login screen or
        // to registration.
        int id = v.getId();
        if (id == R.id.common_user_head_iv) {
            getActivity().finish();
        } else if (id == R.id.top_right_btn) {
            // 跳到设置页面
            startActivity(new Intent(getActivity(), NewSettingActivity.class));
            SPIInstance.getMonitorService().trackEvent("personal_setting");

        } else if (id == R.id.user_manager_layout) {
            // 个人管理中心界面
            if (SharedPreferencesTools.isLogin()) {
                MonitorService monitorService = SPIInstance.getMonitorService();
                MonitorParams params = MonitorParams.create();
                params.put("user_id", SharedPreferencesTools.getUserInfo("uid"));
                monitorService.trackEventWithParams("personal_user", params);
                startActivity(new Intent(getActivity(), UserManagementActivity.class));
            } else {
                // Opens the login screen with the "isCallBack" extra and LOGIN_REQUEST_CODE, the
                // same pattern used by the focus and user-card branches.
                Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                intentLogin.putExtra("isCallBack", true);
                startActivityForResult(intentLogin, LOGIN_REQUEST_CODE);
            }

        } else if (id == R.id.privacy_layout) {
            // The privacy-policy address comes from a string resource with the channel id
            // appended.
            SPIInstance.webService.openUrl(ComposeBaseApplication.instance,
                    ComposeBaseApplication.instance.getResources().getString(R.string.xhn_privacy_policy)
                            + ComposeBaseApplication.instance.getChannelId());

        } else if (id == R.id.user_agreement_layout) {
            SPIInstance.webService.openUrlWithTitle(ComposeBaseApplication.instance,
                    ComposeBaseApplication.instance.getResources().getString(R.string.xhn_user_agreement_url)
                            + ComposeBaseApplication.instance.getChannelId(), "用户协议");

        } else if (id == R.id.helping_center_layout) {
            SPIInstance.webService.openUrlWithTitle(ComposeBaseApplication.instance,
                    "https://zt.news.example/topic/help/mobile/", "用户帮助协议");

        } else if (id == R.id.font_set_layout) {
            startActivity(new Intent(getActivity(), SettingFontSizeActivity.class));

        } else if (id == R.id.user_feedback_layout) {
            SPIInstance.webService.openUrlWithTitle(ComposeBaseApplication.instance,
                    "https://h5.news.example/feedback/", "意见反馈");
            SPIInstance.monitorService.trackEvent("personal_center_feedback");
        } else if (id == R.id.tv_xukezheng_num) {
            String xkzUrl = ComposeBaseApplication.instance.getResources().getString(R.string.XUKEZHENG_NUM_URL)
                    + ComposeBaseApplication.instance.getChannelId();
            SPIInstance.webService.openUrl(ComposeBaseApplication.instance, xkzUrl);

        } else if (id == R.id.my_collection_layout) {
            if (SharedPreferencesTools.isLogin()) {
                VocServiceLoader.load(INewsListFragmentService.class).startMyCollection();
            } else {
                // For a logged-out user a toast is shown and the registration flow starts, rather
                // than the login screen used by other entries.
                MyToast.INSTANCE.show(ComposeBaseApplication.instance, "您还未登录,请先登录");
                loginService.startRegister(getContext());
            }

        } else if (id == R.id.pc_my_message) {
            if (messageService != null) {
                messageService.openMessageTypeList();
            }
            SPIInstance.getMonitorService().trackEvent("personal_center_mymessage");

        } else if (id == R.id.pc_focus) {
            if (SharedPreferencesTools.isLogin()) {
                // In the special build the focus entry opens the account center instead of the
                // focus list.
                if (ComposeBaseApplication.isSpecialBuild) {
                    loginService.startAccountCenter(getContext());
                } else {
                    SPIInstance.focusService.openMyFocus();
                }
            } else {
                Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                intentLogin.putExtra("isCallBack", true);
                startActivityForResult(intentLogin, LOGIN_REQUEST_CODE);
            }

        } else if (id == R.id.pc_comment_layout) {
            SPIInstance.commentService.openMyComments(ForegroundManager.INSTANCE.getCurrentActivity());

        } else if (id == R.id.center_head_img
                || id == R.id.pc_username
                || id == R.id.login_tishi_tv
                || id == R.id.btn_login_register) {
            //个人中心
            if (SharedPreferencesTools.isLogin()) {
                MonitorService monitorService = SPIInstance.getMonitorService();
                MonitorParams params = MonitorParams.create();
                params.put("user_id", SharedPreferencesTools.getUserInfo("uid"));
                monitorService.trackEventWithParams("personal_user", params);
                startActivity(new Intent(getActivity(), PersonalHomePageActivity.class));
            } else {
                Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                intentLogin.putExtra("isCallBack", true);
                startActivityForResult(intentLogin, LOGIN_REQUEST_CODE);
            }

        } else if (id == R.id.jifen_tv || id == R.id.jifen_layout) {
            //积分明细
            AppInfoBean.DataBean appInfo = AppInfoManager.appInfo;
            // Nothing happens when app info has not loaded or has no points-detail URL.
            if (appInfo !=null && !TextUtils.isEmpty(appInfo.getPointsDetailUrl())){
                SPIInstance.webService.openUrl(ComposeBaseApplication.instance, AppInfoManager.appInfo.getPointsDetailUrl());
            }

        } else if (id == R.id.sign_vf || id == R.id.im_jifenrenwu) {
            //积分任务
            AppInfoBean.DataBean data = AppInfoManager.appInfo;
            // The points-task page opens only when app info provides a non-empty points URL.
            if(data !=null && !TextUtils.isEmpty(data.getPointsUrl())) {
                SPIInstance.webService.openUrl(ComposeBaseApplication.instance, AppInfoManager.appInfo.getPointsUrl());
            }

        } else if (id == R.id.top_sec_right_btn) {
            // The second right button calls setScanEnabled with false.
            scanService.setScanEnabled(getContext(),false);
        }
        // Runs after every branch, including ids that match none of them.
        CommonTools.onViewClicked(v);
    }

    /**
     * Only the first SectionBean is used: its section 0 fills the function grid and section 1 the
     * service grid. If section 0 is null or has no items, the method returns before section 1, so
     * the service grid keeps its old items. Section titles replace the label text only when they
     * are non-empty.
     */
    public IBaseModelListener<List<SectionBean>> sectionListener = new IBaseModelListener<List<SectionBean>>() {
        @Override
        public void onLoadFinish(@Nullable MvvmBaseModel<?, ?> mvvmBaseModel, @Nullable List<SectionBean> result, @Nullable PagingResult... paging) {
            Logcat.D("PersonalCenter", GsonUtils.toJson(result));
            if (result == null || result.isEmpty()) {
                return;
            }
            SectionBean sectionBean = result.get(0);
            if (sectionBean == null || sectionBean.sections == null || sectionBean.sections.size() < 1) {
                return;
            }
            // 第一个section是功能区
            if (sectionBean.sections.get(0) != null && sectionBean.sections.get(0).items != null && !sectionBean.sections.get(0).items.isEmpty()) {
                // findViewById here comes from BaseFragment and returns null when the label is
                // missing, which the next check allows for.
                TextView textView = (TextView) findViewById(R.id.tv_function_section);
                if (textView != null && !TextUtils.isEmpty(sectionBean.sections.get(0).title)) {
                    textView.setText(sectionBean.sections.get(0).title);
                }
                functionAdapter.setItems(buildFunctionModels(sectionBean.sections.get(0).items));
                functionAdapter.notifyDataSetChanged();
            } else {
                return;
            }
            // 第二个section是服务区
            if (sectionBean.sections.size() < 2 || sectionBean.sections.get(1) == null || sectionBean.sections.get(1).items == null || sectionBean.sections.get(1).items.isEmpty()) {
                return;
            }
            TextView textView = (TextView) findViewById(R.id.tv_service_section);
            if (textView != null && !TextUtils.isEmpty(sectionBean.sections.get(1).title)) {
                textView.setText(sectionBean.sections.get(1).title);
            }
            serviceAdapter.setItems(buildServiceModels(sectionBean.sections.get(1).items));
            serviceAdapter.notifyDataSetChanged();
        }

        // A failed load leaves both grids as they are.
        @Override
        public void onLoadFail(MvvmBaseModel mvvmBaseModel, VocBaseResponse vocBaseResponse, PagingResult... paging) {
        }
    };

    /**
     * Parses the bundled JSON string resource with the same rules as sectionListener, including
     * stopping before section 1 when section 0 is empty, but sets no section titles.
     */
    public final void loadLocalSections() {
        String localSectionsJson = ComposeBaseApplication.instance.getResources().getString(R.string.personal_section_local);
        SectionBean sectionBean = GsonUtils.fromJson(localSectionsJson, SectionBean.class);
        if (sectionBean == null || sectionBean.sections == null || sectionBean.sections.size() < 1) {
            return;
        }
        // 第一个section是功能区
        if (sectionBean.sections.get(0) != null && sectionBean.sections.get(0).items != null && !sectionBean.sections.get(0).items.isEmpty()) {
            functionAdapter.setItems(buildFunctionModels(sectionBean.sections.get(0).items));
            functionAdapter.notifyDataSetChanged();
        } else {
            return;
        }
        // 第二个section是服务区
        if (sectionBean.sections.size() < 2 || sectionBean.sections.get(1) == null || sectionBean.sections.get(1).items == null || sectionBean.sections.get(1).items.isEmpty()) {
            return;
        }
        serviceAdapter.setItems(buildServiceModels(sectionBean.sections.get(1).items));
        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * Both grids use four columns and scroll-disabled recycler views; the function grid is also
     * reattached in updateUserView.
     */
    private void bindRecyclerViews() {
        functionRecyclerView = (ScrollDisabledRecyclerView) findViewById(R.id.function_recyclerview);
        if (functionRecyclerView != null) {
            // mContext comes from BaseFragment; any grid missing from the layout is skipped.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            functionRecyclerView.setLayoutManager(manager);
            functionRecyclerView.setAdapter(functionAdapter);
        }

        serviceRecyclerView = (ScrollDisabledRecyclerView) findViewById(R.id.service_recyclerview);
        if (serviceRecyclerView != null) {
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            serviceRecyclerView.setLayoutManager(manager);
            serviceRecyclerView.setAdapter(serviceAdapter);
        }
    }

    /**
     * Uses the same display rule as init: the points entry and count update only when points are
     * enabled and the user is logged in; the grids are then rebound.
     */
    @Subscribe
    public void onPointsInfoUpdated(PointsInfoUpdateEvent event) {
        if (AppInfoManager.instance.isPointsEnabled() && SharedPreferencesTools.isLogin()) {
            pointsLayout.setVisibility(View.VISIBLE);
            int points = UserPointsInfo.instance.getPoints();
            if (points >= 0) {
                pointsTextView.setText(AppPointsInfo.instance.getPointsName() + points);
            } else {
                pointsTextView.setText(AppPointsInfo.instance.getPointsName().concat("0"));
            }

            pointsLayout.setOnClickListener(this);
        }
        bindRecyclerViews();
    }

    @Subscribe
    public void onTodaySignUpdated(TodaySignUpdateEvent event) {
    }

    /**
     * A logout event first clears the stored login info, so the redraw below sees the logged-out
     * state.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        if (!event.isLogin) {
            LoginUtil.clearLoginInfo();
        }
        // 刷新UserView
        updateUserView();
    }

    @Subscribe
    public void onWordSizeChanged(WordSizeEvent event) {
        int wordSize = event.wordSize;
    }

    @Subscribe
    public void onMessageRefresh(MessageRefreshEvent event){
        if (messageService != null) {
            messageService.configure(getContext(), messageNumView, messageRedDot);
        }
    }

    /**
     * 推送来的站内信：重新取未读数，消息入口随之刷新
     */
    @Subscribe
    public void onPushMessage(PushMessageEvent event) {
        UnReadNumInstance.instance.refresh();
    }

    @Subscribe
    public void onUpdateInfo(UpdateInfoEvent event){
        // Redraws the card only when the update succeeded; a failed update leaves it as it was.
        if (event.isSuccess()) {
            updateUserView();
        }
    }
}
