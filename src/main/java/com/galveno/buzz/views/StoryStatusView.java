package com.galveno.buzz.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Segmented progress bar of the story viewer: one segment per story, each filled over the story
 * duration. A filled segment moves on to the next one (onNext) or, after the last, ends
 * (onComplete); skip and reverse jump, pause and togglePause hold the running segment.
 */
public class StoryStatusView extends View {
    private static final float GAP_DP = 4f;
    private static final long FRAME_MS = 50L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int storiesCount = 1;
    private long storyDuration = 4000L;
    private int current;
    /** Time the current segment has run, and when it was last counted while running. */
    private long elapsed;
    private long lastTick;
    private boolean running;
    private boolean paused;
    private UserInteractionListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            count();
            if (elapsed >= storyDuration) {
                finishSegment();
            } else {
                invalidate();
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public StoryStatusView(Context context) {
        super(context);
    }

    public StoryStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStoriesCount(int storiesCount) {
        this.storiesCount = storiesCount;
        invalidate();
    }

    public void setStoryDuration(long duration) {
        this.storyDuration = duration;
    }

    public void setUserInteractionListener(UserInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the current segment from its beginning.
     */
    public void playStories() {
        start(current);
        if (listener != null) listener.onVideoPlay();
    }

    /**
     * Ends the current segment at once: the next story, or completion after the last.
     */
    public void skip() {
        finishSegment();
    }

    /**
     * Goes back one story (or restarts the first) and reports it.
     */
    public void reverse() {
        if (current > 0) current--;
        start(current);
        if (listener != null) listener.onPrev();
    }

    public void pause() {
        stop();
        paused = true;
        if (listener != null) listener.onVideoPause();
    }

    public void togglePause() {
        if (!paused) {
            pause();
            return;
        }
        paused = false;
        run();
        if (listener != null) listener.onVideoPlay();
    }

    private void start(int index) {
        stop();
        current = index;
        elapsed = 0;
        paused = false;
        run();
    }

    private void run() {
        running = true;
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, FRAME_MS);
    }

    private void count() {
        long now = SystemClock.uptimeMillis();
        elapsed += now - lastTick;
        lastTick = now;
    }

    private void stop() {
        if (running) count();
        running = false;
        handler.removeCallbacks(tick);
    }

    private void finishSegment() {
        stop();
        elapsed = storyDuration;
        invalidate();
        if (listener == null) return;
        listener.onViedoStop();
        if (current + 1 < storiesCount) {
            start(current + 1);
            listener.onNext();
        } else {
            listener.onComplete();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = GAP_DP * getResources().getDisplayMetrics().density;
        float width = (getWidth() - gap * (storiesCount - 1)) / storiesCount;
        float progress = Math.min(1f, elapsed / (float) storyDuration);
        for (int i = 0; i < storiesCount; i++) {
            float left = i * (width + gap);
            paint.setColor(Color.GRAY);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
            float filled = i < current ? 1f : (i == current ? progress : 0f);
            paint.setColor(Color.WHITE);
            canvas.drawRect(left, 0, left + width * filled, getHeight(), paint);
        }
    }

    public interface UserInteractionListener {
        void onNext();

        void onPrev();

        void onComplete();

        void onVideoPlay();

        void onVideoPause();

        void onViedoStop();
    }
}
