/*
 * Draws a rounded track with a circular handle whose horizontal offset follows the finger, and
 * turns a touch sequence into listener calls. The offset stays between 0 and width minus height,
 * so the handle's diameter is the view height and it stops flush with the right end. A down on the
 * handle arms dragging, and each move updates the offset and reports the fraction. An up or cancel
 * ends the drag and either reports unlock, or aborts and animates the handle back.
 */
package com.galveno.discover.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-unlock bar: a round handle at the left end of a track. Touching the handle reports
 * onTouchLockArea, dragging it to the right reports the slid fraction (0..1), and letting go past
 * UNLOCK_PERCENT reports onSlideToUnlock; letting go earlier reports onSlideAbort and the handle
 * slides back.
 */
public class TouchToUnLockView extends View {

    /**
     * Compared with percent() on release: a 500 by 100 view has a maxOffset of 400, so releasing
     * at an offset of 320 or more unlocks.
     */
    private static final float UNLOCK_PERCENT = 0.8f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    private OnTouchToUnlockListener listener;
    /**
     * True only between a down on the handle and the matching up or cancel; moves and ups without
     * it are refused.
     */
    private boolean dragging;
    /**
     * Holds the finger x minus the offset at the down event, so the handle keeps its grip point
     * instead of jumping under the finger.
     */
    private float downX;
    private float offset;

    public TouchToUnLockView(Context context) {
        this(context, null);
    }

    public TouchToUnLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchToUnLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0x66000000);
        handlePaint.setColor(Color.WHITE);
    }

    public void setOnTouchToUnlockListener(OnTouchToUnlockListener listener) {
        this.listener = listener;
    }

    private float maxOffset() {
        return Math.max(0, getWidth() - getHeight());
    }

    private float percent() {
        float max = maxOffset();
        // A view no wider than it is tall has no room to slide, so this reports 0 rather than
        // dividing by zero.
        return max == 0 ? 0 : offset / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        trackRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);
        // The handle is drawn at 85% of the track radius, leaving a ring of track visible around
        // it.
        canvas.drawCircle(radius + offset, radius, radius * 0.85f, handlePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the handle starts a slide.
                if (event.getX() > offset + getHeight()) {
                    return false;
                }
                dragging = true;
                downX = event.getX() - offset;
                if (listener != null) {
                    listener.onTouchLockArea();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                // Clamped to the range 0 to maxOffset: with downX 30, a finger at 250 gives an
                // offset of 220.
                offset = Math.min(maxOffset(), Math.max(0, event.getX() - downX));
                if (listener != null) {
                    listener.onSlidePercent(percent());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // A cancel never unlocks, even past the threshold.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && percent() >= UNLOCK_PERCENT) {
                    if (listener != null) {
                        listener.onSlideToUnlock();
                    }
                } else {
                    if (listener != null) {
                        listener.onSlideAbort();
                    }
                    slideBack();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void slideBack() {
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public interface OnTouchToUnlockListener {
        void onTouchLockArea();

        void onSlidePercent(float percent);

        void onSlideToUnlock();

        void onSlideAbort();
    }
}
