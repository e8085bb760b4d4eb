/*
 * Concrete binding for new_setting_activity that fills the parent's view fields from a table of
 * view ids and tracks rebinding through one dirty-flag word. A static table maps 56 view ids to
 * slots 1 to 56. mapBindings walks the inflated tree into a 57-slot array with the root at slot 0,
 * and the second constructor casts those slots into the parent constructor's parameters. No
 * variables or observed fields are handled, so executeBindings only clears the flags.
 * invalidateAll, hasPendingBindings and executeBindings coordinate solely through mDirtyFlags
 * under this object's lock.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.kyleduo.switchbutton.SwitchButton;

public class NewSettingActivityBindingImpl extends NewSettingActivityBinding  {

    /**
     * Passing null to mapBindings tells it there are no included layouts to resolve, so only plain
     * views are collected.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each key is a view id and each value is that view's slot in the bindings array; for example,
     * main_vf maps to slot 1, which the constructor reads as bindings[1] for mainVf. Slot 0 is
     * absent because the root is found separately. Every value must stay unique and below the
     * count of 57 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.main_vf, 1);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.clear_cache_content_layout, 2);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.clear_cache_item_title, 3);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.setting_item_cache, 4);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.under_view, 5);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.announcer_content_layout, 6);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.announcer_item_title, 7);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.im_announcer_right_arrow, 8);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.video_setting_layout, 9);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.video_setting_item_title, 10);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.privacy_layout, 11);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.privacy_item_title, 12);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.agreement_layout, 13);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.agreement_item_title, 14);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.user_info_agreement_layout, 15);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.user_info_agreement_item_title, 16);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.third_info_list_layout, 17);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.third_info_list_item_title, 18);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.copyright_layout, 19);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.copyright_item_title, 20);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.push_layout, 21);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.push_item_title, 22);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.push_switch_btn, 23);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.do_agreement_layout, 24);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.do_agreement_item_title, 25);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.do_agreement_switch_btn, 26);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.lab_layout, 27);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.lab_switch_btn, 28);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.about_us_layout, 29);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.about_us_item_title, 30);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.version_layout, 31);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.version_item_title, 32);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.auto_update_layout, 33);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.auto_update_item_title, 34);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.auto_update_switch_btn, 35);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.loginout_layout, 36);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.loginout_title, 37);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_clear_cache_content_layout, 38);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_clear_cache_item_title, 39);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_setting_item_cache, 40);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_version_layout, 41);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_version_item_title, 42);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_font_size_layout, 43);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_font_size_item_title, 44);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_font_size_item_content, 45);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_auto_update_layout, 46);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_auto_update_item_title, 47);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_auto_update_switch_btn, 48);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_push_layout, 49);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_push_item_title, 50);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_push_switch_btn, 51);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_do_agreement_layout, 52);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_do_agreement_item_title, 53);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_do_agreement_switch_btn, 54);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_video_setting_layout, 55);
        sViewsWithIds.put(cn.com.elrotor.loginutil.R.id.cloud_video_setting_item_title, 56);
    }
    /**
     * Starts at -1L, with all 64 bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1L. Zero means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    /**
     * The count 57 is one more than the highest slot in sViewsWithIds (56), because slot 0 holds
     * the root. Adding an id with a higher slot requires raising this count to match.
     */
    public NewSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast pairs a slot from sViewsWithIds with the parent parameter for the same view: slot
     * 30, about_us_item_title, goes to aboutUsItemTitle, and slot 0 goes to rootLayout. The 0
     * after root means no observed fields.
     */
    public NewSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VocTextView) bindings[30]
            , (LinearLayout) bindings[29]
            , (VocTextView) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (VocTextView) bindings[7]
            , (VocTextView) bindings[34]
            , (LinearLayout) bindings[33]
            , (SwitchButton) bindings[35]
            , (LinearLayout) bindings[2]
            , (VocTextView) bindings[3]
            , (VocTextView) bindings[47]
            , (LinearLayout) bindings[46]
            , (SwitchButton) bindings[48]
            , (LinearLayout) bindings[38]
            , (VocTextView) bindings[39]
            , (VocTextView) bindings[53]
            , (LinearLayout) bindings[52]
            , (SwitchButton) bindings[54]
            , (VocTextView) bindings[45]
            , (VocTextView) bindings[44]
            , (LinearLayout) bindings[43]
            , (VocTextView) bindings[50]
            , (LinearLayout) bindings[49]
            , (SwitchButton) bindings[51]
            , (VocTextView) bindings[40]
            , (VocTextView) bindings[42]
            , (LinearLayout) bindings[41]
            , (VocTextView) bindings[56]
            , (LinearLayout) bindings[55]
            , (VocTextView) bindings[20]
            , (LinearLayout) bindings[19]
            , (VocTextView) bindings[25]
            , (LinearLayout) bindings[24]
            , (SwitchButton) bindings[26]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[27]
            , (SwitchButton) bindings[28]
            , (LinearLayout) bindings[36]
            , (VocTextView) bindings[37]
            , (ViewFlipper) bindings[1]
            , (VocTextView) bindings[12]
            , (LinearLayout) bindings[11]
            , (VocTextView) bindings[22]
            , (LinearLayout) bindings[21]
            , (SwitchButton) bindings[23]
            , (LinearLayout) bindings[0]
            , (VocTextView) bindings[4]
            , (VocTextView) bindings[18]
            , (LinearLayout) bindings[17]
            , (View) bindings[5]
            , (VocTextView) bindings[16]
            , (LinearLayout) bindings[15]
            , (VocTextView) bindings[32]
            , (LinearLayout) bindings[31]
            , (VocTextView) bindings[10]
            , (LinearLayout) bindings[9]
        );
        // Clears the plain tag that view mapping read from the root. This must come before
        // setRootTag, which can store the binding in that same plain tag, so swapping the two
        // lines would erase it.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so lookups from that view return this object
        // instead of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held under the same lock that hasPendingBindings and executeBindings take, because a
        // 64-bit long write without synchronization is not guaranteed atomic. 0x1L is the only bit
        // this class ever sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately; that pass clears the flag
        // set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1L.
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
        // Only resets the dirty word: no expressions or listeners are applied to views. A
        // scheduled pass therefore just makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
