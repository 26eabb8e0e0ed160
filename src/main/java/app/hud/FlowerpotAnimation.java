package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

public final class FlowerpotAnimation {

    /**
     * Frame display order
     */
    public int mFrameOrder[] = {0, 1, 0, 2};
    /**
     * Kept equal to the length of mFrameOrder by hand. Order entries index a three-slot mFrames,
     * so they must stay between 0 and 2.
     */
    public int currentNo = 4;

    /**
     * Animation Frames
     */
    public Bitmap mFrames[] = new Bitmap[3];

    /**
     * Frame resource ids
     */
    public int mIdleMotion1Id[] = new int[3];

    public int screenWidth;

    public int currentIndex = 0;

    public int mWidth;

    public float speedX;
    public float speedY;

    public float speedElapsedX;

    public float speedElapsedY;
    public float moveInterval;

    public float frameElapsed = 0;

    public int offsetX;
    public int offsetY;

    public boolean active;
    public boolean hit;

    public FlowerpotAnimation(Resources res) {
        for(int i =0; i<mFrames.length; i++) {
            mFrames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        active = true;
        hit = true;

        mIdleMotion1Id[0] = R.drawable.flowerpot_1;
        mIdleMotion1Id[1] = R.drawable.flowerpot_2;
        mIdleMotion1Id[2] = R.drawable.flowerpot_3;

        for (int i = 0; i < mFrames.length; i++)
            mFrames[i] = BitmapFactory.decodeResource(res, mIdleMotion1Id[i]);


        // reset derives the hidden position from this width.
        mWidth = mFrames[0].getWidth();
        mFrames[0].getHeight();

    }

    public void reset() {
        // One bitmap width left of zero puts the pot fully off screen.
        offsetX = -mWidth;
        offsetY = GameState.groundY;
        hit = true;
    }

    /**
     * Draws the current frame, then advances: the frame every 250, and once the time adds up to
     * moveInterval, the position by speedX per 1000 of that time. Past the right edge the pot comes
     * again from the left.
     */
    public void animate(Canvas canvas, float dt) {
        drawMinimal(canvas);
        frameElapsed += dt;
        if (frameElapsed > 250) {
            if (++currentIndex >= currentNo)
                currentIndex = 0;
            frameElapsed -= 250;
        }
        speedElapsedX += dt;
        if (speedElapsedX >= moveInterval) {
            offsetX += Math.round(speedX / 1000 * speedElapsedX);
            speedElapsedX = 0;
            if (offsetX >= screenWidth)
                reset();
        }
    }

    /**
     * Draws the current frame where the pot stands, advancing nothing.
     */
    public void drawMinimal(Canvas canvas) {
        canvas.drawBitmap(mFrames[mFrameOrder[currentIndex]], offsetX, offsetY, null);
    }

    /**
     * True once per pass, when the pot's right edge reaches the cat; hit is re-armed by reset.
     */
    public boolean isIntersectCat() {
        return hit && offsetX + mWidth >= GameState.catX;
    }

}
