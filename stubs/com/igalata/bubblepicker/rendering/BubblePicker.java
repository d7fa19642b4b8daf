// Stand-in for Bubble-Picker's BubblePicker (com.igalata.bubblepicker, not served by the registry),
// written from this app's callers (KeywordActivityFragment, layout fragment_keyword). The library
// draws floating bubbles with OpenGL and a physics engine; that renderer is not rebuilt. This is a
// plain view: each adapter item is a round, tappable bubble with its title, gradient colour and
// background image, laid out in centred rows. A tap selects a bubble (or deselects a selected one)
// and tells the listener.
package com.igalata.bubblepicker.rendering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import com.igalata.bubblepicker.BubblePickerListener;
import com.igalata.bubblepicker.adapter.BubblePickerAdapter;
import com.igalata.bubblepicker.model.BubbleGradient;
import com.igalata.bubblepicker.model.PickerItem;

public class BubblePicker extends ViewGroup {

    private static final ViewOutlineProvider ROUND = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    };

    private BubblePickerListener mListener;
    private int mBubbleSize = 50;
    private int mDiameter;
    private int mColumns = 1;

    public BubblePicker(Context context) {
        super(context);
    }

    public BubblePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes one bubble per item of the adapter, in its order. */
    public void setAdapter(BubblePickerAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getTotalCount(); i++) {
            addView(newBubble(adapter.getItem(i)));
        }
    }

    public void setListener(BubblePickerListener listener) {
        mListener = listener;
    }

    /** Relative bubble size, 1 (smallest) to 100; bubbles also shrink so that all fit. */
    public void setBubbleSize(int bubbleSize) {
        mBubbleSize = Math.max(1, Math.min(100, bubbleSize));
        requestLayout();
    }

    /** The library resumes its GL renderer here; this plain view has nothing to resume. */
    public void onResume() {
    }

    /** The library pauses its GL renderer here; this plain view has nothing to pause. */
    public void onPause() {
    }

    private View newBubble(final PickerItem item) {
        final TextView bubble = new TextView(getContext());
        bubble.setText(item.getTitle());
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(item.getTextColor() != null ? item.getTextColor() : Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bubble.setMaxLines(2);
        bubble.setEllipsize(TextUtils.TruncateAt.END);

        GradientDrawable fill = new GradientDrawable();
        fill.setShape(GradientDrawable.OVAL);
        BubbleGradient gradient = item.getGradient();
        if (gradient != null) {
            fill.setOrientation(gradient.getDirection() == BubbleGradient.VERTICAL
                    ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT);
            fill.setColors(new int[]{gradient.getStartColor(), gradient.getEndColor()});
        } else {
            fill.setColor(Color.GRAY);
        }
        Drawable image = item.getBackgroundImage();
        if (image != null) {
            // The colour lies over the image, half see-through, so the title stays readable.
            fill.setAlpha(0xA0);
            bubble.setBackground(new LayerDrawable(new Drawable[]{image, fill}));
        } else {
            bubble.setBackground(fill);
        }
        bubble.setOutlineProvider(ROUND);
        bubble.setClipToOutline(true);

        bubble.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !v.isSelected();
                v.setSelected(selected);
                v.setScaleX(selected ? 1.2f : 1f);
                v.setScaleY(selected ? 1.2f : 1f);
                if (mListener == null) {
                    return;
                }
                if (selected) {
                    mListener.onBubbleSelected(v, item);
                } else {
                    mListener.onBubbleDeselected(item);
                }
            }
        });
        return bubble;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        int diameter = Math.max(1, Math.min(width, height) * (20 + mBubbleSize) / 160);
        int columns = Math.max(1, width / diameter);
        while (diameter > 1 && height > 0 && (count + columns - 1) / columns * diameter > height) {
            diameter = diameter * 9 / 10;
            columns = Math.max(1, width / diameter);
        }
        mDiameter = diameter;
        mColumns = columns;
        int spec = MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int rows = (count + mColumns - 1) / mColumns;
        int top = Math.max(0, (b - t - rows * mDiameter) / 2);
        for (int i = 0; i < count; i++) {
            int row = i / mColumns;
            int inRow = Math.min(mColumns, count - row * mColumns);
            int left = (r - l - inRow * mDiameter) / 2 + (i % mColumns) * mDiameter;
            int y = top + row * mDiameter;
            getChildAt(i).layout(left, y, left + mDiameter, y + mDiameter);
        }
    }
}
