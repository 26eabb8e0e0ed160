/*
 * Bundles two SwipeTracker instances that each keep their own pointer, times and direction.
 */
package app.hud;

public final class SwipeTrackers {

    /**
     * Two independent swipe trackers
     */
    public SwipeTracker primaryTracker = new SwipeTracker();
    public SwipeTracker secondaryTracker = new SwipeTracker();

    public SwipeTrackers() {
    }

}
