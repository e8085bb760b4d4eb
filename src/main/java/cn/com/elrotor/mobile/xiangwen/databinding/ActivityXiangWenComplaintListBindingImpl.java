/*
 * Builds the complaint list binding by walking the inflated view tree into a twelve-slot array
 * keyed by the id table. It then casts slots 1 to 11 to the parent's view types, including the
 * four custom selector and sort views. Afterwards it marks the binding dirty with a single bit and
 * asks for a rebind, which only resets the flag.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xiangwen.R;

/**
 * Maps the views of activity_xiang_wen_complaint_list by id (the root is slot 0).
 */
public class ActivityXiangWenComplaintListBindingImpl extends ActivityXiangWenComplaintListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by every instance. Slot 0 is never listed,
        // because mapBindings reserves it for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.btnComplaint, 4);
        sViewsWithIds.put(R.id.filterLayout, 5);
        sViewsWithIds.put(R.id.regionSelectView, 6);
        sViewsWithIds.put(R.id.areaRegionSelectView, 7);
        sViewsWithIds.put(R.id.realmSelectView, 8);
        sViewsWithIds.put(R.id.sortView, 9);
        sViewsWithIds.put(R.id.smartRefreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    public ActivityXiangWenComplaintListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: eleven ids plus the root. Giving an id a slot above 11 without raising
        // this count leaves the array too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityXiangWenComplaintListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 goes to the first parameter and slot 6 to the seventh, because the parent's
        // parameters are alphabetical while the table keeps its own order.
        super(bindingComponent, root, 0
            , (cn.com.elrotor.mobile.xiangwen.common.selectview.city.ComplainCitySelectView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.com.elrotor.mobile.xiangwen.common.selectview.realm.ComplaintRealmSelectView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Cleared under the same lock as invalidateAll and hasPendingBindings, so a concurrent
        // check sees either the pending bit or zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
