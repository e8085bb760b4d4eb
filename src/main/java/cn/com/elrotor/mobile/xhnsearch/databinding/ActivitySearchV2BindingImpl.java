/*
 * Concrete binding for activity_search_v2: sViewsWithIds gives view ids slots 1–24, mapBindings
 * fills a 25-entry array from the inflated tree with the root in slot 0, and the second
 * constructor casts each slot into the matching base-class field. Nothing is bound to data, so a
 * bind pass only clears mDirtyFlags.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnsearch.R;

/**
 * Maps the views of activity_search_v2 by id (the root is slot 0).
 */
public class ActivitySearchV2BindingImpl extends ActivitySearchV2Binding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Key is the view's R.id and value its slot in the bindings array; slots must stay unique
        // and below the 25 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.btnClear, 3);
        sViewsWithIds.put(R.id.vocchat, 4);
        sViewsWithIds.put(R.id.btnSearch, 5);
        sViewsWithIds.put(R.id.searchViewFlipper, 6);
        sViewsWithIds.put(R.id.favorite_channels_and_service_list_parent_id, 7);
        sViewsWithIds.put(R.id.historyLayout, 8);
        sViewsWithIds.put(R.id.btnHistoryClear, 9);
        sViewsWithIds.put(R.id.historyRecyclerView, 10);
        sViewsWithIds.put(R.id.hotSearchLayout, 11);
        sViewsWithIds.put(R.id.hotSearchRecyclerView, 12);
        sViewsWithIds.put(R.id.searchTabLayout, 13);
        sViewsWithIds.put(R.id.search_filter_layout_id, 14);
        sViewsWithIds.put(R.id.searchFilterTypeText, 15);
        sViewsWithIds.put(R.id.specialBuildView, 16);
        sViewsWithIds.put(R.id.mSearchResultViewPager, 17);
        sViewsWithIds.put(R.id.search_option_layout_id, 18);
        sViewsWithIds.put(R.id.search_filter_option_title_layout_id, 19);
        sViewsWithIds.put(R.id.titleTextView, 20);
        sViewsWithIds.put(R.id.titleSelectedIcon, 21);
        sViewsWithIds.put(R.id.search_filter_option_all_content_layout_id, 22);
        sViewsWithIds.put(R.id.allContentTextView, 23);
        sViewsWithIds.put(R.id.allContentSelectedIcon, 24);
    }

    public ActivitySearchV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root in slot 0 plus the 24 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivitySearchV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 since nothing is observed. Slots are passed in the base
        // constructor's parameter order, not slot order: slot 24 (allContentSelectedIcon) comes
        // first and slot 1 (btnBack) third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (com.angcyo.tablayout.DslTabLayout) bindings[13]
            , (android.widget.ViewFlipper) bindings[6]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty flag; the field itself starts with all bits set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags.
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
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, under the same lock as invalidateAll; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
