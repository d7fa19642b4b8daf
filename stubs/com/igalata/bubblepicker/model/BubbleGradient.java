// Stand-in for Bubble-Picker's BubbleGradient (com.igalata.bubblepicker, not served by the
// registry), written from this app's caller, KeywordActivityFragment: a bubble's fill colours.
package com.igalata.bubblepicker.model;

public class BubbleGradient {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mStartColor;
    private final int mEndColor;
    private final int mDirection;

    public BubbleGradient(int startColor, int endColor, int direction) {
        mStartColor = startColor;
        mEndColor = endColor;
        mDirection = direction;
    }

    public int getStartColor() {
        return mStartColor;
    }

    public int getEndColor() {
        return mEndColor;
    }

    /** HORIZONTAL (left to right) or VERTICAL (top to bottom). */
    public int getDirection() {
        return mDirection;
    }
}
