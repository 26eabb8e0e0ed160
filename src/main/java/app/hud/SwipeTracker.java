package app.hud;

public final class SwipeTracker {

    /**
     * Last x-position of swipe
     */
    public int mLastX;

    /**
     * Last y-position of swipe
     */
    public int mLastY;

    /**
     * Events start time
     */
    public long mStartTime = 0;

    /**
     * Event end time
     */
    public long mEndTime = 0;

    /**
     * Minimum upward swipe distance
     */
    public int mMinSpeed;

    /**
     * Minimum sideways swipe distance
     */
    public int mMinDistance;

    /**
     * Direction of swipe
     */
    public int mDirection = 0;

    /**
     * Idle marker, restored on reset
     */
    public int idleMarker = 444444;

    /**
     * Sets mDirection only for a quick upward swipe: under 125 between start and end, rising more
     * than mMinSpeed, and moving sideways more than mMinDistance. 2 means right and 1 means left;
     * otherwise the previous value stays. For example, y going from 500 to 380 with mMinSpeed 100
     * qualifies.
     */
    public void detectSwipe(int x, int y) {

        if (mEndTime - mStartTime < 125) {

            if (y < mLastY && mLastY - y > mMinSpeed) {
                //Right Swipe
                if (x > mLastX) {
                    if (x - mLastX > mMinDistance) {
                        mDirection = 2;
                    }

                } else if (x < mLastX) {
                    //Left Swipe
                    if (mLastX - x > mMinDistance) {
                        mDirection = 1;
                    }

                }

            }

        }

    }

    /**
     * Restores the idle marker and clears the direction and both times.
     */
    public void reset() {
        idleMarker = 444444;
        mDirection = 0;
        mEndTime = 0;
        mStartTime = 0;

    }

}
