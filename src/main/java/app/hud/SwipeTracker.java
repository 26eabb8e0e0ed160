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
    public int mMinRise;

    /**
     * Minimum sideways swipe distance
     */
    public int mMinDistance;

    /**
     * Direction of swipe
     */
    public int mDirection = 0;

    /**
     * Id of the tracked pointer; reset restores 444444, which no pointer has
     */
    public int mPointerId = 444444;

    /**
     * Sets mDirection only for a quick upward swipe: under 125 between start and end, rising more
     * than mMinRise, and moving sideways more than mMinDistance. 2 means right and 1 means left;
     * otherwise the previous value stays. For example, y going from 500 to 380 with mMinRise 100
     * qualifies.
     */
    public void detectSwipe(int x, int y) {

        if (mEndTime - mStartTime < 125) {

            if (y < mLastY && mLastY - y > mMinRise) {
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
     * Forgets the pointer and clears the direction and both times.
     */
    public void reset() {
        mPointerId = 444444;
        mDirection = 0;
        mEndTime = 0;
        mStartTime = 0;

    }

}
