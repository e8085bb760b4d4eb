// Stand-in for SimplifySpan (iwgang, com.iwgang:simplifyspan): builds a SpannableStringBuilder from plain text
// and label units (each label drawn as a rounded box with its own text colour and size).
package cn.iwgang.simplifyspan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import cn.iwgang.simplifyspan.other.SpecialGravity;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;

/**
 * Collects text in one SpannableStringBuilder that build() returns itself, so later appends change
 * a result already built. Each label becomes a LabelSpan, a ReplacementSpan whose width is the
 * measured label text plus side padding. It paints its box and text itself and leaves the line's
 * font metrics unchanged.
 */
public class SimplifySpanBuild {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild(String text) {
        if (text != null) {
            builder.append(text);
        }
    }

    public SimplifySpanBuild append(String text) {
        builder.append(text);
        return this;
    }

    public SimplifySpanBuild append(SpecialLabelUnit unit) {
        int start = builder.length();
        builder.append(unit.getText());
        builder.setSpan(new LabelSpan(unit), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SimplifySpanBuild appendToFirst(SpecialLabelUnit unit) {
        builder.insert(0, unit.getText());
        builder.setSpan(new LabelSpan(unit), 0, unit.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }

    private static final class LabelSpan extends ReplacementSpan {
        private final SpecialLabelUnit unit;

        LabelSpan(SpecialLabelUnit unit) {
            this.unit = unit;
        }

        private int left() {
            // A side padding of 0 or less falls back to the shared padding.
            return unit.getPaddingLeft() > 0 ? unit.getPaddingLeft() : unit.getPadding();
        }

        private int right() {
            return unit.getPaddingRight() > 0 ? unit.getPaddingRight() : unit.getPadding();
        }

        private Paint labelPaint(Paint paint) {
            Paint p = new Paint(paint);
            if (unit.getLabelTextSize() > 0) {
                p.setTextSize(unit.getLabelTextSize());
            }
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(labelPaint(paint).measureText(text, start, end)) + left() + right();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = labelPaint(paint);
            Paint.FontMetrics fm = p.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float boxHeight = textHeight + 2 * unit.getPadding();
            float boxTop;
            switch (unit.getGravity()) {
                case SpecialGravity.TOP:
                    boxTop = top;
                    break;
                case SpecialGravity.CENTER:
                    boxTop = top + (bottom - top - boxHeight) / 2f;
                    break;
                default:
                    boxTop = bottom - boxHeight;
            }
            float width = p.measureText(text, start, end) + left() + right();
            if (unit.getLabelBgColor() != 0) {
                Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
                bg.setColor(unit.getLabelBgColor());
                canvas.drawRoundRect(new RectF(x, boxTop, x + width, boxTop + boxHeight),
                        unit.getLabelBgRadius(), unit.getLabelBgRadius(), bg);
            }
            p.setColor(unit.getLabelTextColor());
            canvas.drawText(text, start, end, x + left(), boxTop + unit.getPadding() - fm.ascent, p);
        }
    }
}
