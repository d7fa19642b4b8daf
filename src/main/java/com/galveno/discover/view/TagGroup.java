/*
 * Lays out TextView tags like wrapping text. setTags replaces all children with one styled
 * TextView per string. onMeasure sizes the group by simulating the line breaks, and onLayout
 * places the children with the same break test, using one spacing between neighbours and between
 * lines. Both skip GONE children, so hidden tags take no room.
 */
package com.galveno.discover.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A flow of tappable tags: tags fill a line left to right and wrap to the next line. A tap
 * reports the tag's index in the array given to setTags.
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    private OnTagClickListener onTagClickListener;
    private final int spacing;
    private final int padding;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing is both the horizontal gap between tags and the vertical gap between lines.
        // Padding is each tag's inner padding, doubled horizontally.
        spacing = dp(8);
        padding = dp(6);
    }

    private int dp(int value) {
        // The cast truncates rather than rounds: at density 1.5, dp(6) is 9, while at density 1.33
        // it is 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setTags(String... tags) {
        // Existing tags are dropped first, so reported positions always index into the newest
        // array.
        removeAllViews();
        for (int i = 0; i < tags.length; i++) {
            // Copied into a final local so each click listener reports its own index.
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(tags[i]);
            tag.setGravity(Gravity.CENTER);
            tag.setTextColor(Color.DKGRAY);
            tag.setPadding(padding * 2, padding, padding * 2, padding);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(16));
            background.setStroke(dp(1), Color.GRAY);
            tag.setBackground(background);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it can be set before or after setTags.
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(position);
                    }
                }
            });
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps, and all tags share one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag alone on its line is never wrapped, even when wider than maxLineWidth, so an
            // oversized tag sits by itself on a line.
            if (lineWidth > 0 && lineWidth + spacing + w > maxLineWidth) {
                // Closing a line adds its tallest child plus one spacing; the last line is added
                // after the loop without trailing spacing.
                height += lineHeight + spacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // Example with no padding: AT_MOST 300 with lines at most 180 wide measures 180, while
        // EXACTLY always takes widthSize.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A test matching onMeasure's: x beyond the left padding means the line already holds
            // a tag, so a line's first tag is placed even when it overflows.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
