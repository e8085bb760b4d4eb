/*
 * Shows the text field of a summary view model in the single text view of summary_view. The text
 * view is found once by id. A dirty-flag word tracks pending work: setViewModel sets bit 0x1, and
 * invalidateAll sets the word to 0x2. Both request a rebind, and the rebind runs executeBindings.
 * That method clears the flags under the instance lock and copies the model's text into the view.
 * A null model leaves the view untouched.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xiangwen.BR;
import cn.com.elrotor.mobile.xiangwen.R;

/**
 * Maps the views of summary_view by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class SummaryViewBindingImpl extends SummaryViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0 and summaryText slot 1, so mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.summaryText, 1);
    }

    public SummaryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SummaryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be the text view, or the cast fails when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts the binding dirty so that the first rebind writes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other id so that callers can tell the variable was not taken; a
        // value of the wrong type fails on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The bit is never tested on its own. Any nonzero value makes hasPendingBindings true,
            // and executeBindings always rewrites the text.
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
            // Flags are cleared before the model is read, so a setViewModel arriving mid-pass
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel viewModel = mViewModel;
        // With a null model, the view keeps the text it last showed.
        if (viewModel == null) return;
        summaryText.setText(viewModel.text);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
