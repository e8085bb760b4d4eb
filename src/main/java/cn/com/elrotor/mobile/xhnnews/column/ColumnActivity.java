/*
 * Shows one news channel screen: it reads channel identifiers from the launching intent, may load
 * the channel's subscription row from the local database to drive a subscribe toggle, and then
 * puts a list fragment into the content frame. In the special build it first requests the
 * channel's children from the remote API. It stores them in ChannelTagInstance and records which
 * child matches the requested child name, and a failed request still goes on to show the content.
 * Click handling covers back, the open_ts icon and subscription toggling, which writes through
 * NewsSubscribeModel, reports monitoring events and posts RxBus events.
 */
package cn.com.elrotor.mobile.xhnnews.column;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagInstance;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagListBean;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base;
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.newslist.NewsListStringType;
import cn.com.elrotor.mobile.common.services.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.XhnRmtApiInterface;
import cn.com.elrotor.mobile.xhnnews.column.bean.ChannelChildListBean;
import cn.com.elrotor.mobile.xhnnews.main.news.NewsSubscribeModel;
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 频道页面！
 */
public class ColumnActivity extends BaseSlideBackActivity implements View.OnClickListener {
    public static final String CHANNEL_ID_2637 = "xhn_2637";
    public static final String CHANNEL_ID_2638 = "xhn_2638";
    public static final String CHANNEL_ID_3 = "xhn_3";

    public static final int REQUEST_CODE_COLUMN = 3596;

    public TextView titleView;
    public ImageView subscribeView;
    public ImageView backView;
    public TextView openTsView;
    public FrameLayout contentLayout;
    public String parentId;//频道父id
    public String classIds;//频道子id集合
    public String juheClassId;//聚合id
    public String parentName;//频道名
    public String childName; //子频道名字
    public String openTs;//详情显示的跳转icon
    public String lbo;//扩展字段
    public String type;//列表类型
    public String topPic;//顶部图片
    public String fromSource;
    /**
     * Set in init only when parentId holds no comma and the database returns a row; otherwise it
     * stays null and the subscribe icon is not made visible by init.
     */
    public Dingyue_list_base subscription;
    /**
     * Position of the child whose name equals childName, set in saveChannelChildList; -1 means no
     * match.
     */
    public int selectedIndex = -1;
    public boolean secondColumn;//是不是第二栏目

