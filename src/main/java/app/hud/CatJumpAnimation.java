package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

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

    public boolean jumping;

    /**
     * Baseline jump values
     */
    public int mBaseJumpHeight;
    public int mBaseJumpTime;

    /**
     * Scaled jump values
     */
    public float mHeight;
    public float mTime;
    public float speedElapsedX;
    public boolean mLanded;
    public boolean mFalling;

    public int mCandyWidth;
    public int mBallWidth;

    /**
     * Cat jump variables
     */
    public int mPositionX;
    public int mPositionY;
    public int mCatchWidth;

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
        speedElapsedY = 0;

        mPositionY = GameState.catY;
        this.jumping = false;

        GameState.catJumpSound = true;
        GameState.catActive = true;
        GameState.catHalfWayDown = false;
        GameState.ballCaught = false;
        GameState.ballKickReady = false;
        resetPosition();

        // Uses 0.75 of the baseline height and 1.25 of the baseline time.
        setScale(0.75f, 1.25f);

    }

    public void resetPosition() {
        mPositionX = GameState.catX;
        mPositionY = GameState.catY;

    }

    public void setScale(float height, float time) {

        this.mHeight = mBaseJumpHeight*height;
        this.mTime = mBaseJumpTime*time;

        // For example, mTime 500 gives 2. A zero mTime gives Infinity here rather than an
        // exception.
        this.mFrameInterval = 1000/mTime;

    }

    public float speedElapsedY;

    /**
     * Draws the jump frame, then moves the cat along its arc once the time adds up to
     * mFrameInterval: it leaves the ground at mHeight per 1000 and is back down after mTime. The
     * way down shows the second frame, and past half way down a hazard hurts again. Touching down
     * sets mLanded, so that the landing is scored; the next call ends the jump and gives the cat
     * back, and a ball caught on that landing becomes the ball ready to kick.
     */
    public void animate(Canvas canvas, float dt) {
        drawMinimal(canvas);
        if (mElapsedTime >= mTime) {
            boolean ballCaught = GameState.ballCaught;
            reset();
            GameState.ballKickReady = ballCaught;
            return;
        }
        speedElapsedX += dt;
        if (speedElapsedX >= mFrameInterval) {
            mElapsedTime = Math.min(mElapsedTime + speedElapsedX, mTime);
            speedElapsedX = 0;
            mPositionY = GameState.catY - Math.round(mHeight / 1000 * mElapsedTime * (1 - mElapsedTime / mTime));
            mFalling = mElapsedTime > mTime / 2;
            mFrameIndex = mFalling ? 1 : 0;
            GameState.catHalfWayDown = mElapsedTime > mTime * 0.75f;
            mLanded = mElapsedTime >= mTime;
        }
    }

    /**
     * Draws the current jump frame where the cat stands, advancing nothing.
     */
    public void drawMinimal(Canvas canvas) {
        canvas.drawBitmap(mFrames[mFrameOrder[mFrameIndex]], mPositionX, mPositionY, null);
    }

    /**
     * The candy at x (mCandyWidth wide) is over the cat's catching width, mCatchWidth.
     */
    public boolean isCollidedToCandy(int x) {
        return x + mCandyWidth > mPositionX && x < mPositionX + mCatchWidth;
    }

    /**
     * The ball at x (mBallWidth wide) is over the cat's catching width, mCatchWidth.
     */
    public boolean isCollidedToBall(int x) {
        return x + mBallWidth > mPositionX && x < mPositionX + mCatchWidth;
    }

}
