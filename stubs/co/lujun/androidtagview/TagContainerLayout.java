// Stand-in for AndroidTagView (co.lujun:androidtagview): lays tags out in rows that wrap, and reports taps and
// long presses on them with their position and text.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final List<String> tags = new ArrayList<>();
    private Typeface tagTypeface = Typeface.DEFAULT;
    private float borderRadius;
    private int borderColor = Color.parseColor("#22FF0000");
    private int tagBackgroundColor = Color.parseColor("#33F44336");
    private int theme;
    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub uses only the attributes that ViewGroup reads itself, while the library's
     * TagContainerLayout reads its own styleable attributes for tag colours, text size and
     * spacing.
     */
    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub only keeps the theme and never uses it to colour a tag, while the library takes
     * tag colours from the chosen ColorFactory theme when it adds tags.
     */
    public void setTheme(int theme) {
        this.theme = theme;
    }

    public Typeface getTagTypeface() {
        return tagTypeface;
    }

    public void setTagTypeface(Typeface typeface) {
        this.tagTypeface = typeface;
        rebuild();
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public void setBorderRadius(float radius) {
        this.borderRadius = radius;
        rebuild();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        rebuild();
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public void setTags(List<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
        rebuild();
    }

    public void removeAllTags() {
        tags.clear();
        rebuild();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    private void rebuild() {
        removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            final String text = tags.get(i);
            TagView tag = new TagView(getContext(), text);
            tag.setTypeface(tagTypeface);
            tag.setPadding(pad * 2, pad, pad * 2, pad);
            tag.applyBorder(borderRadius, borderColor, tagBackgroundColor);
            // Only taps and long presses reach the listener in this stub: onSelectedTagDrag and
            // onTagCrossClick are never called, though the library calls onTagCrossClick when a
            // tag's cross is tapped.
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(position, text);
                }
            });
            tag.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onTagLongClick(position, text);
                }
                return true;
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int gap = (int) (5 * getResources().getDisplayMetrics().density);
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int gap = (int) (5 * getResources().getDisplayMetrics().density);
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
