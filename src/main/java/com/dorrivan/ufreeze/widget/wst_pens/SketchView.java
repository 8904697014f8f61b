/*
 * Adds a three-mode enum, chosen by the sketchType attribute or by setMode, and hands the mode to
 * PaintView by its position in the enum. It also exposes the inherited paint's stroke width and
 * the buffer canvas.
 */
package com.dorrivan.ufreeze.widget.wst_pens;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.widget.PaintView;

/**
 * 画板：在 PaintView 上以画笔、橡皮擦或只读模式绘制。
 */
public class SketchView extends PaintView {

    public enum PaintModel {
        pen,
        eraser,
        unableEdit
    }

    public SketchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Sketch);
        // sketchType defaults to 0, which is pen; a value beyond 2 makes the constructor throw.
        setMode(PaintModel.values()[a.getInt(R.styleable.Sketch_sketchType, 0)]);
        a.recycle();
    }

    public void setMode(PaintModel model) {
        // Both enums list the same three modes in the same order.
        setPaintModel(PaintView.PaintModel.values()[model.ordinal()]);
    }

    public void setStrokeWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    /**
     * The canvas the drawing lives in; clearing it clears the drawing.
     */
    public Canvas getmCanvas() {
        return mBufferCanvas;
    }
}
