/*
 * Shows one column page: the column name and id come from the launching intent, a
 * XiangYingFragment fills the content area, and a subscribe button reflects the column's
 * subscription record read from the local database. onCreate binds the views and then calls init,
 * which needs tv_title and tv_subscribe already bound. Clicks on the back image and the subscribe
 * button both go to onClick. A subscribe click flips the record's flag first and asks
 * NewsSubscribeModel to save it. Depending on the result code it redraws the button and posts
 * RxBus events, restores the flag, or forces it back to subscribed.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.main.news.NewsSubscribeModel;

public class XiangyingColumnActivity extends BaseSlideBackActivity implements View.OnClickListener {
    /**
     * Subscription record for ParentID, loaded in init and changed in place by onClick; it stays
     * null when the intent has no ParentID.
     */
    public Dingyue_list_xhn dingyueColumn;
    public XiangYingFragment fragment;
    public ImageView img_left;
    public View rootView;
    public TextView tv_subscribe;
    public TextView tv_title;
    public boolean bShouldClose = false;
    public String parentId;
    public String parentName;

    /**
     * Reads the intent extras, mounts the fragment and styles the subscribe button, so it must run
     * after the views are bound in onCreate.
     */
    private void init() {
        this.parentName = this.getIntent().getStringExtra("ParentName");
        this.parentId = this.getIntent().getStringExtra("ParentID");

        this.fragment = new XiangYingFragment();
        // With no ParentName the title keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(this.parentName)) {
            this.tv_title.setText(this.parentName);
        }

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in content_view, so the page never holds two
        // stacked copies.
        transaction.replace(R.id.content_view, this.fragment);
        transaction.commit();
        // Without a ParentID no record is looked up, and the button keeps its layout visibility.
        if (!TextUtils.isEmpty(this.parentId)) {
            this.dingyueColumn = (Dingyue_list_xhn) NewsDBHelper.getDingyueById(this.parentId);
            if (this.dingyueColumn != null) {
                this.tv_subscribe.setVisibility(View.VISIBLE);
                // Columns marked must-subscribe always show the subscribed style; otherwise only
                // IsSubscribed == 0 shows the active subscribe style, and any other value counts
                // as subscribed.
                if (this.dingyueColumn.getIsMust() == 1) {
                    this.tv_subscribe.setBackgroundResource(R.drawable.column_bg_off);
                    this.tv_subscribe.setText("已订阅");
                    this.tv_subscribe.setTextColor(this.getResources().getColor(R.color.subscribe_color));
                } else if (this.dingyueColumn.getIsSubscribed() == 0) {
                    this.tv_subscribe.setBackgroundResource(R.drawable.column_bg_on);
                    this.tv_subscribe.setText("订阅");
                    this.tv_subscribe.setTextColor(this.getResources().getColor(R.color.white));
                } else {
                    this.tv_subscribe.setBackgroundResource(R.drawable.column_bg_off);
                    this.tv_subscribe.setText("已订阅");
                    this.tv_subscribe.setTextColor(this.getResources().getColor(R.color.subscribe_color));
                }
            } else {
                // An id with no matching database record ends the screen at once with a short
                // toast.
                Toast.makeText(this, "频道信息有误", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_xy_left) {
            this.finish();
        } else {
            if (id == R.id.activity_coulumn_subscribe) {
                int r;
                // Must-subscribe columns only show a message; their flag is never changed or sent.
                if (this.dingyueColumn.getIsMust() == 1) {
                    MyToast.INSTANCE.show(this, this.getString(R.string.dingyue_must));
                }else{
                    // The flag is flipped before the request, so updateSubscription receives the
                    // new state, e.g. 0 becomes 1 for a subscribe click.
                    if (this.dingyueColumn.getIsSubscribed() == 0) {
                        this.dingyueColumn.setIsSubscribed(1);
                    } else {
                        this.dingyueColumn.setIsSubscribed(0);
                    }

                    // Result codes: -1 restores subscribed, 0 undoes the flip, 1 redraws the
                    // button and notifies; any other value leaves the flipped flag without
                    // changing the button.
                    r = NewsSubscribeModel.INSTANCE.updateSubscription(this.dingyueColumn, false);
                    if (r != -1) {
                        if (r != 0) {
                            if (r == 1) {
                                if (this.dingyueColumn.getIsSubscribed() == 0) {
                                    this.tv_subscribe.setBackgroundResource(R.drawable.column_bg_on);
                                    this.tv_subscribe.setText("订阅");
                                    this.tv_subscribe.setTextColor(this.getResources().getColor(R.color.white));
                                    MyToast.showWithResId(this, R.mipmap.icon_unsubscription);
                                } else {
                                    this.tv_subscribe.setBackgroundResource(R.drawable.column_bg_off);
                                    this.tv_subscribe.setText("已订阅");
                                    this.tv_subscribe.setTextColor(this.getResources().getColor(R.color.subscribe_color));
                                    MyToast.showWithResId(this, R.mipmap.icon_subscription);
                                }

                                // The change event is posted for both subscribe and unsubscribe,
                                // while the jump event carrying the column id is posted only after
                                // a new subscription.
                                RxBus.getDefault().post(new DingyueChangeEvent(0));
                                if (this.dingyueColumn.getIsSubscribed() == 1) {
                                    JumpColumnEvent jumpEvent = new JumpColumnEvent(0);
                                    jumpEvent.columnId = this.dingyueColumn.getColumnId();
                                    RxBus.getDefault().post(jumpEvent);
                                }
                            }
                        } else {
                            // Roll back the local state when the request failed
                            if (this.dingyueColumn.getIsSubscribed() == 0) {
                                this.dingyueColumn.setIsSubscribed(1);
                            } else {
                                this.dingyueColumn.setIsSubscribed(0);
                            }
                            MyToast.INSTANCE.show(XiangyingColumnActivity.this, "操作失败");
                        }
                    } else {
                        // On -1 the flag is set to 1 rather than toggled back, and the button is
                        // not redrawn.
                        MyToast.INSTANCE.show(this, this.getString(R.string.dingyue_must_keep));
                        this.dingyueColumn.setIsSubscribed(1);
                    }
                }

            }
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_xiangying_column);
        // Status bar setup runs after setContentView because it needs the root view looked up from
        // the inflated layout.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this,true,false,this.findViewById(R.id.activity_xiangying_column_ll));
        this.tv_title = this.findViewById(R.id.activity_coulumn_title);
        this.tv_subscribe = this.findViewById(R.id.activity_coulumn_subscribe);
        this.img_left = this.findViewById(R.id.btn_xy_left);
        this.img_left.setOnClickListener(this);
        this.tv_subscribe.setOnClickListener(this);
        // init comes last because it writes into the views bound just above.
        this.init();
    }
}
