/*
 * Draws a run of text as a pill: a rounded rectangle in bgColor with the text drawn over it in
 * textColor, in place of the run's normal drawing.
 */
package net.caldetia.pro.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves 60 px beyond the text width: 20 px of padding on each side inside the pill and
        // a 20 px gap after it. Text 100 px wide takes 160 px.
        return (int) paint.measureText(text, start, end) + 60;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setColor(bgColor);
        // The pill runs from x to x plus the text width plus 40, and is inset from top and bottom
        // by the font descent.
        RectF rectF = new RectF(x, top + metrics.descent, (int) paint.measureText(text, start, end) + 40 + x, bottom - metrics.descent);
        canvas.drawRoundRect(rectF, 30f, 30f, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 20f, y - metrics.descent / 2f, paint);
        // The paint is shared with the rest of the line, so its original color is put back.
        paint.setColor(color);
    }
}
