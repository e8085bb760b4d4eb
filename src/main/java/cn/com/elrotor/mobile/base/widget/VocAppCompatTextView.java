/*
 * An AppCompatTextView that, when the application instance exists and reports a test build, swaps
 * in a bundled font chosen by whether the text is bold. Every constructor calls setThisTypeface
 * after super, so XML attributes are already applied when it runs.
 */
package cn.com.elrotor.mobile.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import cn.com.elrotor.composebase.ComposeBaseApplication;

@SuppressLint(value = {"AppCompatCustomView"})
public class VocAppCompatTextView extends AppCompatTextView {
    public VocAppCompatTextView(Context context) {
        // With no attribute set, boldness is read from the default typeface the superclass set up.
        super(context, null);
        setThisTypeface(null);
    }

    public VocAppCompatTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setThisTypeface(attrs);
    }

    public VocAppCompatTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThisTypeface(attrs);
    }

    // Private here, so it runs only during construction; if the application instance is null or
    // not a test build, the typeface is left as is.
    private void setThisTypeface(AttributeSet attributeSet) {
        setIncludeFontPadding(false);    //去除字体内边距
        if (ComposeBaseApplication.instance != null &&
                ComposeBaseApplication.instance.isTestBuild()) {
            boolean isBold = false;
            if (null != attributeSet) {
                // Only the value 1 counts as bold. textStyle="bold" gives 1, but "bold|italic"
                // gives 3 and maps to the regular font. A textStyle coming from a style rather
                // than the tag itself reads as the default 0.
                isBold = 1 == attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
            } else {
                isBold = this.getTypeface().isBold();
            }

            String boldName = "fzbiaoysk";
            if (isBold) {
                boldName = "fzcysk";
            }
            // The font is looked up by name at runtime in the application's package, so a font
            // resource with exactly that name must exist.
            int styleResId = ComposeBaseApplication.instance.getResources().getIdentifier(boldName, "font", ComposeBaseApplication.instance.getPackageName());

            Typeface typeface = ResourcesCompat.getFont(getContext(), styleResId);
            this.setTypeface(typeface);
        }
    }
}
