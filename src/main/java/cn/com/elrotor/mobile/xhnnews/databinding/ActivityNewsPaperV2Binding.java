/*
 * Holds typed references to the views of the activity_news_paper_v2 layout. These are the top and
 * bottom bars, the back, refresh, share and AI broadcast image buttons, and a frame layout named
 * webView. inflate builds the tree from that layout, and bind wraps a tree already built from it.
 * Each overload without a component argument forwards DataBindingUtil's default component to its
 * counterpart, which hands the layout id to ViewDataBinding. A concrete subclass resolves the
 * views and passes them to the constructor in the parameter order below.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;

public abstract class ActivityNewsPaperV2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView aiBroadcastButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final FrameLayout webView;

    /**
     * The argument order is fixed and differs from the layout's top-to-bottom order, so a subclass
     * must pass each view in the matching position. A swapped pair of ImageViews would still
     * compile and would mix up the buttons.
     */
    public ActivityNewsPaperV2Binding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bottomBar, ImageView aiBroadcastButton,
            ImageView backButton, ImageView refreshButton, ImageView shareButton,
            LinearLayout topBar, FrameLayout webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.aiBroadcastButton = aiBroadcastButton;
        this.backButton = backButton;
        this.refreshButton = refreshButton;
        this.shareButton = shareButton;
        this.topBar = topBar;
        this.webView = webView;
    }

    @NonNull
    public static ActivityNewsPaperV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsPaperV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsPaperV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityNewsPaperV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_paper_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityNewsPaperV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Returns a tree with no parent, and the caller is responsible for attaching it.
        return (ActivityNewsPaperV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_paper_v2, null, false, bindingComponent);
    }

    public static ActivityNewsPaperV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewsPaperV2Binding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityNewsPaperV2Binding)bind(bindingComponent, view, R.layout.activity_news_paper_v2);
    }
}
