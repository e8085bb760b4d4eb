/*
 * Fills a news list row from its view model, starting with mapBindings finding fifteen slots,
 * including an included picture layout in slot 1 that sits inside the view at slot 14. The
 * constructor passes slots 1 to 13 to the base class. setViewModel stores the model, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 and also invalidates the
 * included binding. executeBindings clears the flags, writes the model's text into the views,
 * builds the bottom line, loads the picture URL into both images, and then runs the included
 * binding.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

/**
 * Maps the views of news_list_item_normal by id (the root is slot 0, the included picture spacer
 * slot 1, in the row tagged slot 14); shows the item's title, picture, duration and its source with the comment count.
 */
public class NewsListItemNormalBindingImpl extends NewsListItemNormalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Has fifteen entries, one per slot, and only index 14 carries an include, whose layout
        // named news_list_item_normal_picture fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(14,
            new String[] {"news_list_item_normal_picture"},
            new int[] {1},
            new int[] {R.layout.news_list_item_normal_picture});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 13 follow the constructor's argument order, so changing a slot here means
        // changing its cast below as well.
        sViewsWithIds.put(R.id.left_picture, 2);
        sViewsWithIds.put(R.id.left_picture_image, 3);
        sViewsWithIds.put(R.id.live_state_left, 4);
        sViewsWithIds.put(R.id.news_title, 5);
        sViewsWithIds.put(R.id.video_icon, 6);
        sViewsWithIds.put(R.id.duration_icon, 7);
        sViewsWithIds.put(R.id.duration_text, 8);
        sViewsWithIds.put(R.id.right_picture, 9);
        sViewsWithIds.put(R.id.right_picture_image, 10);
        sViewsWithIds.put(R.id.live_state_right, 11);
        sViewsWithIds.put(R.id.bottom_view, 12);
        sViewsWithIds.put(R.id.compact_bottom_view, 13);
    }

    public NewsListItemNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slots 0 to 14: the root, the include, twelve ids and the view that contains
        // the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public NewsListItemNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NewsListItemNormalPictureBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (cn.com.elrotor.mobile.common.views.livestateview.LiveStateView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (cn.com.elrotor.mobile.common.views.livestateview.LiveStateView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[14]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit and is separate from the 0x1 that setViewModel sets,
                // so both kinds of change can be pending at the same time.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps flags of its own, so it must be invalidated separately.
        pictureLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has no bits set, the answer comes from the included picture binding.
        return pictureLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and any other id returns false and leaves the
        // state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Using OR keeps a pending 0x2 from invalidateAll, and executeBindings later clears
            // both bits at once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the viewModel property changed, and then
        // schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before mViewModel is read, so a setViewModel that arrives during
            // the update sets 0x1 again and causes another pass.
            mDirtyFlags = 0;
        }
        com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel viewModel = mViewModel;
        // With a null model the views keep whatever they showed last, and only the included
        // binding still runs.
        if (viewModel != null) {
            newsTitle.setText(viewModel.title);
            durationText.setText(viewModel.duration);
            compactBottomView.setText(viewModel.classCn);
            // For example, classCn "Tech" with commentCount "12" gives "Tech  12评论", and classCn
            // null with an empty commentCount gives "". An empty but non-null classCn still adds
            // the two spaces.
            bottomView.setText((viewModel.classCn == null ? "" : viewModel.classCn + "  ")
                    + (TextUtils.isEmpty(viewModel.commentCount) ? "" : viewModel.commentCount + "评论"));
            // The same picUrl goes to both the left image and the right image.
            CommonTools.loadImage(leftPictureImage.getContext(), viewModel.picUrl, leftPictureImage);
            CommonTools.loadImage(rightPictureImage.getContext(), viewModel.picUrl, rightPictureImage);
        }
        // Runs outside the null check, so the included binding's pending flags are cleared on
        // every pass.
        executeBindingsOn(pictureLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
