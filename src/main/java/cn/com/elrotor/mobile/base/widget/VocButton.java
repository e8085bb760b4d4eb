/*
 * A Button that, when the application instance exists and reports a test build, replaces its
 * typeface with one of two bundled fonts picked by boldness. Each constructor hands its attributes
 * to setThisTypeface only after super has applied them.
 */
package cn.com.elrotor.mobile.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.com.elrotor.composebase.ComposeBaseApplication;

@SuppressLint(value = "AppCompatCustomView")
public class VocButton extends Button {
    public VocButton(Context context) {
        super(context);
        setThisTypeface(null);
    }

    public VocButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setThisTypeface(attrs);
    }

    public VocButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThisTypeface(attrs);
    }

    public VocButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setThisTypeface(attrs);
    }

    /**
     * Public, so it can be called again after construction; with null attributes it decides
     * boldness from whatever typeface is current at that moment.
     */
    public void setThisTypeface(AttributeSet attributeSet) {
        setIncludeFontPadding(false);    //去除字体内边距
        if (ComposeBaseApplication.instance != null &&
                ComposeBaseApplication.instance.isTestBuild()) {
            boolean isBold = false;
            if (null != attributeSet) {
                // Bold only when the tag's own android:textStyle equals 1. For example "bold" maps
                // to the bold font, but "bold|italic" gives 3 and maps to the regular font. A
                // textStyle supplied through a style or theme reads as 0.
                isBold = 1 == attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
            } else {
                isBold = this.getTypeface().isBold();
            }

            String boldName = "fzbiaoysk";
            if (isBold) {
                boldName = "fzcysk";
            }
            // The name is resolved against the application's package at runtime, so a font
            // resource with exactly that name has to exist there.
            int styleResId = ComposeBaseApplication.instance.getResources().getIdentifier(boldName, "font", ComposeBaseApplication.instance.getPackageName());

            Typeface typeface = ResourcesCompat.getFont(getContext(), styleResId);
            // The whole typeface is replaced, and boldness comes only from which font file was
            // chosen.
            this.setTypeface(typeface);
        }
    }
}
