/*
 * Draws a slide-to-unlock bar: the background, centred text, an end icon on the right and a thumb
 * placed by offset. A touch that starts on the thumb drags it, and on release the progress, which
 * is offset as a percentage of the track, decides between finishing and sliding back. Finishing
 * calls complete, after an animation to the end when autocomplete is set, and the view then
 * refuses touches until reset. setOffset is the one place offset changes; it clamps the value and
 * reports progress to the change listener.
 */
package com.dorrivan.ufreeze.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorrivan.ufreeze.R;

/**
 * 滑动解锁条：拖动滑块超过成功比例后松手即完成，否则滑回起点。
 */
public class SlideView extends View {
    private Drawable slideSrc;
    private Drawable endSrc;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private String slideText;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int successPercent;
    private boolean autocomplete;
    /**
     * Length in milliseconds of both the slide-back animation and the autocomplete animation.
     */
    private int duration;

    /**
     * The thumb's distance from its start, 0 to getMaxOffset().
     */
    private float offset;
    /**
     * downX and downOffset record the finger position and thumb position at touch-down, and moves
     * are measured from them.
     */
    private float downX;
    private float downOffset;
    private boolean dragging;
    /**
     * Set on a successful release; touches are refused until reset clears it.
     */
    private boolean finished;
    private ValueAnimator animator;
    private OnFinishListener onFinishListener;
    private OnChangeListener onChangeListener;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideData);
        Drawable slideBackground = a.getDrawable(R.styleable.SlideData_slideBackground);
        slideSrc = a.getDrawable(R.styleable.SlideData_slideSrc);
        endSrc = a.getDrawable(R.styleable.SlideData_endSrc);
        // The general margin is the fallback for each side that has no margin of its own.
        int margin = a.getDimensionPixelSize(R.styleable.SlideData_slideSrcMargin, 0);
        marginLeft = a.getDimensionPixelSize(R.styleable.SlideData_slideSrcMarginLeft, margin);
        marginTop = a.getDimensionPixelSize(R.styleable.SlideData_slideSrcMarginTop, margin);
        marginRight = a.getDimensionPixelSize(R.styleable.SlideData_slideSrcMarginRight, margin);
        marginBottom = a.getDimensionPixelSize(R.styleable.SlideData_slideSrcMarginBottom, margin);
        slideText = a.getString(R.styleable.SlideData_slideText);
        textPaint.setColor(a.getColor(R.styleable.SlideData_slideTextColor, 0xFFFFFFFF));
        textPaint.setTextSize(a.getDimension(R.styleable.SlideData_slideTextSize, 24));
        textPaint.setTextAlign(Paint.Align.CENTER);
        successPercent = a.getInt(R.styleable.SlideData_slideSuccessPercent, 90);
        autocomplete = a.getBoolean(R.styleable.SlideData_slideAutocomplete, true);
        duration = a.getInt(R.styleable.SlideData_duration, 300);
        a.recycle();
        if (slideBackground != null) {
            setBackground(slideBackground);
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Puts the thumb back at the start, ready to slide again.
     */
    public void reset() {
        if (animator != null) {
            // Cancelling stops a pending autocomplete from running complete after the reset.
            animator.cancel();
        }
        finished = false;
        dragging = false;
        setOffset(0);
    }

    private int getThumbSize() {
        return Math.max(0, getHeight() - marginTop - marginBottom);
    }

    private float getMaxOffset() {
        // The track length the thumb can travel, at least 1 so that getProgress never divides by
        // zero. Example: a width of 400, margins of 10 and a height of 60 give a 40-pixel thumb
        // and a track of 340.
        return Math.max(1, getWidth() - marginLeft - marginRight - getThumbSize());
    }

    private int getProgress() {
        // Example: an offset of 306 out of 340 gives round(90.0) = 90, which is enough for the
        // default success percentage.
        return Math.round(offset * 100 / getMaxOffset());
    }

    private void setOffset(float value) {
        offset = Math.max(0, Math.min(value, getMaxOffset()));
        if (onChangeListener != null) {
            onChangeListener.onProgressChanged(getProgress());
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (finished || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float thumbLeft = marginLeft + offset;
                // Only a press inside the thumb's horizontal span starts a drag; returning false
                // then means the view receives no more of this gesture.
                dragging = event.getX() >= thumbLeft && event.getX() <= thumbLeft + getThumbSize();
                if (dragging && animator != null) {
                    // Grabbing the thumb while it slides back stops the animation, so the finger
                    // takes over.
                    animator.cancel();
                }
                downX = event.getX();
                downOffset = offset;
                return dragging;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    // The move is measured from touch-down, so the thumb keeps its distance from
                    // the finger.
                    setOffset(downOffset + event.getX() - downX);
                }
                return dragging;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (onChangeListener != null) {
                    onChangeListener.onStopChanged();
                }
                // finished is set before any animation, so touches during the run to the end are
                // refused.
                if (getProgress() >= successPercent) {
                    finished = true;
                    if (autocomplete) {
                        animateTo(getMaxOffset(), this::complete);
                    } else {
                        complete();
                    }
                } else {
                    // Below the success percentage the thumb slides back, and finished stays
                    // false.
                    animateTo(0, null);
                }
                return true;
            }
        }
        return false;
    }

    private void complete() {
        // Snaps to the end in case no animation ran, then tells both listeners.
        setOffset(getMaxOffset());
        if (onChangeListener != null) {
            onChangeListener.onComplete();
        }
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    private void animateTo(float target, Runnable end) {
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // Android calls onAnimationEnd after a cancel as well, so this flag keeps end from
                // running.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int thumb = getThumbSize();
        if (slideText != null) {
            // Shifts the baseline by half of ascent plus descent, so the text sits centred
            // vertically.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(slideText, getWidth() / 2f, y, textPaint);
        }
        if (endSrc != null) {
            int right = getWidth() - marginRight;
            endSrc.setBounds(right - thumb, marginTop, right, marginTop + thumb);
            endSrc.draw(canvas);
        }
        if (slideSrc != null) {
            // The thumb is drawn after the end icon, so it covers the icon when it reaches the
            // end.
            int left = marginLeft + Math.round(offset);
            slideSrc.setBounds(left, marginTop, left + thumb, marginTop + thumb);
            slideSrc.draw(canvas);
        }
    }
}
