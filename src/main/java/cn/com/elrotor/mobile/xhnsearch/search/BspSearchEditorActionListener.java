/*
 * Forwards IME editor actions from a TextView to BspSearchActivityV1.handleEditorAction, passing
 * along the activity given to the constructor.
 */
package cn.com.elrotor.mobile.xhnsearch.search;

import android.view.KeyEvent;
import android.widget.TextView;

public final class BspSearchEditorActionListener implements TextView.OnEditorActionListener {

    public final BspSearchActivityV1 activity;

    public BspSearchEditorActionListener(BspSearchActivityV1 bspSearchActivity) {
        this.activity = bspSearchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        BspSearchActivityV1.handleEditorAction(this.activity, textView, i, keyEvent);
        // Returning false marks the action as not consumed, so the TextView still runs its default
        // handling.
        return false;
    }
}
