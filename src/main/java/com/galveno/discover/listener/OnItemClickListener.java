/*
 * Callback that receives the adapter position of a tapped list row.
 */
package com.galveno.discover.listener;

public interface OnItemClickListener {
    void onItemClicked(int position);
}
