/*
 * Freehand drawing view that paints strokes into an offscreen bitmap and copies that bitmap to the
 * screen on each draw. onMeasure creates the bitmap and its canvas. Touch events extend a single
 * quadratic path and draw it into that canvas with the current paint. setPaintModel switches
 * between drawing, clearing pixels and ignoring touches. Because strokes live in the bitmap,
 * onDraw needs onMeasure to have run first.
 */
package com.dorrivan.ufreeze.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaintView extends View {
    protected Canvas mBufferCanvas;
    protected Paint mPaint;
    private Path mPath;
    /**
     * Pairs each created paint with its path, keeping insertion order.
     */
    private Map<Paint, Path> paintPath;
    private Bitmap mBufferBitmap;
    private PaintModel paintModel;
    /**
     * Last touch point, used as the control point of the next quadratic segment.
     */
    private float preX = 0;
    private float preY = 0;
    /**
     * ARGB value with full alpha and only the blue channel set.
     */
    private int DEFAULT_PAINT_COLOR = 0xFF0000ff;
    private float DEFAULT_STROKE_WIDTH = 10;

    public enum PaintModel {
        painting,
        erase,
        unableEdit
    }

    public PaintView(Context context) {
        super(context);
        paintModel = PaintModel.painting;
        init();
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintModel = PaintModel.painting;
        init();
    }

    public PaintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintModel = PaintModel.painting;
        init();
    }

    public PaintView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paintModel = PaintModel.painting;
        init();
    }

    public void setPaintModel(PaintModel paintModel) {
        this.paintModel = paintModel;
        // CLEAR makes each stroke wipe the bitmap's pixels to transparent. unableEdit leaves the
        // xfermode unchanged and is handled in onTouchEvent instead.
        if (PaintModel.erase == paintModel) {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (PaintModel.painting == paintModel) {
            mPaint.setXfermode(null);
        }
    }

    private void init() {
        paintPath = new LinkedHashMap<>();
        createPaintAndPath(DEFAULT_PAINT_COLOR, DEFAULT_STROKE_WIDTH);
        // Transparent, so that erased pixels reveal whatever lies behind the view.
        setBackgroundColor(Color.TRANSPARENT);

    }

    private void createPaintAndPath(int color, float strokeWidth) {
        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(strokeWidth);
        paintPath.put(mPaint, mPath);
    }

    /**
     * 修改当前画笔的颜色和粗细
     *
     * @param color 画笔颜色
     * @param strokeWidth 画笔粗细
     */
    public void changePaint(int color, float strokeWidth) {
        // Changes the shared paint in place, so only segments drawn afterwards use the new colour
        // and width; an eraser xfermode, if one is set, stays in effect.
        mPaint.setColor(color);
        mPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the buffer is drawn; if onMeasure has not yet created it, mBufferBitmap is null
        // here.
        canvas.drawBitmap(mBufferBitmap, 0, 0, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recreated only when a pass measures more than the bitmap holds, so the repeated passes of
        // a relayout keep the drawing. A measured size of zero makes createBitmap throw.
        if (mBufferBitmap == null || mBufferBitmap.getWidth() < getMeasuredWidth()
                || mBufferBitmap.getHeight() < getMeasuredHeight()) {
            mBufferBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            mBufferCanvas = new Canvas(mBufferBitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hands the event to the default View handling, so nothing is drawn.
        if (PaintModel.unableEdit == paintModel) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Starts a new contour at the touch point.
                mPath.moveTo(x, y);
                preX = x;
                preY = y;
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Clearing the path on lift keeps the next stroke from redrawing this one; its
                // pixels already sit in the buffer.
                mPath.reset();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Curves from the previous point to the new one, using the previous point as the
                // control point: a move to (20,15) after (10,10) adds quadTo(10,10,20,15). The
                // whole path is redrawn on every move, so earlier segments are painted again.
                mPath.quadTo(preX, preY, x, y);
                mBufferCanvas.drawPath(mPath, mPaint);
                invalidate();
                preX = x;
                preY = y;
            }

            // ACTION_MOVE has no break and falls through to here, which only breaks.
            default:
                break;
        }
        // Runs for every handled event, including down and up, so the view redraws even when
        // nothing new was painted.
        invalidate();
        return true;
    }

}
