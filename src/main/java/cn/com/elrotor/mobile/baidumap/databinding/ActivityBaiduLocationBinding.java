/*
 * Holds direct references to the views of the activity_baidu_location layout, whose root is a
 * LinearLayout. A binding comes either from inflate, which inflates the layout and can add it to a
 * parent, or from bind, which wraps a root that is already inflated. Both paths end in the private
 * constructor, which looks up each child once by id, so callers read the public fields instead of
 * calling findViewById again.
 */
package cn.com.elrotor.mobile.baidumap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.elrotor.mobile.baidumap.R;

import com.baidu.mapapi.map.MapView;

/**
 * View binding of activity_baidu_location.xml.
 */
public final class ActivityBaiduLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView commonLeft;
    @NonNull
    public final TextView commonRight;
    @NonNull
    public final ViewFlipper viewFlipper;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final FrameLayout myLocationFl;
    @NonNull
    public final RecyclerView locationRecyclerView;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final RecyclerView searchRecyclerView;

    /**
     * Each lookup searches the root's subtree, and the fields are marked non-null, so the layout
     * is expected to contain every one of these ids.
     */
    private ActivityBaiduLocationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.statusBarView = rootView.findViewById(R.id.status_bar_view);
        this.commonLeft = rootView.findViewById(R.id.common_left);
        this.commonRight = rootView.findViewById(R.id.common_right);
        this.viewFlipper = rootView.findViewById(R.id.view_flipper);
        this.searchButton = rootView.findViewById(R.id.search_button);
        this.mapView = rootView.findViewById(R.id.map_view);
        this.myLocationFl = rootView.findViewById(R.id.my_location_fl);
        this.locationRecyclerView = rootView.findViewById(R.id.location_recycler_view);
        this.searchEditText = rootView.findViewById(R.id.search_edit_text);
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
        this.searchRecyclerView = rootView.findViewById(R.id.search_recycler_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaiduLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaiduLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and added to the parent afterwards. This
        // way the call returns the inflated root itself, not the parent, and bind receives that
        // root. When attachToParent is true, parent must be non-null because it is used directly.
        View root = inflater.inflate(R.layout.activity_baidu_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaiduLocationBinding bind(@NonNull View rootView) {
        // The cast requires rootView to be the LinearLayout root of this layout; any other view
        // type throws ClassCastException.
        return new ActivityBaiduLocationBinding((LinearLayout) rootView);
    }
}
