// Stand-in for PlaceHolderView's SwipeDirection (com.mindorks.placeholderview, not served by the
// registry), written from this app's resolvers in lock/view: the way a card is dragged or thrown.
package com.mindorks.placeholderview;

public enum SwipeDirection {
    TOP(0, -1), LEFT(-1, 0), BOTTOM(0, 1), RIGHT(1, 0),
    RIGHT_TOP(1, -1), RIGHT_BOTTOM(1, 1), LEFT_TOP(-1, -1), LEFT_BOTTOM(-1, 1);

    /** Sign of the move on each axis (screen coordinates: y grows downwards). */
    final int x;
    final int y;

    SwipeDirection(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The direction of a move by (dx, dy) pixels; an axis counts only past its threshold. Null when
     * neither does.
     */
    static SwipeDirection of(float dx, float dy, float horizontalThreshold, float verticalThreshold) {
        int x = Math.abs(dx) > horizontalThreshold ? (dx > 0 ? 1 : -1) : 0;
        int y = Math.abs(dy) > verticalThreshold ? (dy > 0 ? 1 : -1) : 0;
        for (SwipeDirection direction : values()) {
            if (direction.x == x && direction.y == y) {
                return direction;
            }
        }
        return null;
    }

    /** Thrown right or straight up counts as "swipe in" (accept), left or down as "swipe out". */
    boolean isIn() {
        return x > 0 || (x == 0 && y < 0);
    }
}
