/*
 * Plays the game-over sequence at posX, posY; each animate call draws the current bitmap, adds dt
 * and moves at most one step once the time passes 125. Because the order repeats the four bitmaps,
 * mFrameOrder, not mFrames, sets the length.
 */
package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

/**
 * Cycles the four bitmaps four times: 16 steps at 125 each, 2000 in total, before gameOverSound is
 * set.
 */
public final class GameOverAnimation {

    /**
     * Frame display order
     */
    public int mFrameOrder[] = {0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3};
    /**
     * Any change to the order may only use indices 0 to 3, the bitmaps loaded below.
     */
    public int mFrameCount = mFrameOrder.length;

    /**
     * Animation Frames
     */
    public Bitmap mFrames[] = new Bitmap[4];

    /**
     * Frame resource ids
     */
    public int mIdleMotion1Id[] = new int[4];

    public int mFrameIndex = 0;

    public float elapsedTime = 0;

    public boolean playing;

    public float speedElapsedX = 0;
    public float speedElapsedY;

    public int posX;
    public int posY;


    public GameOverAnimation(Resources res) {
        for (int i = 0; i < mFrames.length; i++) {
            mFrames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        mIdleMotion1Id[0] = R.drawable.game_over_1;
        mIdleMotion1Id[1] = R.drawable.game_over_2;
        mIdleMotion1Id[2] = R.drawable.game_over_3;
        mIdleMotion1Id[3] = R.drawable.game_over_4;

        for (int i = 0; i < mFrames.length; i++)
            mFrames[i] = BitmapFactory.decodeResource(res, mIdleMotion1Id[i]);


        mFrames[0].getWidth();
        mFrames[0].getHeight();

    }

    public void animate(Canvas canvas, float dt) {
        //Draw the current frame of game over
        canvas.drawBitmap(mFrames[mFrameOrder[mFrameIndex]], posX, posY, null);

        elapsedTime += dt;
        float frameInterval = 125;
        // Strictly greater: with dt 125 per call, the first call leaves 125, the second reaches
        // 250 and steps, keeping 125.
        if (elapsedTime > frameInterval) {
            this.mFrameIndex++;
            if (this.mFrameIndex >= mFrameCount) {
                this.mFrameIndex = 0;
                elapsedTime = 0;
                // Index and time go back to zero so a later run restarts at the first bitmap.
                playing = false;

                GameState.gameOverSound = true;

            } else {
                elapsedTime -= frameInterval;
            }
        }

    }


}
