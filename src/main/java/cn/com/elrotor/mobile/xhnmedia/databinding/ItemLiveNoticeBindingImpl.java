/*
 * Concrete binding for item_live_notice that puts the marquee view in slot 1 and the arrow view in
 * slot 2 and keeps the LiveNoticeViewModel passed to it. Setting the view model stores it, sets
 * dirty bit 0x1, notifies listeners and requests a rebind. executeBindings only clears the flags
 * and writes nothing to the views, so a pass here changes only the dirty state that
 * hasPendingBindings reports.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;

/**
 * Maps the views of item_live_notice by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class ItemLiveNoticeBindingImpl extends ItemLiveNoticeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers match the casts in the constructor: marquee 1, arrow 2, with the root in
        // slot 0.
        sViewsWithIds.put(R.id.marquee_view, 1);
        sViewsWithIds.put(R.id.arrow_tv, 2);
    }

    public ItemLiveNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemLiveNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.gongwen.marqueen.MarqueeView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that root returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value left by the field initializer with the single
                // invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel is ignored, and false reports that the variable is
        // unknown here.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORed in, so a pending 0x2 from invalidateAll is kept alongside the new 0x1.
            mDirtyFlags |= 0x1L;
        }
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
            // Zeroing is the whole pass; hasPendingBindings returns false until the next setter or
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
