package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.hoverboardcat.R;

public final class BowlingSprite {

    public boolean visible, hit;

    public int[] frameIds;

    public int[] frameOrder;

    public Bitmap[] frames;

    public int frameWidth, frameCount, frameIndex, tileCount;

    public int offsetX, offsetY;

    public float gravity, jumpVelocity, speedX, speedY, friction, bounce;

    /**
     * Three bowling bitmaps are cycled as 0, 1, 0, 2; the loop replaces the placeholders.
     */
    public BowlingSprite(Resources resources) {
        frames = new Bitmap[]{BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init)};

        frameOrder = new int[]{0, 1, 0, 2};
        frameIds = new int[3];
        visible = true;
        // hit starts true here and is set true again on every reset.
        hit = true;
        frameIds[0] = R.drawable.bowling_1;
        frameIds[1] = R.drawable.bowling_2;
        frameIds[2] = R.drawable.bowling_3;
        int i = 0;
        do {
            int next = i + 1;
            frames[i] = BitmapFactory.decodeResource(resources, frameIds[i]);
            if (next >= 3) {
                frameWidth = frames[0].getWidth();
                frames[0].getHeight();
                // Must equal frameOrder.length, since frameIndex indexes frameOrder.
                frameCount = 4;
                return;
            }
            i = next;
        } while (true);
    }

    /**
     * Parks the sprite one frame width left of the screen at mid height.
     */
    public final void reset() {

        // Use x = -frameWidth to be offscreen
        offsetX = -frameWidth;

        offsetY = GameState.midY;
        hit = true;
    }

}
