package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.hoverboardcat.R;

/**
 * Holds the jump frames plus the jump's height, duration and position. The fields are public and
 * are driven from outside this class.
 */
public final class CatJumpAnimation {

    /**
     * Frame display order
     */
    public int mFrameOrder[] = {0, 1};
    public int mFrameCount = mFrameOrder.length;

    /**
     * Animation Frames
     */
    public Bitmap mFrames[] = new Bitmap[2];

    /**
     * Frame resource ids
     */
    public int mIdleMotion1Id[] = new int[mFrameCount];

    public int mFrameIndex = 0;

    public int mWidth;

    public float mElapsedTime = 0;
    public float mFrameInterval;

    public boolean mJumping;

    /**
     * Baseline jump values
     */
    public int mCatHeight;
    public int mBaseJumpTime;

    /**
     * Scaled jump values
     */
    public float mHeight;
    public float mTime;
    public float mGravity;
    public boolean mLanded;
    public boolean mFalling;

    public int mHighJumpY;
    public int mLowJumpY;

    /**
     * Cat jump variables
     */
    public int mPositionX;
    public int mPositionY;
    public int mNum;

    public CatJumpAnimation(Resources res) {
        for (int i = 0; i < mFrameCount; i++) {
            mFrames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        mIdleMotion1Id[0] = R.drawable.cat_jump_1;
        mIdleMotion1Id[1] = R.drawable.cat_jump_2;

        // Replaces the placeholder bitmaps loaded above with the jump frames, in the order given
        // by mIdleMotion1Id.
        for (int i = 0; i < mFrameCount; i++)
            mFrames[i] = BitmapFactory.decodeResource(res, mIdleMotion1Id[i]);


        mWidth = mFrames[0].getWidth();
        mFrames[0].getHeight();

    }

    /**
     * Restarts the round, not just this animation: it also resets the shared GameState flags and
     * the position.
     */
    public void reset() {
        mFrameIndex = 0;
        mElapsedTime = 0;
        mLanded = false;
        mFalling = false;
        mVerticalVelocity = 0;

        mPositionY = GameState.catY;
        this.mJumping = false;

        GameState.canJump = true;
        GameState.catActive = true;
        GameState.hasSwiped = false;
        GameState.started = false;
        GameState.gameOver = false;
        resetPosition();

        // Uses 0.75 of the baseline height and 1.25 of the baseline time.
        setScale(0.75f, 1.25f);

    }

    public void resetPosition() {
        mPositionX = GameState.catX;
        mPositionY = GameState.catY;

    }

    public void setScale(float height, float time) {

        this.mHeight = mCatHeight*height;
        this.mTime = mBaseJumpTime*time;

        // For example, mTime 500 gives 2. A zero mTime gives Infinity here rather than an
        // exception.
        this.mFrameInterval = 1000/(float)mTime;

    }

    public float mVerticalVelocity;

}
