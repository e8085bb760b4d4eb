/*
 * Shows at most three lines until tapped. Each tap flips the collapsed flag and swaps the line
 * limit between three and unlimited. setOriginalText resets the view to collapsed, so new text
 * always starts folded.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.com.elrotor.mobile.base.widget.VocTextView;

/**
 * 可折叠的文字（单个 TextView）：原文超过 MAX_COLLAPSED_LINES 行时先折叠，点击文字展开/收起。
 */
public class ExpandableTextViewV2 extends VocTextView implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 3;
    private boolean collapsed = true;

    public ExpandableTextViewV2(Context context) {
        this(context, null);
    }

    public ExpandableTextViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /** 设置原文，先以折叠状态显示 */
    public void setOriginalText(CharSequence text) {
        // The flag is reset before the text changes, so a view left expanded does not show the
        // next text unfolded. Text of three lines or fewer looks the same in both states.
        collapsed = true;
        setText(text);
        setMaxLines(MAX_COLLAPSED_LINES);
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
