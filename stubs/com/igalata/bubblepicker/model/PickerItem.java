// Stand-in for Bubble-Picker's PickerItem (com.igalata.bubblepicker, not served by the registry),
// written from this app's caller, KeywordActivityFragment: one bubble. devName is the app's own
// key for the item (the keyword's name), handed back on selection.
package com.igalata.bubblepicker.model;

import android.graphics.drawable.Drawable;

public class PickerItem {

    private String mTitle;
    private String mDevName;
    private BubbleGradient mGradient;
    private Integer mTextColor;
    private Drawable mBackgroundImage;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDevName() {
        return mDevName;
    }

    public void setDevName(String devName) {
        mDevName = devName;
    }

    public BubbleGradient getGradient() {
        return mGradient;
    }

    public void setGradient(BubbleGradient gradient) {
        mGradient = gradient;
    }

    public Integer getTextColor() {
        return mTextColor;
    }

    public void setTextColor(Integer textColor) {
        mTextColor = textColor;
    }

    public Drawable getBackgroundImage() {
        return mBackgroundImage;
    }

    public void setBackgroundImage(Drawable backgroundImage) {
        mBackgroundImage = backgroundImage;
    }
}
