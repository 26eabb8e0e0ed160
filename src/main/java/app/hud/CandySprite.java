package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.hoverboardcat.R;

public final class CandySprite {

    public boolean visible;

    public int[] frameOrder, frameIds;

    public Bitmap[] frames;

    public int offsetY, offsetX, frameWidth, frameCount, frameIndex, tileCount;

    public float jumpVelocity, gravity;

    public float speedX, speedY, friction, bounce;


    /**
     * Three candy bitmaps are cycled as 0, 1, 0, 2; the loop replaces each placeholder.
     */
    public CandySprite(Resources resources) {
        frames = new Bitmap[]{BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init)};
        frameOrder = new int[]{0, 1, 0, 2};
        frameIds = new int[3];

        visible = true;
        frameIds[0] = R.drawable.candy_1;
        frameIds[1] = R.drawable.candy_2;
        frameIds[2] = R.drawable.candy_3;
        // Load the bitmap for each frame
        int i = 0;
        do {
            int next = i + 1;
            frames[i] = BitmapFactory.decodeResource(resources, frameIds[i]);
            if (next >= 3) {
                // frameWidth comes from the first frame only.
                frameWidth = this.frames[0].getWidth();
                this.frames[0].getHeight();
                // Must equal frameOrder.length, because frameIndex counts cycle steps, not
                // bitmaps.
                frameCount = 4;
                return;
            }
            i = next;
        } while (true);

    }

    /**
     * Parks the candy one frame width left of the screen on the horizon line.
     */
    public final void reset() {


        // Use x = -frameWidth to be offscreen
        offsetX = -frameWidth;

        offsetY = GameState.horizonY;

    }

}
