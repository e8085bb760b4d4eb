/*
 * Forwards IME editor actions from a TextView to SearchActivityV2.handleEditorAction, passing
 * along the activity given to the constructor.
 */
package cn.com.elrotor.mobile.xhnsearch.search;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchActivityEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivityV2 activity;

    public SearchActivityEditorActionListener(SearchActivityV2 searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchActivityV2.handleEditorAction(this.activity, textView, i, keyEvent);
        // Returning false marks the action as not consumed, so the TextView still runs its default
        // handling.
        return false;
    }
}
