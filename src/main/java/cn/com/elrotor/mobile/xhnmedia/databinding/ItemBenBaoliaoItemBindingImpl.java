/*
 * Concrete binding that fills an item_ben_baoliao_item row from a BenBaoLiaoListItem.
 * setViewModel, reached directly or through setVariable with BR.viewModel, stores the item, sets
 * dirty bit 0x1, notifies listeners and requests a rebind, while invalidateAll sets bit 0x2
 * instead. When the pass runs, executeBindings clears the flags and, for a non-null item, writes
 * title, content text, nickname and time, hides empty content and shows one image child per image.
 * mDirtyFlags is read and written only inside synchronized(this) blocks, apart from its
 * initializer.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;

/**
 * Maps the views of item_ben_baoliao_item by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class ItemBenBaoliaoItemBindingImpl extends ItemBenBaoliaoItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: 1 title, 2 content, 3 images layout, 4 nickname, 5 time; the constructor's casts
        // depend on this numbering.
        sViewsWithIds.put(R.id.tv_baoliao_title, 1);
        sViewsWithIds.put(R.id.tv_baoliao_content, 2);
        sViewsWithIds.put(R.id.baoliao_images_layout, 3);
        sViewsWithIds.put(R.id.tv_baoliao_nickname, 4);
        sViewsWithIds.put(R.id.tv_baoliao_time, 5);
    }

    public ItemBenBaoliaoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemBenBaoliaoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced; executeBindings does
                // not test individual bits, so any nonzero value still gives a full pass.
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
        // Only BR.viewModel is recognised; for any other id the value is ignored and false tells
        // the caller this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks a new item; hasPendingBindings reports true until executeBindings
            // zeroes the flags.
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
        cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem viewModel = mViewModel;
        // The flags are already cleared, so a null item leaves every view showing what the
        // previous bind wrote.
        if (viewModel == null) {
            return;
        }
        tvTitle.setText(viewModel.title);
        // Content may be null; then text is null as well, and the visibility check below hides the
        // view.
        String text = viewModel.content != null ? viewModel.content.text : null;
        tvContent.setText(text);
        // Null or empty text gives GONE, so the view takes no space; any other text gives VISIBLE.
        tvContent.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        // Images count only for type 1 with content present: type 1 with 2 images gives 2, while
        // any other type gives 0 and the layout below is GONE.
        int images = viewModel.type == 1 && viewModel.content != null ? viewModel.content.images.size() : 0;
        imagesLayout.setVisibility(images > 0 ? View.VISIBLE : View.GONE);
        // Children past the image count become INVISIBLE, not GONE, so they keep their space; with
        // 3 children and images = 2, children 0 and 1 show and child 2 is hidden. With more images
        // than children, only the existing children are shown.
        for (int i = 0; i < imagesLayout.getChildCount(); i++) {
            imagesLayout.getChildAt(i).setVisibility(i < images ? View.VISIBLE : View.INVISIBLE);
        }
        tvNickname.setText(viewModel.nickname);
        tvTime.setText(viewModel.created_at);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
