/*
 * A vertical LinearLayout that wires the inflated text and toggle children together and flips
 * between a 3-line and an unlimited maxLines on each tap. The children come from the layout, so
 * setText can be called only after inflation. Line counts are read after layout, then used to show
 * or hide the toggle and set its label.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.common.R;

/**
 * 可折叠的文字：内容超过 maxCollapsedLines 行时先折叠，点击 expand_collapse 展开/收起。
 * 子控件在布局里给出：TextView @id/expandable_text，可点的 View @id/expand_collapse。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    /**
     * For example, a 5-line text shows 3 lines with "展开"; a tap shows all 5 with "收起".
     */
    private static final int MAX_COLLAPSED_LINES = 3;
    private TextView textView;
    private TextView toggleView;
    /**
     * Starts collapsed, and setText resets it to collapsed.
     */
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = findViewById(R.id.expandable_text);
        View toggle = findViewById(R.id.expand_collapse);
        // A toggle that is not a TextView still toggles on click, but its label and visibility are
        // not updated.
        if (toggle instanceof TextView) {
            toggleView = (TextView) toggle;
        }
        if (toggle != null) {
            toggle.setOnClickListener(this);
        }
        // Taps on the text itself also toggle. The layout must contain expandable_text, or this
        // line throws.
        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        updateState();
    }

    public void setText(CharSequence text) {
        collapsed = true;
        textView.setText(text);
        // Posted because the line count is known only after layout runs.
        textView.post(this::updateState);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    private void updateState() {
        textView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        if (toggleView != null) {
            boolean canFold = textView.getLineCount() > MAX_COLLAPSED_LINES;
            // The toggle is hidden when the text is no longer than the collapsed limit, for
            // example 2 lines.
            toggleView.setVisibility(canFold ? VISIBLE : GONE);
            toggleView.setText(collapsed ? "展开" : "收起");
        }
    }
}
