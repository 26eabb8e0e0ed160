/*
 * Shows the smashed flowerpot at posX, posY, drawing the current bitmap before each time update so
 * every step is seen before it changes. Its arrays are sized from mFrameOrder, so the order,
 * bitmaps and ids all hold four entries.
 */
package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

/**
 * Plays once. Finishing it brings the flowerpot back with its smash sound re-armed.
 */
public final class FlowerpotSmashAnimation {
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

    /**
     * Position in mFrameOrder; kept below mFrameCount, since reaching it wraps to 0 before the
     * next draw.
     */
    public int mFrameIndex = 0;

    public float elapsedTime = 0;

    public boolean playing;

    public float speedElapsedX = 0;
    public float speedElapsedY;

    public int posX;
    public int posY;


    public FlowerpotSmashAnimation(Resources res) {
        for (int i = 0; i < mFrameCount; i++) {
            mFrames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        mIdleMotion1Id[0] = R.drawable.flowerpot_smashed_1;
        mIdleMotion1Id[1] = R.drawable.flowerpot_smashed_2;
        mIdleMotion1Id[2] = R.drawable.flowerpot_smashed_3;
        mIdleMotion1Id[3] = R.drawable.flowerpot_smashed_4;

        for (int i = 0; i < mFrameCount; i++)
            mFrames[i] = BitmapFactory.decodeResource(res, mIdleMotion1Id[i]);


        mFrames[0].getWidth();
        mFrames[0].getHeight();

    }

    public void animate(Canvas canvas, float dt) {
        //Draw the current frame of the smashed flowerpot
        canvas.drawBitmap(mFrames[mFrameOrder[mFrameIndex]], posX, posY, null);

        elapsedTime += dt;
        float frameInterval = 125;
        // Only one step per call: with dt 300, elapsed 300 moves one frame and keeps 175 for the
        // next call.
        if (elapsedTime > frameInterval) {
            this.mFrameIndex++;
            if (this.mFrameIndex >= mFrameCount) {
                this.mFrameIndex = 0;
                elapsedTime = 0;
                playing = false;

                // Set only once the fourth bitmap has been shown for a full step.
                GameState.flowerpotActive = true;
                GameState.flowerpotSmashEffectSound = true;

            } else {
                elapsedTime -= frameInterval;
            }
        }

    }


}
