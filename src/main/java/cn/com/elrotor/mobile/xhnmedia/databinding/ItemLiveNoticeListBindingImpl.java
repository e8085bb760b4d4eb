/*
 * Concrete binding for item_live_notice_list that copies the view model's title and start time
 * into the two text views. Dirty bit 0x1 marks a new view model from setViewModel and 0x2 is set
 * by invalidateAll. executeBindings snapshots and clears both bits under the lock, then writes
 * text only if either was set and a view model is present. The live-state view and share button
 * are exposed to callers but get nothing from this class.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;

/**
 * Maps the views of item_live_notice_list by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class ItemLiveNoticeListBindingImpl extends ItemLiveNoticeListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: live state 1, share 2, title 3, time 4; the constructor passes slot 4 before slot
        // 3 because the parent takes time before title.
        sViewsWithIds.put(R.id.live_state_view, 1);
        sViewsWithIds.put(R.id.share_btn, 2);
        sViewsWithIds.put(R.id.live_notice_title, 3);
        sViewsWithIds.put(R.id.live_notice_time, 4);
    }

    public ItemLiveNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemLiveNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.com.elrotor.mobile.common.views.livestateview.LiveStateView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; together with 0x1 from setViewModel it is covered by
                // mask 0x3 in executeBindings.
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
        // unknown.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORed in, so a pending invalidate bit is kept; either bit alone is enough for
            // executeBindings to write.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock: a setViewModel that arrives while the texts are being
            // written sets a fresh bit that this pass does not clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel viewModel = mViewModel;
        // After the constructor dirtyFlags is 0x2, so the texts are written once a view model
        // exists; with a null model the flags are still cleared and the views keep their earlier
        // text.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // @{viewModel.title}, @{viewModel.startTime}
            this.title.setText(viewModel.getTitle());
            this.time.setText(viewModel.getStartTime());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
