// Stand-in for Bubble-Picker's BubblePickerAdapter (com.igalata.bubblepicker, not served by the
// registry), written from this app's caller, KeywordActivityFragment: the picker's items.
package com.igalata.bubblepicker.adapter;

import com.igalata.bubblepicker.model.PickerItem;

public interface BubblePickerAdapter {

    int getTotalCount();

    PickerItem getItem(int position);
}
