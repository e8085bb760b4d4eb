/*
 * Binds one search-result user row. The avatar image and the name text are found in the inflated
 * layout, a WitnessVideoViewModel is stored, and its userName and avatar are copied into those
 * views. All state is one dirty bitmask guarded by the instance lock: setViewModel adds bit 0x1,
 * invalidateAll resets the mask to 0x2, and executeBindings takes the mask and clears it before it
 * writes the views.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;

/**
 * Maps the views of list_item_witness_search_result_user by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class ListItemWitnessSearchResultUserBindingImpl extends ListItemWitnessSearchResultUserBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to a binding slot, and mapBindings stores every view it finds
        // at that slot. Slot 1 holds the avatar and slot 2 the name.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_search_user_avatar, 1);
        sViewsWithIds.put(R.id.tv_search_user_name, 2);
    }

    public ListItemWitnessSearchResultUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 entries: the root at slot 0 plus the two mapped ids. Any slot in
        // sViewsWithIds must stay below 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ListItemWitnessSearchResultUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the mask rather than ORing into it, so a pending 0x1
                // bit is dropped. executeBindings tests both bits together with the mask 0x3.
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
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the mask
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. A change inside the view model does not trigger a
        // rebind on its own.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a flag set while binding runs is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel viewModel = mViewModel;
        // Example: a fresh binding gets setViewModel, so the mask is 0x2|0x1=0x3, 0x3&0x3 is
        // nonzero, and both views update. With a null model nothing is written and the views keep
        // their old content.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // @{viewModel.userName}, @{viewModel.avatar}
            this.userName.setText(viewModel.userName);
            cn.com.elrotor.mobile.common.utils.CommonTools.loadImage(getRoot().getContext(), viewModel.avatar, this.avatar);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
