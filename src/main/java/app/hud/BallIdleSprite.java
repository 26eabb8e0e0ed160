package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.hoverboardcat.R;

public final class BallIdleSprite {

    public boolean visible;

    public int[] frameIds;

    public int[] frameOrder;

    public Bitmap[] frames;

    public int offsetY, offsetX, frameWidth, frameCount, frameIndex, tileCount;

    public float gravity, jumpVelocity, speedX, speedY, friction, bounce;


    public BallIdleSprite(Resources resources) {
        // Every slot starts as a placeholder bitmap; the loop below replaces each one with its
        // real frame in index order.
        frames = new Bitmap[]{BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init)};
        // Four-step cycle over three bitmaps, so frameCount is 4, not frames.length.
        frameOrder = new int[]{0, 1, 0, 2};
        frameIds = new int[3];
        visible = true;
        frameIds[0] = R.drawable.ball_1;
        frameIds[1] = R.drawable.ball_2;
        frameIds[2] = R.drawable.ball_3;
        int i = 0;
        do {
            int next = i + 1;
            frames[i] = BitmapFactory.decodeResource(resources, frameIds[i]);
            if (next >= 3) {
                frameWidth = frames[0].getWidth();
                int height = frames[0].getHeight();
                // Must equal frameOrder.length, because frameIndex indexes frameOrder, not frames.
                frameCount = 4;
                return;
            }
            i = next;
        } while (true);
    }


    /**
     * Places the ball one frame width left of the screen at sky height.
     */
    public final void reset() {

        // Use x = -frameWidth to be offscreen
        offsetX = -frameWidth;

        offsetY = GameState.skyY;

    }

}
