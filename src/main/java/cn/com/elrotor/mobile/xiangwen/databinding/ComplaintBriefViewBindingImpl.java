/*
 * Binds a complaint brief item: the table maps the three text views, and setViewModel stores the
 * model, marks it dirty and requests a rebind. executeBindings then copies the model's title,
 * subtitle and publish time into the matching text views. setVariable routes the viewModel id to
 * setViewModel, which lets generic code bind the item without knowing its type.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xiangwen.BR;
import cn.com.elrotor.mobile.xiangwen.R;

/**
 * Maps the views of complaint_brief_view by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class ComplaintBriefViewBindingImpl extends ComplaintBriefViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the three text views use slots 1 to 3, and the array size is 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.briefSubtitle, 1);
        sViewsWithIds.put(R.id.briefTime, 2);
        sViewsWithIds.put(R.id.briefTitle, 3);
    }

    public ComplaintBriefViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ComplaintBriefViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 already match the base parameter order subtitle, time, title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit and 0x1 the view-model bit. executeBindings checks
                // neither, so both lead to the same full refresh.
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
        // Only the viewModel id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xiangwen.complaintbrief.itemview.ComplaintBriefRecyclerViewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.complaintbrief.itemview.ComplaintBriefRecyclerViewItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The bit is set before the rebind request, so hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that the viewModel property changed.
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
            mDirtyFlags = 0;
        }
        cn.com.elrotor.mobile.xiangwen.complaintbrief.itemview.ComplaintBriefRecyclerViewItemViewModel viewModel = mViewModel;
        // A null model clears the bits and returns early, so the text views keep whatever text
        // they last showed.
        if (viewModel == null) return;
        // The model's fields are read fresh on each rebind. A later change to them shows only
        // after another setViewModel or invalidateAll call, since onFieldChange watches nothing.
        briefTitle.setText(viewModel.title);
        briefSubtitle.setText(viewModel.subtitle);
        briefTime.setText(viewModel.publishTime);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
