/*
 * Draws the splash at posX, posY and flips through four bitmaps in order, at most one per animate
 * call, then resets its index and time and clears playing. Time left over past each 80 carries
 * into the next step rather than being dropped.
 */
package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

/**
 * Plays once at 80 per frame. Finishing it re-arms the splash sound.
 */
public final class SplashAnimation
{

    /**
     * Frame display order
     */
    public int mFrameOrder[] = {0, 1, 2, 3};
    public int mFrameCount = mFrameOrder.length;

    /**
     * Animation Frames
     */
    public Bitmap mFrames[] = new Bitmap[mFrameCount];

    /**
     * Frame resource ids
     */
    public int mIdleMotion1Id[] = new int[mFrameCount];

    public int mFrameIndex = 0;

    public float elapsedTime = 0;

    public boolean playing;

    public float speedElapsedX = 0;
    public float speedElapsedY;

    public int posX;
    public int posY;


    /**
     * Slots are first filled from the init drawable, then replaced one for one from
     * mIdleMotion1Id, which must match mFrames in length.
     */
    public SplashAnimation(Resources res) {
        for(int i =0; i<mFrames.length; i++) {
            mFrames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        mIdleMotion1Id[0] = R.drawable.splash_1;
        mIdleMotion1Id[1] = R.drawable.splash_2;
        mIdleMotion1Id[2] = R.drawable.splash_3;
        mIdleMotion1Id[3] = R.drawable.splash_4;

        for (int i = 0; i < mFrames.length; i++)
            mFrames[i] = BitmapFactory.decodeResource(res, mIdleMotion1Id[i]);


        mFrames[0].getWidth();
        mFrames[0].getHeight();

    }

    public void animate(Canvas canvas, float dt) {
        //Draw the current frame of splash
        canvas.drawBitmap(mFrames[mFrameOrder[mFrameIndex]], posX, posY, null);

        elapsedTime += dt;
        float frameInterval = 80;
        // With dt 30, elapsed reaches 90 on the third call, steps, and keeps 10.
        if (elapsedTime > frameInterval) {
            this.mFrameIndex++;
            if (this.mFrameIndex >= mFrameCount) {
                this.mFrameIndex = 0;
                elapsedTime = 0;
                playing = false;

                // Set only when the fourth step ends, not when it starts.
                GameState.splashEffectSound = true;
            } else {
                elapsedTime -= frameInterval;
            }
        }

    }


}
