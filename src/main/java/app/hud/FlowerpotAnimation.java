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

    public int mYposition;

    public int currentIndex = 0;

    public int mWidth;

    public float speedX;
    public float speedY;

    public float speedElapsedX;

    public float speedElapsedY;
    public float fallSpeed;

    public float frameElapsed = 0;

    public int hiddenX;
    public int homeX;

    public boolean active;
    public boolean visible;

    public FlowerpotAnimation(Resources res) {
        for(int i =0; i<mFrames.length; i++) {
            mFrames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        active = true;
        visible = true;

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
        hiddenX = -mWidth;
        homeX = GameState.groundY;
        visible = true;
    }

    /**
     * Draws the current frame, then advances: the frame every 250, and once the time adds up to
     * fallSpeed, the position by speedX per 1000 of that time. Past the right edge the pot comes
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
        if (speedElapsedX >= fallSpeed) {
            hiddenX += Math.round(speedX / 1000 * speedElapsedX);
            speedElapsedX = 0;
            if (hiddenX >= mYposition)
                reset();
        }
    }

    /**
     * Draws the current frame where the pot stands, advancing nothing.
     */
    public void drawMinimal(Canvas canvas) {
        canvas.drawBitmap(mFrames[mFrameOrder[currentIndex]], hiddenX, homeX, null);
    }

    /**
     * True once per pass, when the pot's right edge reaches the cat; visible is re-armed by reset.
     */
    public boolean isIntersectCat() {
        return visible && hiddenX + mWidth >= GameState.catX;
    }

}
