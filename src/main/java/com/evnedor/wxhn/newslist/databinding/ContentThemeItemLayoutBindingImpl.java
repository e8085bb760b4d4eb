/*
 * Binds content_theme_item_layout, where mapBindings uses the id table to fill five slots. The
 * second constructor passes slots 1 and 2 to the base class as ImageViews and slots 3 and 4 as
 * VocTextViews. A single dirty-flag word tracks pending work: construction and invalidateAll set
 * it, hasPendingBindings reads it, and executeBindings only clears it and writes nothing to the
 * views.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnedor.wxhn.newslist.R;

/**
 * Maps the views of content_theme_item_layout by id (the root is slot 0). Written by hand for the first commit's ContentThemeItemLayoutBinding;
 * its firstImage, secondImage, firstText, secondText are the views PersonalContentThemeAdapter finds as im_bg, im_thumb, tv_title, tv_desc.
 */
public class ContentThemeItemLayoutBindingImpl extends ContentThemeItemLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order fixes the casts below: im_bg and im_thumb go to 1 and 2, and tv_title and
        // tv_desc go to 3 and 4.
        sViewsWithIds.put(R.id.im_bg, 1);
        sViewsWithIds.put(R.id.im_thumb, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }

    public ContentThemeItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots, the root at 0 plus the four mapped ids, and the count must stay
        // above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ContentThemeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[3]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Ties this binding to its root view, so the data binding library can find the binding
        // from that view later.
        setRootTag(root);
        // Turns the initial all-ones flag word into 0x1 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means that any dirty bit is set, and no included binding is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the same lock as invalidateAll and hasPendingBindings, so each of them sees a
        // complete write of the long flag word.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
