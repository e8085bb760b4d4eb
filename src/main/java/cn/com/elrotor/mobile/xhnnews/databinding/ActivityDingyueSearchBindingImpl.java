/*
 * Concrete binding for activity_dingyue_search: it locates the layout's views once, hands them to
 * the parent's fields, and tracks a dirty flag. No variable is stored and no field change is
 * observed, so executeBindings only clears the flag and never updates a view.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;

public class ActivityDingyueSearchBindingImpl extends ActivityDingyueSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.btn_back_id, 2);
        sViewsWithIds.put(R.id.searchview, 3);
        sViewsWithIds.put(R.id.dingyue_search_recyclerview_id, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityDingyueSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityDingyueSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must match sViewsWithIds. For example, slot 2 holds btn_back_id
        // and becomes btnBack.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (me.yokeyword.indexablerv.IndexableLayout) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and schedules a rebind. The field starts as all ones,
                // so hasPendingBindings is true until the first executeBindings.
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
        // Stores nothing and reports success for any variable id.
        boolean variableSet = true;
            return variableSet;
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
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
