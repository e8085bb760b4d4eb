// Stand-in for SimplifySpan (iwgang, com.iwgang:simplifyspan): a text label drawn on a rounded background.
package cn.iwgang.simplifyspan.unit;

import cn.iwgang.simplifyspan.other.SpecialGravity;

/**
 * Holds a label's text, colours and px sizes for SimplifySpanBuild to read when measuring and
 * painting. Only radius, paddings and gravity can change after construction, and gravity starts at
 * BOTTOM.
 */
public class SpecialLabelUnit {
    final String text;
    final int labelTextColor;
    final float labelTextSize;
    final int labelBgColor;
    float labelBgRadius;
    int padding;
    int paddingLeft;
    int paddingRight;
    int gravity = SpecialGravity.BOTTOM;

    /** labelTextSize in px. */
    public SpecialLabelUnit(String text, int labelTextColor, float labelTextSize, int labelBgColor) {
        this.text = text;
        this.labelTextColor = labelTextColor;
        this.labelTextSize = labelTextSize;
        this.labelBgColor = labelBgColor;
    }

    public String getText() {
        return text;
    }

    public SpecialLabelUnit setLabelBgRadius(float radius) {
        this.labelBgRadius = radius;
        return this;
    }

    /** Space between the label's background edge and its text, on every side not set alone. */
    public SpecialLabelUnit setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public SpecialLabelUnit setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public SpecialLabelUnit setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    public SpecialLabelUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public float getLabelBgRadius() { return labelBgRadius; }
    public int getPadding() { return padding; }
    public int getPaddingLeft() { return paddingLeft; }
    public int getPaddingRight() { return paddingRight; }
    public int getGravity() { return gravity; }
    public int getLabelTextColor() { return labelTextColor; }
    public float getLabelTextSize() { return labelTextSize; }
    public int getLabelBgColor() { return labelBgColor; }
}
