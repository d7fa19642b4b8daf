// Stand-in for Bubble-Picker's BubblePickerListener (com.igalata.bubblepicker, not served by the
// registry), written from this app's caller, KeywordActivityFragment.
package com.igalata.bubblepicker;

import android.view.View;

import com.igalata.bubblepicker.model.PickerItem;

public interface BubblePickerListener {

    /** A bubble was tapped and is now selected; view is the bubble. */
    void onBubbleSelected(View view, PickerItem item);

    /** A selected bubble was tapped again and is no longer selected. */
    void onBubbleDeselected(PickerItem item);
}