    /**
     * Chosen once, when the class loads, from EnvironmentActivity.isDebugVisible().
     */
    public static final int DEFAULT_COLUMN_CODE = EnvironmentActivity.isDebugVisible() ? 31933 : 31739;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column);
        // Must follow setContentView because it looks up a view from the inflated layout.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activity_coulumn_content_view));
        titleView = findViewById(R.id.activity_coulumn_title);
        subscribeView = findViewById(R.id.activity_coulumn_subscribe);
        openTsView = findViewById(R.id.open_ts);
        backView = findViewById(R.id.activity_column_back);
        contentLayout = findViewById(R.id.content_fl);

        openTsView.setOnClickListener(this);
        backView.setOnClickListener(this);
        subscribeView.setOnClickListener(this);
        // init can finish the activity early when the intent carries no usable channel id, so it
        // runs after the views are bound.
        init();

    }

    private void init() {
        // The tips helper gets loadChannelChildren as its retry action, and the loading state
        // stays visible until that request ends.
        initTips(contentLayout, this::loadChannelChildren);
        mTipsHelper.showLoading(true);


        // Any of these extras may be absent and then read as null; later checks use
        // TextUtils.isEmpty.
        classIds = getIntent().getStringExtra("classIds");
        parentId = getIntent().getStringExtra("ParentID");
        parentName = getIntent().getStringExtra("ParentName");
        childName = getIntent().getStringExtra("childName");
        lbo = getIntent().getStringExtra("lbo");
        juheClassId = getIntent().getStringExtra("juhe_classid");
        openTs = getIntent().getStringExtra("open_ts");
        fromSource = getIntent().getStringExtra("from");
        type = getIntent().getStringExtra("type");
        topPic = getIntent().getStringExtra("topPic");
        secondColumn = getIntent().getBooleanExtra("isSecondColumn", false);
        // The icon is revealed only for a non-empty value, which onClick later hands to
        // XiangWenService.
        if (!TextUtils.isEmpty(openTs)) {
            openTsView.setVisibility(View.VISIBLE);
        }

        // The expression reduces to: parentId present, and either the special build or subscribing
        // enabled for parentId. For example, a normal build with subscribing disabled falls to the
        // else branch.
        if (!TextUtils.isEmpty(parentId) && ((Tools.isSubscribeEnabled(parentId) && !ComposeBaseApplication.isSpecialBuild) || ComposeBaseApplication.isSpecialBuild)) {
            if (!secondColumn) {
                // A comma means several ids, so the database lookup is skipped and subscription
                // stays null.
                if (!parentId.contains(",")) {
                    subscription = NewsDBHelper.getDingyue(parentId);
                }

                if (subscription != null) {
                    // Values from the database row replace the lbo and title passed in the intent.
                    lbo = subscription.getLbo();
                    parentName = subscription.getTitle();
                    subscribeView.setVisibility(View.VISIBLE);
                    // Mandatory channels always show the "on" icon, whatever isSubscribed holds.
                    if (subscription.getIsMust() == 1) { //必须订阅
                        subscribeView.setImageResource(R.mipmap.ic_subscribe_on);
                    } else {
                        if (subscription.getIsSubscribed() == 0) {
                            subscribeView.setImageResource(R.mipmap.ic_subscribe_off);
                        } else {
                            subscribeView.setImageResource(R.mipmap.ic_subscribe_on);
                        }
                    }
                }
            } else {
                // A second-level column never offers the subscribe toggle.
                subscribeView.setVisibility(View.GONE);
            }

        } else {
            //两个id都没有
            if (TextUtils.isEmpty(classIds) && TextUtils.isEmpty(juheClassId)) {
                // Reached only when neither id is present; return skips the title and the loading,
                // so nothing else runs on a finishing activity.
                Toast.makeText(mContext, "频道信息有误", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        // An empty name leaves the title from the layout.
        if (!TextUtils.isEmpty(parentName)) {
            titleView.setText(parentName);
        }

        loadChannelChildren();
    }

    //请求总台频道
    public final void loadChannelChildren() {
        // Outside the special build there is no request: loading is hidden and the fragment is
        // shown at once.
        if (ComposeBaseApplication.isSpecialBuild) {
            // The request is keyed by the app's channel id and parentId; the BaseObserver gets
            // null as its first argument.
            XhnRmtApi.getApiForRxJava(XhnRmtApiInterface.class).getChannelChildList(ComposeBaseApplication.instance.getChannelId(), parentId)
                    .subscribe(new BaseObserver(null, new MvvmNetworkObserver<ChannelChildListBean>() {
                        @Override
                        public void onSuccess(ChannelChildListBean data, boolean iscacheData) {
                            // The cache flag is not checked, so cached and fresh data take the
                            // same path.
                            mTipsHelper.hideLoading();
                            saveChannelChildList(data);
                        }

                        @Override
                        public void onFailure(ResponseThrowable throwable) {
                            mTipsHelper.hideLoading();
                            // On failure no child list is saved, but the content fragment is still
                            // shown.
                            showContentFragment();
                        }
                    }));
        } else {
            mTipsHelper.hideLoading();
            showContentFragment();
        }

    }


    /**
     * 保存子频道列表，再去展示 showContentFragment。
     *
     * @param channelChildListBean
     */

    public final void saveChannelChildList(ChannelChildListBean channelChildListBean) {
        //存起来
        List<ChannelTagListBean.Clas> channelChildList = new ArrayList<>();
        // Null or empty data skips saving, yet showContentFragment below still runs.
        if (channelChildListBean.data != null && !channelChildListBean.data.isEmpty()) {
            for (int i = 0; i < channelChildListBean.data.size(); i++) {
                ChannelTagListBean.Clas cl = new ChannelTagListBean.Clas();
                cl.id = channelChildListBean.data.get(i).id;
                cl.classId = channelChildListBean.data.get(i).classId;
                cl.name = channelChildListBean.data.get(i).name;
                cl.lbo = channelChildListBean.data.get(i).lbo;
                cl.type = channelChildListBean.data.get(i).type;
                channelChildList.add(cl);
                // The last matching name wins. With children A, B, C and childName B,
                // selectedIndex becomes 1.
                if (cl.name.equals(childName)) {
                    selectedIndex = i;

                }
            }
            // The list is stored in the shared ChannelTagInstance under parentId, and only when at
            // least one child came back.
            ChannelTagInstance.instance.saveChildChannels(parentId, channelChildList);
        }
        //不管请求是否成功都设置下频道的fragment  只是成功的话有列表不成功就空空如也
        showContentFragment();
    }

    //添加Fragment...
    public final void showContentFragment() {
        // Guards calls arriving from network callbacks after the activity was destroyed.
        if (mContext == null || isDestroyed()) {
            return;
        }
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        //自定义频道的
        Dingyue_list_base dingyue_list_base = null;
        // The XiangYing fragment is used only when classIds is empty, parentId is set, the
        // database row's type equals XIANGYING ignoring case, and this is the special build.
        if (TextUtils.isEmpty(classIds) && !TextUtils.isEmpty(parentId)){
            dingyue_list_base = NewsDBHelper.getDingyue(parentId);
            if (dingyue_list_base != null && NewsListStringType.XIANGYING.value.equalsIgnoreCase(dingyue_list_base.getType()) && ComposeBaseApplication.isSpecialBuild) {
                fragment = new XiangYingFragment();
            }
        }
        if (fragment != null) {
            bundle.putString("classId", parentId);
            bundle.putString("title", parentName);
            bundle.putString("lbo", lbo);
            bundle.putBoolean("show_search", false);
            bundle.putBoolean("goTop", false);
            bundle.putBoolean("isColumnActivity", true);
            fragment.setArguments(bundle);
            FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_fl, fragment);
            // Allowing state loss lets the commit go through even when it arrives from a callback
            // after state was saved.
            ft.commitAllowingStateLoss();

        } else {
            NewsListParams params = new NewsListParams();
            params.title = parentName;
            // An aggregation id takes priority and forces the GROUP type; otherwise the intent's
            // type is used, with NORMAL as the fallback.
            if (!TextUtils.isEmpty(juheClassId)) {
                params.type = NewsListStringType.GROUP.value;
                params.classId = juheClassId;
            } else {
                if (!TextUtils.isEmpty(type)) {
                    //如果没有子频道id 则切换成父级频道id加载
                    params.type = type;
                    params.classIds = classIds;
                    // parentId is the fallback only when classIds is empty. For example, classIds
                    // "a,b" gives classId "", and classIds null gives classId = parentId.
                    params.classId = TextUtils.isEmpty(params.classIds) ? parentId : "";
                } else {
                    params.type = NewsListStringType.NORMAL.value;
                    params.classIds = classIds;
                    params.classId = TextUtils.isEmpty(params.classIds) ? parentId : "";
                }

            }
            params.lbo = lbo;
            params.topPic = topPic;
            params.isColumn = true;
            params.from = fromSource;
            params.isInActivity = true;
            // Index 0 and the unset -1 are not passed, leaving params.selectedIndex at its own
            // default.
            if (selectedIndex > 0) {
                params.selectedIndex = selectedIndex;

            }
            // The list fragment comes from the news list service behind SPIInstance, built from
            // these params.
            fragment = SPIInstance.newsListService.createNewsListFragment(params);
            FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_fl, fragment);
            ft.commitAllowingStateLoss();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_column_back) {
            finish();
        } else if (v.getId() == R.id.open_ts) {

            // The open_ts value from the intent is passed with null as the second argument.
            VocServiceLoader.load(XiangWenService.class).open(openTs,null);
        } else if (v.getId() == R.id.activity_coulumn_subscribe) {
            // A mandatory channel only shows a toast, and its state is left unchanged.
            if (subscription.getIsMust() == 1) {  //必须订阅
                MyToast.INSTANCE.show(mContext, getString(R.string.dingyue_must));
            } else {
                //修改状态
                if (subscription.getIsSubscribed() == 0) {
                    // The flag is flipped in memory before writing, so the result cases below must
                    // restore it when the write is refused or fails.
                    subscription.setIsSubscribed(1);
                } else {
                    subscription.setIsSubscribed(0);
                }

                // Returns -1 for a channel that must stay subscribed, 1 for a normal change and 0
                // for a failed write, as handled below; the second argument is false.
                int nresult = NewsSubscribeModel.instance.updateSubscription(subscription, false);
                switch (nresult) {
                    case -1:  //必须订阅
                        //修改状态
                        MyToast.INSTANCE.show(mContext, getString(R.string.dingyue_must_keep));
                        // Forced back to subscribed; the icon is not touched, so it keeps its
                        // earlier "on" image.
                        subscription.setIsSubscribed(1);
                        break;
                    case 1:  //正常修改状态
                        // The icon, the toast and the tracked event all follow the newly written
                        // state.
                        if (subscription.getIsSubscribed() == 0) {
                            subscribeView.setImageResource(R.mipmap.ic_subscribe_off);
                            MyToast.INSTANCE.showWithResId(mContext, R.mipmap.icon_unsubscription);
                            //取消订阅监测
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("channel_title", parentName);
                            hashMap.put("channel_id", parentId);
                            SPIInstance.getMonitorService().track("news_channel_cancelsubscription", hashMap);
                        } else {
                            subscribeView.setImageResource(R.mipmap.ic_subscribe_on);
                            MyToast.INSTANCE.showWithResId(mContext, R.mipmap.icon_subscription);
                            SPIInstance.getMonitorService().track("news_dingyue",MonitorParams.create().put("class_id",parentId).put("title",parentName).put("from","column"));
                        }
                        //通知订阅数据变化
                        DingyueChangeEvent dingyueChangeEvent = new DingyueChangeEvent();
                        // The change event is posted for both directions, while the jump event
                        // below is posted only after subscribing, carrying the channel's class id.
                        RxBus.getDefault().post(dingyueChangeEvent);
                        if (subscription.getIsSubscribed() == 1) {
                            JumpColumnEvent columnEvent = new JumpColumnEvent();
                            columnEvent.columnId = subscription.getClassId();
                            RxBus.getDefault().post(columnEvent);
                        }
                        break;
                    case 0:  //修改失败，恢复状态
                        // Undoes the earlier flip so the in-memory row matches what is stored; the
                        // icon was never changed.
                        if (subscription.getIsSubscribed() == 0) {
                            subscription.setIsSubscribed(1);
                        } else {
                            subscription.setIsSubscribed(0);
                        }
                        MyToast.INSTANCE.show(mContext, "操作失败");
                        break;
                }
            }

        }

    }
}
