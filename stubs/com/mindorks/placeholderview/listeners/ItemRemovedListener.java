// Stand-in for PlaceHolderView's ItemRemovedListener (com.mindorks.placeholderview, not served by
// the registry), written from this app's caller, LockScreenActivityFragment.
package com.mindorks.placeholderview.listeners;

public interface ItemRemovedListener {

    /**
     * A card left the deck; count is the number of cards still in it.
     */
    void onItemRemoved(int count);

    /**
     * For ad cards of the app's build of the library. This stand-in holds no ad cards, so it never
     * calls it.
     */
    void onDestroyAd(Object ad);
}
