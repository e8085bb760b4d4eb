/*
 * An AutoCompleteTextView that, when the application instance exists and reports a test build,
 * replaces its typeface with one of two bundled fonts picked by boldness. All four constructors
 * pass their attributes to setThisTypeface after super has applied them.
 */
package cn.com.elrotor.mobile.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.com.elrotor.composebase.ComposeBaseApplication;

@SuppressLint(value = "AppCompatCustomView")
public class VocAutoCompleteTextView extends AutoCompleteTextView {
    public VocAutoCompleteTextView(Context context) {
        super(context);
        setThisTypeface(null);
    }

    public VocAutoCompleteTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setThisTypeface(attrs);
    }

    public VocAutoCompleteTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThisTypeface(attrs);
    }

    public VocAutoCompleteTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setThisTypeface(attrs);
    }

    /**
     * Public, so callers can run it again later. With null attributes it then judges boldness from
     * the current typeface, which may already be a font set by an earlier call.
     */
    public void setThisTypeface(AttributeSet attributeSet) {
        setIncludeFontPadding(false);    //去除字体内边距
        if (ComposeBaseApplication.instance != null &&
                ComposeBaseApplication.instance.isTestBuild()) {
            boolean isBold = false;
            if (null != attributeSet) {
                // Reads only an android:textStyle written on the tag itself, and treats it as bold
                // only when the value is exactly 1. So "bold" picks the bold font, while
                // "bold|italic" (3) or a style-supplied textStyle picks the regular one.
                isBold = 1 == attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
            } else {
                isBold = this.getTypeface().isBold();
            }

            String boldName = "fzbiaoysk";
            if (isBold) {
                boldName = "fzcysk";
            }
            // Resolved by resource name in the application's package rather than by a compiled id,
            // so renaming the font file breaks this lookup.
            int styleResId = ComposeBaseApplication.instance.getResources().getIdentifier(boldName, "font", ComposeBaseApplication.instance.getPackageName());

            Typeface typeface = ResourcesCompat.getFont(getContext(), styleResId);
            // This replaces the whole typeface, so the bold look comes from the chosen font file,
            // not from a style flag.
            this.setTypeface(typeface);
        }
    }
}
