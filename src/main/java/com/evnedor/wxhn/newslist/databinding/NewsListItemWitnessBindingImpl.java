/*
 * Binds a witness list item. The constructor maps the layout into four slots (root 0, included
 * header 1, cover 2, title 3), then marks everything dirty so the first pass draws. setViewModel
 * and invalidateAll set bits in mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings clears those bits, writes the witness's title, loads its picture into the cover
 * and then runs the header's bindings. Pending work in the header also counts toward
 * hasPendingBindings.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

/**
 * Maps the views of news_list_item_witness by id (the root is slot 0, the included header slot 1);
 * shows the witness's picture and title.
 */
public class NewsListItemWitnessBindingImpl extends NewsListItemWitnessBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all; slot 0, the root, includes the header layout, which fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"news_list_item_witness_header"},
            new int[] {1},
            new int[] {R.layout.news_list_item_witness_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.witness_cover, 2);
        sViewsWithIds.put(R.id.witness_title, 3);
    }

    public NewsListItemWitnessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a four-slot array from the two tables above;
        // the other constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NewsListItemWitnessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NewsListItemWitnessHeaderBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout and setViewModel uses bit 0x1, so any
                // nonzero value means a pass is pending.
                mDirtyFlags = 0x2L;
        }
        witnessHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local bit set, work still pending in the included header counts too.
        return witnessHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.evnedor.wxhn.newslist.home.views.witnessview.WitnessViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.witnessview.WitnessViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR keeps bits already set: after invalidateAll the flags go from 0x2 to 0x3.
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
            // The flags are cleared before the view model is read, so a setViewModel arriving
            // during this pass sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        com.evnedor.wxhn.newslist.home.views.witnessview.WitnessViewModel viewModel = mViewModel;
        // With a null view model or a null witness, the title and cover keep whatever they showed
        // before; nothing is cleared.
        if (viewModel != null && viewModel.witness != null) {
            witnessTitle.setText(viewModel.witness.title);
            CommonTools.loadImage(witnessCover.getContext(), viewModel.witness.picture, witnessCover);
        }
        // The header is bound after this item's own views, on every pass.
        executeBindingsOn(witnessHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
