/*
 * Binds the witness video list item. The constructor maps six layout ids into slots 1 to 6 of a
 * seven-entry array, passes them to the superclass, tags the root and flags a first bind.
 * setViewModel stores the model and requests a rebind. executeBindings clears the dirty mask and,
 * when a model is set, writes the title, user name, upvote count and upvote state, then loads the
 * picture with Glide.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;

/**
 * Maps the views of list_item_witness_video by id (the root is slot 0). Variables are only stored; put what the layout binds from them into executeBindings.
 */
public class ListItemWitnessVideoBindingImpl extends ListItemWitnessVideoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers differ from the order of the superclass arguments; the constructor
        // below reorders them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.iv_witness_picture, 2);
        sViewsWithIds.put(R.id.tv_witness_title, 3);
        sViewsWithIds.put(R.id.tv_witness_username, 4);
        sViewsWithIds.put(R.id.upvote_layout, 5);
        sViewsWithIds.put(R.id.tv_witness_upvote, 6);
    }

    public ListItemWitnessVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: the root at slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ListItemWitnessVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 2 (iv_witness_picture) becomes ivPicture and slot 1 (root_view) becomes
        // rootView. Swapping those two casts would throw ClassCastException, because slot 1 holds
        // a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2. executeBindings below does not look at which bits
                // are set.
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
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed. Changes to upvoteCount or upvoted reach the views only on the
        // next rebind requested through setViewModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Every pass clears all bits and rewrites every view, whatever changed.
            mDirtyFlags = 0;
        }
        cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel viewModel = mViewModel;
        // Without a model the views keep whatever they showed last.
        if (viewModel == null) {
            return;
        }
        tvTitle.setText(viewModel.title);
        tvUserName.setText(viewModel.userName);
        // The count is shown as decimal text, and upvoted is mapped onto the selected state of
        // tvUpvote.
        tvUpvote.setText(String.valueOf(viewModel.upvoteCount.get()));
        tvUpvote.setSelected(viewModel.upvoted.get());
        // Glide.with(ivPicture) ties the request to the lifecycle of the view's host. into()
        // replaces any earlier load on this ImageView, which matters when rows are recycled.
        com.bumptech.glide.Glide.with(ivPicture).load(viewModel.picture).into(ivPicture);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
