/*
 * Binds one support item. mapBindings fills four slots (root plus three text views) from the id
 * table, and the array constructor hands them to the parent. setModel and setVariable store the
 * model, set bit 0x1 and request a rebind. executeBindings clears mDirtyFlags and copies three
 * model strings into the views. invalidateAll and the constructor use bit 0x2 to request a full
 * pass, and mDirtyFlags is always touched under the object's lock.
 */
package cn.com.elrotor.mobile.xhnmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnmessage.BR;
import cn.com.elrotor.mobile.xhnmessage.R;

/**
 * Maps the views of support_view by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class SupportViewBindingImpl extends SupportViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // supportContent is slot 1, titleText 2 and timeText 3; the array constructor must read
        // the same indexes.
        sViewsWithIds.put(R.id.supportContent, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.timeText, 3);
    }

    public SupportViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 plus three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SupportViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is supportContent, timeText, titleText, so the slots read are 1, 3, 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the field initializer's all-ones value to 0x2 and queues the first pass, which
        // shows nothing until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 the model bit; executeBindings treats either
                // one the same way.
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
        // Handles only the model id; the value must be a SupportViewModel or the cast throws, and
        // other ids return false.
        if (BR.model == variableId) {
            setModel((cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview.SupportViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // For example flags of 0 become 0x1, so hasPendingBindings is true until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the model property before scheduling the rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the model is read, so a setModel during the pass re-marks
            // the binding and causes another pass.
            mDirtyFlags = 0;
        }
        cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview.SupportViewModel viewModel = mModel;
        // A null model skips all setText calls, so the views keep their previous text.
        if (viewModel == null) return;
        // supportContent, title and supportTime each go to the text view of the same role.
        supportContent.setText(viewModel.supportContent);
        titleText.setText(viewModel.title);
        timeText.setText(viewModel.supportTime);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
