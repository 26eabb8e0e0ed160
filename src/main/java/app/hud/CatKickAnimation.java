/*
 * Plays the cat's kick once at posX, posY, then hands control back through shared GameState flags.
 * Each animate call draws first and only then advances time, so the step that ends the kick is
 * still drawn.
 */
package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

public final class CatKickAnimation {

    /**
     * Frame display order
     */
    public int mFrameOrder[] = {0, 1, 1};
    /**
     * Three steps from two bitmaps: the order repeats index 1, so the second bitmap stays up for
     * two steps.
     */
    public int mFrameCount = mFrameOrder.length;

    /**
     * Animation Frames
     */
    public Bitmap mFrames[] = new Bitmap[2];

    /**
     * Frame resource ids
     */
    public int mIdleMotion1Id[] = new int[2];

    public int mFrameIndex = 0;

    public float elapsedTime = 0;

    public boolean playing;

    public float speedElapsedX = 0;
    public float speedElapsedY;

    public int posX;
    public int posY;


    public CatKickAnimation(Resources res) {
        for (int i = 0; i < mFrames.length; i++) {
            mFrames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        mIdleMotion1Id[0] = R.drawable.cat_kick_1;
        mIdleMotion1Id[1] = R.drawable.cat_kick_2;

        for (int i = 0; i < mFrames.length; i++)
            mFrames[i] = BitmapFactory.decodeResource(res, mIdleMotion1Id[i]);


        mFrames[0].getWidth();
        mFrames[0].getHeight();

    }

    public void animate(Canvas canvas, float dt) {
        //Draw the current frame of cat
        canvas.drawBitmap(mFrames[mFrameOrder[mFrameIndex]], posX, posY, null);

        elapsedTime += dt;
        float frameInterval = 40;
        // Strictly greater: with dt 16, the third call reaches 48 and steps, keeping 8 toward the
        // next step.
        if (elapsedTime > frameInterval) {
            this.mFrameIndex++;
            if (this.mFrameIndex >= mFrameCount) {
                this.mFrameIndex = 0;
                elapsedTime = 0;
                playing = false;

                // The kick is spent: the ball can no longer be kicked, kicked is raised and the
                // cat is active again.
                GameState.ballKickReady = false;
                GameState.kicked = true;
                GameState.catActive = true;
            } else {
                elapsedTime -= frameInterval;
            }
        }

    }


}
