/*
 * Draws the flash at posX, posY and steps through the four bitmaps in order, at most one step per
 * animate call, ending by clearing playing. Only the frame index and time go back to zero at the
 * end, so calling animate again starts the flash from its first frame.
 */
package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

/**
 * Four-frame flash played once at 125 per frame. Finishing it re-arms the flash sound.
 */
public final class FlashAnimation {
    /**
     * Frame display order
     */
    public int mFrameOrder[] = {0, 1, 2, 3};
    public int mFrameCount = mFrameOrder.length;

    /**
     * Animation Frames
     */
    public Bitmap mFrames[] = new Bitmap[4];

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
     * Every slot is first filled from the init drawable, then the second loop replaces each with
     * its flash frame; mIdleMotion1Id must hold one id per slot.
     */
    public FlashAnimation(Resources res) {
        for (int i = 0; i < mFrameCount; i++) {
            mFrames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        mIdleMotion1Id[0] = R.drawable.flash_1;
        mIdleMotion1Id[1] = R.drawable.flash_2;
        mIdleMotion1Id[2] = R.drawable.flash_3;
        mIdleMotion1Id[3] = R.drawable.flash_4;

        for (int i = 0; i < mFrameCount; i++)
            mFrames[i] = BitmapFactory.decodeResource(res, mIdleMotion1Id[i]);


        mFrames[0].getWidth();
        mFrames[0].getHeight();

    }

    public void animate(Canvas canvas, float dt) {
        //Draw the current frame of flash
        canvas.drawBitmap(mFrames[mFrameOrder[mFrameIndex]], posX, posY, null);

        elapsedTime += dt;
        float frameInterval = 125;
        if (elapsedTime > frameInterval) {
            this.mFrameIndex++;
            if (this.mFrameIndex >= mFrameCount) {
                this.mFrameIndex = 0;
                elapsedTime = 0;
                playing = false;

                GameState.flashEffectSound = true;
            } else {
                // Subtracting the interval keeps any overshoot, so a step that ran to 130 leaves 5
                // toward the next.
                elapsedTime -= frameInterval;
            }
        }

    }


}
