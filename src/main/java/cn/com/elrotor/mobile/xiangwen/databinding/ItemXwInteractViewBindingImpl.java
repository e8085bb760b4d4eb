/*
 * Fills the four text views of item_xw_interact_view from an interaction view model. The views are
 * found once by id and handed to the base class in its own parameter order. A dirty-flag word
 * tracks pending work: setViewModel sets bit 0x1, and invalidateAll sets the word to 0x2. Both
 * request a rebind, and the rebind ends in executeBindings. That method clears the flags under the
 * instance lock and sets the nickname, time, content and related title. When the model is null it
 * writes nothing.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xiangwen.BR;
import cn.com.elrotor.mobile.xiangwen.R;

/**
 * Maps the views of item_xw_interact_view by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class ItemXwInteractViewBindingImpl extends ItemXwInteractViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0, so the slots run itemLayout 1, interactNickname 2, interactTime 3,
        // interactContent 4 and interactRelated 5, for a total of 6.
        sViewsWithIds.put(R.id.itemLayout, 1);
        sViewsWithIds.put(R.id.interactNickname, 2);
        sViewsWithIds.put(R.id.interactTime, 3);
        sViewsWithIds.put(R.id.interactContent, 4);
        sViewsWithIds.put(R.id.interactRelated, 5);
    }

    public ItemXwInteractViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemXwInteractViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts reorder the slots into the base constructor's parameter order: 4, 2, 5, 3,
        // 1. Editing either the id table or this list means editing the other one.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts the binding dirty so that the first rebind fills the texts.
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
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // This bit is never tested. Any nonzero value makes hasPendingBindings true, and
            // executeBindings rewrites every text whatever the bit.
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
            // Flags are cleared before the model is read, so a setViewModel arriving during this
            // pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel viewModel = mViewModel;
        // With a null model, all four texts keep their previous values.
        if (viewModel == null) return;
        interactNickname.setText(viewModel.getNickname());
        interactTime.setText(viewModel.getTime());
        interactContent.setText(viewModel.getContent());
        // Only the four texts are set; itemLayout is left as the layout defines it.
        interactRelated.setText(viewModel.getRelated_title());
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
