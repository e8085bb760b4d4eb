/*
 * Binds the views of simple_video_activity_v2. The static table gives each view id a slot from 1
 * to 15, and mapBindings fills a 16-entry array with the root in slot 0. The second constructor
 * passes slots 1 to 15 in order to SimpleVideoActivityV2Binding. The layout has no variables or
 * expressions, so the dirty flag only records whether a pass is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package cn.com.elrotor.mobile.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.video.R;

/**
 * Maps the views of simple_video_activity_v2 by id (the root is slot 0). Written by hand for the first commit's SimpleVideoActivityV2Binding.
 */
public class SimpleVideoActivityV2BindingImpl extends SimpleVideoActivityV2Binding {

    /**
     * There are no included layouts, so mapBindings looks up only the ids listed below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match the index and cast used in the second constructor. If
        // they drift apart, a view is cast to the wrong type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.switch_camera_button, 2);
        sViewsWithIds.put(R.id.flash_button, 3);
        sViewsWithIds.put(R.id.record_button, 4);
        sViewsWithIds.put(R.id.finish_button, 5);
        sViewsWithIds.put(R.id.controls_layout, 6);
        sViewsWithIds.put(R.id.top_bar_view, 7);
        sViewsWithIds.put(R.id.bottom_bar_view, 8);
        sViewsWithIds.put(R.id.progress_background_view, 9);
        sViewsWithIds.put(R.id.time_divider_view, 10);
        sViewsWithIds.put(R.id.recording_group, 11);
        sViewsWithIds.put(R.id.camera_preview, 12);
        sViewsWithIds.put(R.id.elapsed_timer, 13);
        sViewsWithIds.put(R.id.section_progress, 14);
        sViewsWithIds.put(R.id.overlay_view, 15);
    }

    public SimpleVideoActivityV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 covers the root in slot 0 plus the 15 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SimpleVideoActivityV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.camera.view.PreviewView) bindings[12]
            , (android.widget.Chronometer) bindings[13]
            , (cn.com.elrotor.mobile.videorecord.view.SectionProgressBar) bindings[14]
            , (android.view.View) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view, whose ordinary tag was just cleared.
        // invalidateAll then schedules the first, empty, binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, and any nonzero value counts as pending.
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
        synchronized(this) {
            // Nothing is bound, so executing only clears the flag, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
