/*
 * Connects the inflated video detail layout to a VideoViewModel, and the model's content text
 * decides whether contentTextView is shown. The static id table lets mapBindings place each view
 * that has an id into a fixed slot of a 51-entry array. The constructor then hands those slots to
 * the superclass in that class's parameter order. setModel and invalidateAll record pending work
 * as bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits and applies the visibility. Bit 0x1 marks a new model and bit 0x2 marks a
 * full refresh, and either one makes the content view be re-evaluated.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnedor.wxhn.newslist.BR;

public class BenVideoDetailViewV3BindingImpl extends BenVideoDetailViewV3Binding  {

    /**
     * No included layouts, so mapBindings only resolves views of this layout itself.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot numbers are fixed and must match
     * the casts in the three-argument constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 have no entry here: slot 0 is the root FrameLayout and slot 1 is
        // contentTextView, both filled without an id entry, so the ids start at 2.
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.iv_thumb, 2);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.btn_viewflipper, 3);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.play_btn_layout, 4);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.play_btn, 5);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.loading_view, 6);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.live_layout, 7);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.rhythm, 8);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.unified_player_overlay_container, 9);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.bottom_layout, 10);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.layout_bottom_info, 11);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_live, 12);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.location_ll, 13);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_location, 14);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.btn_title_content, 15);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.live_state, 16);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.layout_topic_recommend, 17);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_title, 18);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_content, 19);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.lv_Item_Content1, 20);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.expandable_text, 21);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.expand_collapse, 22);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_checkall, 23);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.layout_channel, 24);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_channel, 25);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.im_channel_arrow, 26);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_time, 27);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_sources, 28);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.ben_tv_time, 29);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.compilation_ll, 30);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_compilation_tag, 31);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_compilation_line, 32);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_compilation, 33);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.seekBar, 34);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.layout_comment, 35);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.layout_comment_bsp, 36);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.btn_clear, 37);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.left_menu, 38);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.head_ll, 39);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.iv_head, 40);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.zan_ll, 41);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.iv_zan, 42);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_zan, 43);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.comment_ll, 44);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.tv_comment, 45);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.btn_share, 46);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.lottieState, 47);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.vf_share, 48);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.share_im, 49);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.share_im1, 50);
    }
    /**
     * Slot 0 of the mapped array, kept only in this class.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public BenVideoDetailViewV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the slot count: the root at 0, contentTextView at 1, and the 49 id-mapped views at
        // 2 through 50.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    public BenVideoDetailViewV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so slot
        // 29 comes first and slot 41 last; reordering one side without the other hands a view to
        // the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[29]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ViewFlipper) bindings[3]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[21]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[2]
            , (com.like.LikeButton) bindings[42]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[7]
            , (cn.com.elrotor.mobile.common.views.livestateview.LiveStateView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[47]
            , (cn.com.elrotor.mobile.common.views.ExpandableTextView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.SeekBar) bindings[34]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[25]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[23]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[45]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[33]
            , (android.view.View) bindings[32]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[31]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[19]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[1]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[12]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[14]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[28]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[27]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[18]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[43]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ViewFlipper) bindings[48]
            , (android.widget.LinearLayout) bindings[41]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Resets the tags that the layout put on the root and on contentTextView, leaving them
        // null once the views are mapped.
        this.rootLayout.setTag(null);
        this.contentTextView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones, narrowing it to the
        // refresh bit and scheduling the first bind; hasPendingBindings is true until that bind
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR can drop a pending 0x1, but executeBindings treats
                // both bits alike through its 0x3 mask, so the model is still read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; the cast throws ClassCastException if the object is not a
        // VideoViewModel, while null is passed through.
        if (BR.model == variableId) {
            setModel((com.evnedor.wxhn.newslist.home.views.video.VideoViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evnedor.wxhn.newslist.home.views.video.VideoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh; executeBindings clears both bits together.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners registered on this binding that the model variable changed.
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings instead of binding at once, so several setModel calls before
        // the next pass collapse into one evaluation.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and field change events
        // never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock: a setModel arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence modelContent = null;
        boolean hasContent = false;
        // mModel is read once, so the whole pass uses one model even if setModel runs in the
        // meantime.
        com.evnedor.wxhn.newslist.home.views.video.VideoViewModel Model = mModel;

        // 0x3 covers both the model bit 0x1 and the refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves modelContent null.
                if (Model != null) {
                    // read Model.content
                    modelContent = Model.content;
                }

                // TextUtils.isEmpty is true for null and for zero-length text. For example,
                // content "Hi" gives hasContent true, while zero-length content or a null model
                // gives false.
                hasContent = !android.text.TextUtils.isEmpty(modelContent);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the flag to the shared adapter, which drives contentTextView's visibility; a
            // pass with no dirty bits leaves the view as it was.
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.setVisible(this.contentTextView, hasContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
