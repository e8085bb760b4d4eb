/*
 * Lets the user manage subscribed news columns: a "my channels" drag grid sits above one grid per
 * category inside a scroll view, and a left-hand list of titles follows the scroll position.
 * onCreate binds the views, loads columns from NewsSubscribeModel and then attaches the scroll
 * listener. Tapping a channel moves it between the subscribed grid and its category grid. The move
 * is shown by animating a snapshot on an overlay, and isAnim blocks further taps until the
 * animation ends. Changes are saved through saveSubscription, and closing the page announces them
 * on RxBus. In the left list, index 0 is "my channels" and index i+1 is category i.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.recyclerview.SpaceItemDecoration;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.DisNewColumnEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.bean.DingyueParent;
import cn.com.elrotor.mobile.xhnnews.dingyue.search.DingyueSearchActivity;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.OtherAdapter;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.OtherGridView;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridView;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridViewModel;
import cn.com.elrotor.mobile.xhnnews.main.news.NewsSubscribeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the item-click listener for the subscribed grid and every category grid, and as the
 * click listener for the close and edit buttons.
 */
public class DingyueActivity extends BaseSlideBackActivity
        implements AdapterView.OnItemClickListener, View.OnClickListener {

    // 是否正在播放移动动画
    public boolean isAnim = false;
    // 用户订阅的栏目集合
    public List<Dingyue_list_xhn> dingyue_list_xhns;
    // 我的频道的GridView
    public DragGrid dragGrid;
    /**
     * Adapter over dingyue_list_xhns; saveSubscription persists its getChannelList() together with
     * that list.
     */
    public DragAdapter<Dingyue_list_xhn> dragAdapter;

    // 栏目分类名称
    public String[] channels;

    /**
     * Scroll container holding both grid areas; its scroll callback picks the highlighted
     * left-list entry, and it also hosts the loading and error tips.
     */
    public NestedScrollView sv_column;
    /**
     * Scroll target when left-list index 0 is chosen.
     */
    public LinearLayout ll_my;
    public TextView tv_my;
    public TipsHelper tipsHelper;
    // 存储可控制列表项(左侧菜单)的集合
    public final List<DingyueParent> parents = new ArrayList<>();
    /**
     * 用户订阅栏目是否有改变的标志
     */
    public boolean hasChanged = false;

    /**
     * Makes the initial scroll-to-class in loadColumns run at most once per activity instance.
     */
    public boolean hasScroll = false;

    // 为true时忽略下一次滚动回调,避免主动定位后再次更新选中项
    public boolean skipNextScroll = false;

    // 排序标志位
    public boolean hasOrderChanged = false;

    //编辑模式
    public boolean mEditMode = false;

    public TextView dragAndSort;
    public ImageView sub_top_ok;
    public TextView modifyBtn;
    public ListView category_list;
    public DingyueParentAdapter dingyueParentAdapter;

    public BroadcastReceiver receiver = null;

    /**
     * Indicator for "my channels"; shown only while left-list index 0 is selected.
     */
    public AppCompatImageView my_channel_selected_id;
    /**
     * Selected left-list index: 0 is "my channels", n is category n-1.
     */
    public int selectedIndex = 0;

    public RecyclerView title_grid_recycler_view_id;
    /**
     * One TitleGridViewModel per category, in channels order; model i pairs with parents i+1 and
     * is looked up as RecyclerView child i.
     */
    public ArrayList<BaseViewModel> titleGridViewModelArrayList = new ArrayList<>();

    /**
     * Optional intent extra naming a column whose category should be scrolled into view on open.
     */
    public String scrollToClassId;
    /**
     * Zero-based category index matched for scrollToClassId; stays -1 when no category matches.
     */
    public int  mScrollToTitleIndex = -1;

    /**
     * Created with the activity, so scrollToTitle posts its work to the thread that built it.
     */
    public Handler mHandler = new Handler();

    /**
     * GridView子项的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // 正在播放动画...则返回
        if (isAnim) {
            // Adapters are part-way through a move while the animation runs, so taps are dropped
            // until isAnim is cleared.
            return;
        }

        // Only the subscribed grid has this id; taps from any category grid go to the else branch.
        if (parent.getId() == R.id.dingyueGridView) {
            // 用户点击我的频道中的子项
            if (mEditMode) {
                // Fixed items ignore taps in edit mode and can't be removed.
                if(!dragAdapter.isFixedItem(position)) {
                    // 点击的是"我的频道"的某个栏目,则数据移动到其他Grid
                    if (parent.getAdapter().getCount() <= 5) {
                        // A count of 5 or fewer blocks removal; for example, with 5 channels,
                        // removing one would leave 4.
                        MyToast.INSTANCE.show(this, "至少保留五个栏目");
                        return;
                    }
                    // 把点击的view截屏保存到ImageView对象
                    final ImageView iv = snapshotView(view);

                    // view彻底移除前获取_iconView的位置信息, 为动画的起始位置提供参数
                    final View moveView = (TextView) view.findViewById(R.id.text_item);
                    // The start point is read from the tapped cell now, before any adapter changes
                    // move or hide it.
                    final int[] loc = new int[2];
                    moveView.getLocationInWindow(loc);
                    //获取 点击的 channel的信息
                    Dingyue_list_xhn channel = (Dingyue_list_xhn) ((DragAdapter) parent.getAdapter())
                            .getItem(position);
                    channel.setSubscribed(0);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("channel_title ", channel.getTitle());
                    map.put("channel_id ", String.valueOf(channel.getClassId()));
                    //埋点，记录频道移除
                    SPIInstance.getMonitorService().onEventWithParams("channel_subscription_remove", map);

                    final int position1 = position;

                    final OtherAdapter otherAdapter = findOtherAdapter(channel);
                    // With no category grid found, the channel is dropped from "my channels" at
                    // once, with no animation and no insert.
                    if (otherAdapter == null) {
                        dragAdapter.setRemove(position);
                        dragAdapter.remove();
                    } else {
                        // Editing is turned off while the channel is in flight; onAnimationEnd or
                        // the catch block turns it back on.
                        otherAdapter.setEditable(false);// 取消otherAdapter的编辑模式
                        // 查询待插入的位置
                        int index = otherAdapter.getItems().size(); // 默认插入到最后
                        // Inserts before the first item whose order is at least the removed
                        // channel's. With orders 2, 5, 9 and a channel of order 6, index is 2.
                        // With a channel of order 10 nothing matches, so the channel goes to the
                        // end.
                        for (int i = 0; i < otherAdapter.getItems().size(); i++) {
                            Dingyue_list_xhn _channel = (Dingyue_list_xhn) otherAdapter.getItems().get(i);
                            if (_channel.getOrder() >= channel.getOrder()) {
                                index = i;
                                break;
                            }
                        }
                        // 把频道插入到指定的位置
                        otherAdapter.insertItem(index, channel);
                        // 获取移动的目标位置
                        final int new_pos = index;
                        // Set before posting, so taps during the 50 ms delay are ignored too.
                        isAnim = true;
                        // The delay gives the grid a layout pass after insertItem, so a child can
                        // exist at new_pos.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try { // 避免一些动画bug
                                    // 创建动画起始位置至终点位置的动画
                                    final int[] end_loc = new int[2];
                                    // 获取目标位置的频道子项的view句柄
                                    View end_view = findOtherGridView(channel).getChildAt(new_pos);
                                    end_view.getLocationInWindow(end_loc);
                                    // 播放动画
                                    animateItemMove(iv, loc, end_loc, channel, dragGrid, otherAdapter);
                                    // Only marks the position; dragAdapter.remove() in
                                    // onAnimationEnd does the actual removal.
                                    dragAdapter.setRemove(position1);
                                } catch (Exception localException) {
                                    // Fallback that completes the move without animation:
                                    // re-enable editing, remove the marked channel and release the
                                    // tap lock.
                                    otherAdapter.setEditable(true);
                                    otherAdapter.notifyDataSetChanged();
                                    dragAdapter.setRemove(position1);
                                    dragAdapter.remove();
                                    isAnim = false;
                                }
                            }
                        }, 50L);
                    }

                    // Saving happens right away, before the animation finishes; hasChanged makes
                    // saveSubscription's check pass.
                    hasChanged = true;

                    // 保存数据
                    saveSubscription();
                }

            } else {
                // 点击的是"我的频道"的某个栏目,则关闭该页面,并传递参数给新闻页面
                JumpColumnEvent jumpColumnEvent = new JumpColumnEvent(0);
                // Outside edit mode a tap navigates: jumpToColumn closes this page and posts the
                // column id.
                jumpColumnEvent.columnId = dragAdapter.getItem(position).getClassId();
                jumpToColumn(jumpColumnEvent);
            }
        } else {
            // 用户点击了其他频道中的子项
            // 把点击的view截屏保存到ImageView对象
            final ImageView iv2 = snapshotView(view);
            // view彻底移除前获取_iconView的位置信息, 为动画的起始位置提供参数
            final View moveView2 = (TextView) view.findViewById(R.id.text_item);
            final int[] loc2 = new int[2];
            moveView2.getLocationInWindow(loc2);
            final Dingyue_list_xhn channel2 = (Dingyue_list_xhn) ((OtherAdapter) parent
                    .getAdapter()).getItem(position);
            // The flag changes before addItem, so the channel enters the subscribed list already
            // marked subscribed.
            channel2.setSubscribed(1);
            final int position2 = position;
            // The subscribed grid is put into setVisible(false) while the channel flies in;
            // onAnimationEnd and the catch block set it back to true.
            dragAdapter.setVisible(false);
            dragAdapter.addItem(channel2);
            isAnim = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try { // 避免一些动画bug
                        // 创建动画起始位置至终点位置的动画
                        final int[] end_loc2 = new int[2];
                        // 获取最后一个可见的频道子项的view句柄
                        final OtherAdapter otherAdapter = findOtherAdapter(channel2);
                        final OtherGridView otherGridView = findOtherGridView(channel2);
                        DragGrid dragGrid = DingyueActivity.this.dragGrid;
                        // The target is the last visible cell of the drag grid, where addItem
                        // appended the channel.
                        View end_view2 = dragGrid.getChildAt(dragGrid.getLastVisiblePosition());

                        end_view2.getLocationInWindow(end_loc2);
                        // 播放动画
                        animateItemMove(iv2, loc2, end_loc2, channel2, otherGridView, otherAdapter);
                        // 删除之前被保留了dragView副本的TextView
                        otherAdapter.setPendingRemovePosition(position2);
                    } catch (Exception e) {
                        // Fallback that shows the subscribed grid again and removes the source
                        // cell without animating.
                        dragAdapter.setVisible(true);
                        dragAdapter.notifyDataSetChanged();
                        OtherAdapter pendingAdapter = findOtherAdapter(channel2);
                        if (pendingAdapter != null) {
                            pendingAdapter.setPendingRemovePosition(position2);
                            pendingAdapter.removePendingItem();
                        }
                        isAnim = false;
                    }
                }
            }, 50L);

            // These run at once, not after the animation, so the save and the analytics event
            // happen even if the animation fails.
            hasChanged = true;

            // 保存数据
            saveSubscription();
            //埋点，记录频道勾选
            MonitorService service = SPIInstance.getMonitorService();
            MonitorParams params = MonitorParams.create();
            params.put("class_id", channel2.getClassId());
            params.put("title", channel2.getTitle());
            params.put("from", "dingyue");
            service.onEventWithParams("news_dingyue", params);
        }

    }

    /**
     * Binds views and reads the optional extra; must run before loadColumns, which uses dragGrid,
     * tipsHelper and category_list.
     */
    private void initView() {

        if (getIntent().hasExtra("scrollToClassId")) {
            scrollToClassId = getIntent().getStringExtra("scrollToClassId");
        }

        dragAndSort = (TextView) findViewById(R.id.tv_darg_and_sort);

        sub_top_ok = (ImageView) findViewById(R.id.sub_top_ok);
        sub_top_ok.setOnClickListener(this);
        modifyBtn = (TextView) findViewById(R.id.btn_modify);
        modifyBtn.setOnClickListener(this);
        category_list = (ListView) findViewById(R.id.dingyue_parent_list);
        dragGrid = (DragGrid) findViewById(R.id.dingyueGridView);
        sv_column = (NestedScrollView) findViewById(R.id.sv_column);
        ll_my = (LinearLayout) findViewById(R.id.ll_my);
        tv_my = (TextView) findViewById(R.id.tv_my);
        tipsHelper = new DefaultTipsHelper(this, sv_column, null);

        findViewById(R.id.search_id).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 65534 is the value onActivityResult checks for.
                startActivityForResult(new Intent(DingyueActivity.this, DingyueSearchActivity.class), 65534);
            }
        });

        my_channel_selected_id = (AppCompatImageView) findViewById(R.id.my_channel_selected_id);
    }

    /**
     * 加载数据
     */
    private void loadColumns() {
        // Any exception during loading, for example a null category array, replaces the content
        // with an error tip.
        try {
            // 读取栏目分类
            this.channels = SharedPreferencesTools.getColumnCategories(this);

            // 第一项：我的频道
            DingyueParent myHomeParent = new DingyueParent();

            // Clearing first keeps a reload from duplicating entries, so parents always has
            // channels.length + 1 items, with "my channels" at 0.
            parents.clear();
            myHomeParent.title = "我的频道";
            parents.add(0, myHomeParent);

            for (int i = 0; i < this.channels.length; i++) {
                DingyueParent parentData = new DingyueParent();

                parentData.title = (this.channels[i]);
                parents.add(parentData);
            }
            dingyue_list_xhns = NewsSubscribeModel.instance.getSubscribedColumns();
            // Each left-list entry is flagged 1 when its list holds at least one pinned column.
            parents.get(0).setPinnedFlag(getPinnedFlag(dingyue_list_xhns));

            dragAdapter = new DragAdapter<>(this, dingyue_list_xhns);
            this.dragGrid.setAdapter(dragAdapter);
            this.dragGrid.setOnItemClickListener(this);

            // The loading tip is hidden only when more than four columns are subscribed; with four
            // or fewer it stays.
            if (dingyue_list_xhns.size() > 4) {
                tipsHelper.hideLoading();
            }

            //GridView开始
            this.titleGridViewModelArrayList.clear();
            for (int i = 0; i < this.channels.length; i++) {
                String channel = this.channels[i];
                TitleGridViewModel titleGridViewModel = new TitleGridViewModel();
                titleGridViewModel.title = channel;
                List<Dingyue_list_xhn> dingyueXhns = NewsSubscribeModel.instance.getColumnsByCategory(channel);
                titleGridViewModel.columns = dingyueXhns;
                parents.get(i + 1).setPinnedFlag(getPinnedFlag(titleGridViewModel.columns));
                this.titleGridViewModelArrayList.add(titleGridViewModel);
            }
            RecyclerView.LayoutManager mLayoutManager
                    = new LinearLayoutManager(this);
            RecyclerView.Adapter mAdapter
                    = new DingyueRecyclerViewAdapter(this.titleGridViewModelArrayList,  null,  this);

            title_grid_recycler_view_id = findViewById(R.id.title_grid_recycler_view_id);
            title_grid_recycler_view_id.setLayoutManager(mLayoutManager);
            title_grid_recycler_view_id.addItemDecoration(new SpaceItemDecoration(130));
            title_grid_recycler_view_id.setAdapter(mAdapter);

            // skipNextScroll stops the callback fired by this first programmatic scroll from
            // overriding the selection.
            if (!hasScroll) {
                skipNextScroll = true;
                hasScroll = true;
                if (scrollToClassId != null) {
                    // A case-insensitive match of category names gives the index; for example, a
                    // column in channels[2] leads to scrollToTitle(3), since +1 skips "my
                    // channels". The 200 ms delay gives the rows time to lay out.
                    Dingyue_list_xhn data = (Dingyue_list_xhn) NewsDBHelper.getColumnByClassId(scrollToClassId);
                    for (int i = 0; i < this.channels.length; i++) {
                        String title = this.channels[i];
                        if (title.equalsIgnoreCase(data.getCategoryName())) {
                            mScrollToTitleIndex = i;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollToTitle(mScrollToTitleIndex + 1);
                                }
                            }, 200);
                            break;
                        }
                    }

                }
            }

            // Runs last because it reads the finished parents list and selectedIndex.
            setupParentAdapter();
        } catch (Exception e) {
            tipsHelper.showError(true, "加载失败！");
            e.printStackTrace();
        }
    }

    /**
     * "我的频道"和"其他频道"的GridView数据变化的处理(以动画方式完成)
     *
     * @param view          动画中移动的View
     * @param startLocation 动画移动的起点
     * @param endLocation   动画移动的终点
     * @param channel       在adapter中对应的项目
     * @param grid          动画移出的GridView
     * @param adapter       "其他频道"中使用的adapter
     */
    public final void animateItemMove(View view, final int[] startLocation, int[] endLocation, final Dingyue_list_xhn channel,
                                 final GridView grid, final OtherAdapter adapter) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        // The snapshot goes onto a new full-size overlay added to the window's decor view, so it
        // can move freely above both grids.
        final ViewGroup viewGroup = createOverlayLayer();
        final View endView = placeViewAt(viewGroup, view, loc);
        // TranslateAnimation values are offsets from where placeViewAt put the snapshot, moving it
        // from startLocation toward endLocation.
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(startLocation[0], endLocation[0], startLocation[1], endLocation[1]);
        localTranslateAnimation.setDuration(300L);
        AnimationSet localAnimationSet = new AnimationSet(true);
        // The snapshot isn't kept at the end point; onAnimationEnd removes it and the adapters
        // show the real item.
        localAnimationSet.setFillAfter(false);
        localAnimationSet.addAnimation(localTranslateAnimation);
        view.startAnimation(localAnimationSet);
        // 动画监听对象
        localAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                viewGroup.removeView(endView);
                // The grid type tells the direction: removal passes the DragGrid, while
                // subscribing passes the category grid.
                if (grid instanceof DragGrid) {
                    adapter.setEditable(true);
                    adapter.notifyDataSetChanged();
                    dragAdapter.remove();
                } else {
                    dragAdapter.setVisible(true);
                    dragAdapter.notifyDataSetChanged();
                    adapter.removePendingItem();
                }
                isAnim = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                isAnim = true;
            }

        });

    }

    /**
     * Posted to mHandler so it runs after pending layout. Row tops are relative to the
     * RecyclerView, so dragGrid's bottom is added as an offset. For example, a row top of 400 with
     * a dragGrid bottom of 900 scrolls to 1300. If that row isn't attached, only the selection
     * changes.
     */
    public final void scrollToTitle(final int position) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                selectTitle(position);

                if(position == 0) {
                   sv_column.scrollTo(0, ll_my.getTop());
                }
                else {
                    if (title_grid_recycler_view_id.getChildAt(position-1) != null && dragGrid != null ) {
                        //手动定位
                        int firstItemTop = title_grid_recycler_view_id.getChildAt(position-1).getTop();
                        sv_column.scrollTo(0, firstItemTop + dragGrid.getBottom());
                    }
                }
            }
        });
    }

    /**
     * Position 0 shows the "my channels" indicator; any other position selects model position-1,
     * so position 3 selects model 2.
     */
    public final void updateTitleIndicators(int position){

        my_channel_selected_id.setVisibility(position == 0? View.VISIBLE: View.GONE);
        for (int i = 0; i < titleGridViewModelArrayList.size(); i++) {
            TitleGridViewModel titleGridViewModel = (TitleGridViewModel) titleGridViewModelArrayList.get(i);
            titleGridViewModel.selected.set(position - 1 == i? true: false);
        }
    }

    /**
     * The early return stops repeated scroll callbacks for the same section from renotifying and
     * rescrolling the list.
     */
    public final void selectTitle(int position) {
        if (selectedIndex == position){
            return;
        }
        updateTitleIndicators(position);
        selectedIndex = position;
        dingyueParentAdapter.setSelectedPosition(selectedIndex);
        category_list.smoothScrollToPosition(position);
        dingyueParentAdapter.notifyDataSetChanged();
    }

    /**
     * finish() posts DisNewColumnEvent, and DingyueChangeEvent if anything changed, before this
     * jump event is posted.
     */
    public final void jumpToColumn(JumpColumnEvent jumpColumnEvent) {

        finish();
        RxBus.getDefault().post(jumpColumnEvent);
    }

    /**
     * Values of -2 mean WRAP_CONTENT; the left and top margins place the view at the given x and y
     * inside the overlay.
     */
    public final View placeViewAt(ViewGroup parentViewGroup, View view, final int[] location) {
        int x = location[0];
        int y = location[1];
        parentViewGroup.addView(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        view.setLayoutParams(layoutParams);
        return view;
    }

    public final ViewGroup createOverlayLayer() {
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
        LinearLayout linearLayout = new LinearLayout(this);
        // A value of -1 means MATCH_PARENT, so the overlay covers the whole decor view.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        viewGroup.addView(linearLayout);
        return linearLayout;
    }

    /**
     * Finds the category by name and uses RecyclerView child i as row i. A null channel returns
     * null, and a failed lookup or cast is logged and returns null, which onItemClick treats as
     * having no target grid.
     */
    public final OtherAdapter findOtherAdapter(Dingyue_list_xhn channel) {
        try{
            if (channel != null) {
                String title = channel.getCategoryName();
                for (int  i = 0; i < titleGridViewModelArrayList.size(); i++ ) {
                    TitleGridViewModel titleGridViewModel = (TitleGridViewModel) titleGridViewModelArrayList.get(i);
                    if (title.equals(titleGridViewModel.title)) {
                        TitleGridView titleGridView = (TitleGridView) title_grid_recycler_view_id.getChildAt(i);
                        return titleGridView.getAdapter();
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as findOtherAdapter, but returns the row's grid view, which the animations use
     * for positions.
     */
    public final OtherGridView findOtherGridView(Dingyue_list_xhn channel) {
        try{
            if (channel != null) {
                String title = channel.getCategoryName();
                for (int  i = 0; i < titleGridViewModelArrayList.size(); i++ ) {
                    TitleGridViewModel titleGridViewModel = (TitleGridViewModel) titleGridViewModelArrayList.get(i);
                    if (title.equals(titleGridViewModel.title)) {
                        TitleGridView titleGridView = (TitleGridView) title_grid_recycler_view_id.getChildAt(i);
                        return titleGridView.getGridView();
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将一个View对象转化为一个ImageView对象(截图)
     *
     * @param v
     * @return
     */
    public final ImageView snapshotView(View v) {
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(bitmap);
        return iv;
    }


    /**
     * 判断是否有置顶站点
     *
     * @return
     */
    public int getPinnedFlag(List<? extends Dingyue_list_xhn> list) {
        if (list != null) {
            for (Dingyue_list_xhn dingyueListXhn : list) {
                if (dingyueListXhn != null) {
                    if (dingyueListXhn.getPinned() == 1) {
                        return 1;
                    }
                }

            }
        }

        return 0;
    }

    @SuppressLint("SetTextI18n")
    public final void setupParentAdapter() {
        if (this.channels != null) {
            try {
                dingyueParentAdapter = new DingyueParentAdapter(this, parents);
                dingyueParentAdapter.selectedPosition = this.selectedIndex;
                category_list.setAdapter(dingyueParentAdapter);

                category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DingyueActivity.this.skipNextScroll = true;
                        DingyueActivity.this.scrollToTitle(position);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs title_grid_recycler_view_id, which loadColumns assigns, so onCreate calls this after
     * loadColumns.
     */
    public final void setupScrollSync() {
        this.sv_column.setOnScrollChangeListener(
                new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Only the first callback after a programmatic scroll is skipped; later
                        // ones resync the selection.
                        if (skipNextScroll) {
                            skipNextScroll = false;
                            return;
                        }

                        // The loop scans from the last category up and selects the deepest section
                        // whose top has scrolled past. For example, with row tops 0 and 600, a
                        // dragGrid bottom of 900 and scrollY 1000, i=2 needs 1500 and fails, while
                        // i=1 needs 900 and gets selected. At i=0 getChildAt(-1) is null, so a
                        // scroll above every section falls through to 0.
                        for (int i = titleGridViewModelArrayList.size(); i >= 0; i--) {
                            if (title_grid_recycler_view_id.getChildAt(i - 1) != null) {
                                int firstItemTop = title_grid_recycler_view_id.getChildAt(i - 1).getTop();
                                if (scrollY >= firstItemTop + dragGrid.getBottom()) {
                                    DingyueActivity.this.selectTitle(i);
                                    return;
                                }
                            }

                        }
                        DingyueActivity.this.selectTitle(0);
                    }
                }
        );
    }

    /**
     * Writes only when a tap moved a channel or the adapter reports a reordered list, passing both
     * the loaded list and the adapter's current one.
     */
    public final void saveSubscription() {
        if (this.hasChanged || this.dragAdapter.isListChanged) {
            NewsSubscribeModel.saveSubscribedColumns(dingyue_list_xhns, this.dragAdapter.getChannelList());
        }
    }

    @Override
    public void finish() {
        // Back key, close button, column jumps and search results all come here.
        // DingyueChangeEvent is posted only if a tap, reorder or order flag changed anything.
        // Saving here happens only in edit mode, since taps already saved through
        // saveSubscription.
        super.finish();
        NewsSubscribeModel.onDingyuePageClosed();
        RxBus.getDefault().post(new DisNewColumnEvent(0));
        if (hasChanged || dragAdapter.isListChanged || hasOrderChanged) {
            if (mEditMode) {
                saveSubscription();
            }
            RxBus.getDefault().post(new DingyueChangeEvent(0));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A resultCode of -1 is RESULT_OK. A found column that isn't subscribed yet is subscribed
        // and announced first; then the jump is posted, before finish() rather than after it as in
        // jumpToColumn.
        if (resultCode == -1 && requestCode == 65534) {

            Dingyue_list_xhn data_column = (Dingyue_list_xhn) NewsDBHelper.getColumnByClassId(data.getStringExtra("clicked_class_id"));
            if (data_column.getSubscribed() == 0) {
                data_column.setSubscribed(1);
                NewsSubscribeModel.instance.addSubscription(data_column, false);
                RxBus.getDefault().post(new DingyueChangeEvent(0));
            }

            JumpColumnEvent jumpColumnEvent = new JumpColumnEvent(0);
            jumpColumnEvent.columnId = data_column.getClassId();
            RxBus.getDefault().post(jumpColumnEvent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        // Closing logs its own event and then goes through finish(), which sends the change
        // notifications.
        if (viewId == R.id.sub_top_ok) {

            SPIInstance.getMonitorService().onEvent("channel_close");
            finish();
        } else if (viewId == R.id.btn_modify) {

            // Entering edit mode only changes labels. Leaving it also saves and logs the done
            // event, while channel_sort_and_delete is logged on every toggle.
            if (!mEditMode) {
                mEditMode = true;
                modifyBtn.setText(R.string.dingyue_sub_down);
                dragAndSort.setVisibility(View.VISIBLE);
            } else {
                mEditMode = false;
                modifyBtn.setText(R.string.dingyue_sub_begin);
                dragAndSort.setVisibility(View.INVISIBLE);
                saveSubscription();

                SPIInstance.getMonitorService().onEvent("channel_sort_and_delete_done");
            }

            // 刷新界面
            dragAdapter.setEditMode(mEditMode);
            dragGrid.setModify(mEditMode);
            SPIInstance.getMonitorService().onEvent("channel_sort_and_delete");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the status-bar setup and initView look up views by id.
        setContentView(R.layout.activity_dingyue);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.dingyue_main_layout));
        initView();
        loadColumns();
        setupScrollSync();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finish() so the notifications are sent, and returns true so the
        // default handling doesn't run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
