/*
 * Holds typed references to the views of the activity_dingyue_search layout: a back button, a
 * search view, an indexable list and the top bar. The static inflate overloads build the view tree
 * from that layout. The bind overloads attach to a view already inflated from it. The overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the ones
 * that take it, which call into ViewDataBinding with the layout id. A concrete subclass supplies
 * the views to the constructor.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;

import me.yokeyword.indexablerv.IndexableLayout;

public abstract class ActivityDingyueSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final IndexableLayout recyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final LinearLayout topBar;

    /**
     * Each view argument is stored unchanged in its final field, and the first three arguments go
     * to ViewDataBinding.
     */
    public ActivityDingyueSearchBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView btnBack, IndexableLayout recyclerView,
            SearchView searchView, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityDingyueSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDingyueSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDingyueSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing a null root with attachToRoot false, as the next overload does, returns a
        // detached tree that the caller must add to a parent.
        return (ActivityDingyueSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dingyue_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityDingyueSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityDingyueSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dingyue_search, null, false, bindingComponent);
    }

    public static ActivityDingyueSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDingyueSearchBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityDingyueSearchBinding)bind(bindingComponent, view, R.layout.activity_dingyue_search);
    }
}
