/*
 * Maps the four views of activity_gov_dept_desc into ActivityGovDeptDescBinding and keeps a dirty
 * flag. mapBindings fills a five-slot array from sViewsWithIds, with the root in slot 0. The long
 * constructor then hands the slots to the superclass in that class's own parameter order. No
 * variables or observable fields exist, so a rebind only clears the flag.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.zhengwu.R;

/**
 * Maps the views of activity_gov_dept_desc by id (the root is slot 0).
 */
public class ActivityGovDeptDescBindingImpl extends ActivityGovDeptDescBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the top bar even though it is the third constructor argument; the image is
        // slot 2, the name slot 3 and the web view slot 4.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.gov_desc_image, 2);
        sViewsWithIds.put(R.id.gov_desc_name, 3);
        sViewsWithIds.put(R.id.gov_desc_web_view, 4);
    }

    public ActivityGovDeptDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityGovDeptDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in as 2, 3, 1 and 4 to match image, nameText, topBar and webView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // setRootTag marks the root as belonging to this binding.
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
            // The flag is non-zero after the constructor's invalidateAll and zero after
            // executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
