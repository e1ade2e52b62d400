// Stand-in for Android-PickerView 4.1's WheelView: a vertical wheel of text items. It draws the items around the
// selected one, the selected one dark between two divider lines, and a drag moves the selection by whole items.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private String label = "";
    private boolean centerLabel = true;
    private int currentItem;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private int dividerColor = Color.LTGRAY;
    private float downY;
    private float dragOffset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setItems(List<String> items) {
        this.items = items;
        setCurrentItem(currentItem);
        requestLayout();
    }

    /** The label follows every item, or only the selected one when centerOnly is true. */
    public void setLabel(String label, boolean centerOnly) {
        this.label = label == null ? "" : label;
        this.centerLabel = centerOnly;
        invalidate();
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, paint.measureText(item + label));
        }
        int width = (int) textWidth + Math.abs(textXOffset) * 2 + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Items are drawn flat, at equal spacing, whereas the library's wheel draws them along a
     * curve, scaled toward the top and bottom edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f + textXOffset;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        float position = currentItem - dragOffset / itemHeight;
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - position) * itemHeight;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            boolean selected = Math.abs(i - position) < 0.5f;
            paint.setColor(selected ? 0xFF2a2a2a : 0xFFa8a8a8);
            String text = selected || !centerLabel ? items.get(i) + label : items.get(i);
            canvas.drawText(text, x, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release snaps to the nearest whole item and the wheel stops there, whereas the
                // library's wheel keeps scrolling with inertia after a fling and can wrap past the
                // ends when it is set to be cyclic.
                setCurrentItem(Math.round(currentItem - dragOffset / itemHeight()));
                dragOffset = 0;
                return true;
            default:
                return true;
        }
    }
}
