/*
 * Shows a topic's title and description, with mapBindings placing tv_huati_title in slot 1 and
 * tv_huati_desc in slot 2. setViewModel stores the model, sets bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings clears both bits and then copies title and
 * desc into their views when a model is present.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

/**
 * Maps the views of news_list_item_topic_square by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class NewsListItemTopicSquareBindingImpl extends NewsListItemTopicSquareBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the title and slot 2 the description, and the constructor swaps them to match
        // the base class's parameter order.
        sViewsWithIds.put(R.id.tv_huati_title, 1);
        sViewsWithIds.put(R.id.tv_huati_desc, 2);
    }

    public NewsListItemTopicSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root plus the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NewsListItemTopicSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the whole-layout bit, kept separate from the 0x1 bit that a model change
                // sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit from either invalidateAll or setViewModel counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evnedor.wxhn.newslist.home.views.huati.HuatiViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.huati.HuatiViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Using OR leaves a pending 0x2 in place, and executeBindings clears both bits
            // together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Observers hear about the property change before the rebind is scheduled.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the model is read, so a model set during the update marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        com.evnedor.wxhn.newslist.home.views.huati.HuatiViewModel viewModel = mViewModel;
        // A null model leaves both text views showing their previous text.
        if (viewModel == null) return;
        huatiTitle.setText(viewModel.title);
        huatiDesc.setText(viewModel.desc);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
