/*
 * A plain TextView that, when the application instance exists and reports a test build, replaces
 * its typeface with one of two bundled fonts chosen by boldness. Every constructor calls
 * setThisTypeface after super, so attributes from XML are already in effect.
 */
package cn.com.elrotor.mobile.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.com.elrotor.composebase.ComposeBaseApplication;

@SuppressLint(value = {"AppCompatCustomView"})
public class VocTextView extends TextView {
    public VocTextView(Context context) {
        super(context);
        setThisTypeface(null);
    }

    public VocTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setThisTypeface(attrs);
    }

    public VocTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThisTypeface(attrs);
    }

    public VocTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setThisTypeface(attrs);
    }

    // Public, so it can run again later; passing null then makes it judge boldness from the
    // typeface currently set, possibly one chosen by an earlier call.
    public void setThisTypeface(AttributeSet attributeSet) {
        setIncludeFontPadding(false);    //去除字体内边距
        if (ComposeBaseApplication.instance != null &&
                ComposeBaseApplication.instance.isTestBuild()) {
            boolean isBold = false;
            if (null != attributeSet) {
                // Only a textStyle written directly on the tag with value 1 counts as bold. "bold"
                // gives 1 and picks the bold font, while "bold|italic" gives 3 and a
                // style-supplied textStyle reads as 0, so both pick the regular font.
                isBold = 1 == attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
            } else {
                isBold = getTypeface().isBold();
            }

            String boldName = "fzbiaoysk";
            if (isBold) {
                boldName = "fzcysk";
            }
            // Looked up by name in the application's package at runtime, so the font resource must
            // keep exactly this name.
            int styleResId = ComposeBaseApplication.instance.getResources().getIdentifier(boldName, "font", ComposeBaseApplication.instance.getPackageName());

            Typeface typeface = ResourcesCompat.getFont(getContext(), styleResId);
            // Replaces the whole typeface, so the bold look comes from the font file rather than
            // from a style flag.
            setTypeface(typeface);
        }
    }
}
