/*
 * Draws a list of strings one row apart around the selected item, shifted by scrollY while a
 * finger drags. A release rounds the drag to whole rows, moves the selection by that many and
 * clears scrollY, so the wheel always settles on an item. setSeletion is the one place the
 * selection changes, and it clamps the index into the list.
 */
package com.dorrivan.ufreeze.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorrivan.ufreeze.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的选择器：拖动时滚动，松手后停在最近的一项，选中项显示在中间。
 */
public class WheelView extends View {
    /**
     * The number of rows the measured height leaves room for.
     */
    private static final int VISIBLE_ITEMS = 3;
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;
    /**
     * How far the list is dragged from the selected item, in pixels.
     */
    private float scrollY;
    private float downY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(getResources().getDimension(R.dimen.wheel_view_font_size));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFFFFFFFF);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        setSeletion(0);
    }

    public void setSeletion(int position) {
        // An empty list gives min(position, -1) = -1 and then 0, so selectedIndex stays 0.
        selectedIndex = Math.max(0, Math.min(position, items.size() - 1));
        scrollY = 0;
        invalidate();
    }

    /**
     * The selected item, or "" when there are no items.
     */
    public String getSeletedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    private float getItemHeight() {
        // A row is twice the text size: text of 24 pixels gives 48-pixel rows and a 144-pixel
        // view.
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // scrollY holds the whole drag since touch-down, not the step since the last move.
                scrollY = event.getY() - downY;
                invalidate();
                return true;
            // Example: with 48-pixel rows, a 100-pixel drag up gives round(-2.08) = -2, so the
            // selection moves two items on.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging down shows earlier items, so the selection moves back.
                setSeletion(selectedIndex - Math.round(scrollY / getItemHeight()));
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f + scrollY;
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - selectedIndex) * itemHeight;
            // Rows lying more than one row beyond the top or bottom edge are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Only the settled selection is drawn opaque; during a drag every row is dimmed.
            paint.setAlpha(i == selectedIndex && scrollY == 0 ? 255 : 110);
            canvas.drawText(items.get(i), getWidth() / 2f, y + baseline, paint);
        }
    }
}
