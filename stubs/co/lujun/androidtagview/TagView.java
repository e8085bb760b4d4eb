// Stand-in for AndroidTagView (co.lujun:androidtagview): one tag of a TagContainerLayout, and the tag click callback.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView in this stub, while the library's TagView extends View and draws its text itself.
 */
public class TagView extends TextView {
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
    }

    void applyBorder(float radius, int borderColor, int backgroundColor) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        bg.setStroke(1, borderColor);
        bg.setColor(backgroundColor);
        setBackground(bg);
    }
}
