/*
 * Holds typed references to the views of the activity_news_paper layout: an image view, two
 * relative layouts and a frame layout container. inflate builds the view tree from that layout,
 * and bind wraps a view already built from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the ones that take it, and those hand the layout id to
 * ViewDataBinding. The constructor only stores the views it receives.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;

public abstract class ActivityNewsPaperBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final FrameLayout container;

    public ActivityNewsPaperBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, RelativeLayout firstLayout,
            RelativeLayout secondLayout, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.container = container;
    }

    @NonNull
    public static ActivityNewsPaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsPaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsPaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityNewsPaperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_paper, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityNewsPaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityNewsPaperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_paper, null, false, bindingComponent);
    }

    /**
     * Expects a view inflated from activity_news_paper, and supplies the default component.
     */
    public static ActivityNewsPaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewsPaperBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityNewsPaperBinding)bind(bindingComponent, view, R.layout.activity_news_paper);
    }
}
