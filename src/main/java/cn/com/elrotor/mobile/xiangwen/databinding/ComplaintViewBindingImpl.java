/*
 * Binds one complaint entry. The id table places title, content, info and status in slots 1 to 4,
 * and setViewModel stores the model and requests a rebind. executeBindings then writes the title,
 * the content and the reply status directly, and builds the info line from area, realm and time.
 * setVariable accepts only the viewModel id and routes it to setViewModel.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xiangwen.BR;
import cn.com.elrotor.mobile.xiangwen.R;

/**
 * Maps the views of complaint_view by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class ComplaintViewBindingImpl extends ComplaintViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The layout ids differ from the field names: complaint_title is slot 1, complaint_content 2,
     * complaint_info 3, complaint_status 4, and slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.complaint_title, 1);
        sViewsWithIds.put(R.id.complaint_content, 2);
        sViewsWithIds.put(R.id.complaint_info, 3);
        sViewsWithIds.put(R.id.complaint_status, 4);
    }

    public ComplaintViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ComplaintViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes content, info, status, title, so the slots are read as 2, 3, 4, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x2. setViewModel sets 0x1, and executeBindings
                // treats both the same.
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
        // Any id other than viewModel returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The bit is marked before the rebind request, so hasPendingBindings is true until the
            // next executeBindings.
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
            mDirtyFlags = 0;
        }
        cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel viewModel = mViewModel;
        // A null model clears the bits and returns, leaving every text view with its previous
        // text.
        if (viewModel == null) return;
        title.setText(viewModel.complaintTitle);
        content.setText(viewModel.content);
        // Joins area, realm and time with two spaces between them and skips null or empty parts.
        // For example, area "A", realm null and time "T" give "A  T", and three empty parts give
        // an empty string.
        StringBuilder info = new StringBuilder();
        for (String part : new String[]{viewModel.areaName, viewModel.realmName, viewModel.time}) {
            if (part != null && !part.isEmpty()) info.append(info.length() > 0 ? "  " : "").append(part);
        }
        // The this qualifier is needed because the local builder named info hides the info field.
        this.info.setText(info);
        status.setText(viewModel.replyStatus);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
