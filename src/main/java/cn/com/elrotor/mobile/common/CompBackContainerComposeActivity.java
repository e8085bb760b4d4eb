package cn.com.elrotor.mobile.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

/**
 * 查找 Activity 内容区中的 ComposeView
 */
public class CompBackContainerComposeActivity {

    /**
     * The ComposeView set as the activity's content (the first child of android.R.id.content), or
     * null when the content is not a ComposeView.
     */
    public static ViewGroup findComposeViewOrNull(AppCompatActivity activity) {
        ViewGroup contentView = activity.getWindow().findViewById(android.R.id.content);
        if (contentView != null && contentView.getChildCount() > 0 && contentView.getChildAt(0) instanceof ComposeView) {
            return (ViewGroup) contentView.getChildAt(0);
        }
        return null;
    }

    /**
     * The first ComposeView found anywhere under android.R.id.content, depth first, or null.
     */
    public static ViewGroup findComposeViewOrNull2(AppCompatActivity activity) {
        return findComposeView(activity.getWindow().findViewById(android.R.id.content));
    }

    private static ViewGroup findComposeView(View view) {
        if (view instanceof ComposeView) {
            return (ViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewGroup found = findComposeView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
