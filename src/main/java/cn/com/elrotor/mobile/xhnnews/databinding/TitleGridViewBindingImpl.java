/*
 * Keeps titleSelected's visibility in step with the view model's selected flag. Setting the model
 * through setViewModel or setVariable marks bit 0x1 and schedules a rebind. executeBindings then
 * reads viewModel.selected, registers it as observed field 0, and shows or hides the image. When
 * that ObservableBoolean changes, onFieldChange marks the same bit so the next pass reads it
 * again.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnnews.BR;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * Maps the views of title_grid_view by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class TitleGridViewBindingImpl extends TitleGridViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_selected, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.grid_view, 3);
    }

    public TitleGridViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TitleGridViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot that executeBindings fills with
        // selected.
        super(bindingComponent, root, 1
            , (cn.com.elrotor.mobile.xhnnews.dingyue.views.OtherGridView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, a bit separate from the model's 0x1. executeBindings does not test
                // bits, so any nonzero value leads to a full pass.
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
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here, and a null value clears the
            // model.
            setViewModel((cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the selected ObservableBoolean registered in executeBindings. Returning true
        // lets the library schedule a rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // android:visibility="@{viewModel.selected ? View.VISIBLE : View.GONE}" on title_selected
        cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean selected = viewModel == null ? null : viewModel.selected;
        // Registers slot 0 again on each pass, so a new model's flag is observed in place of the
        // old one; with null, it only drops the old registration.
        updateRegistration(0, selected);
        // For example, no model or selected false gives GONE, and selected true gives VISIBLE.
        titleSelected.setVisibility(selected != null && selected.get() ? View.VISIBLE : View.GONE);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
