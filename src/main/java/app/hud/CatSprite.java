/*
 * Animates the cat in place. Three decoded frames play in the order 0, 1, 0, 2, each for about 250
 * of the deltaTime units passed to draw, at x and y, which this class never changes.
 */
package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

public final class CatSprite {

    public int x, y;

    public boolean visible;

    public int[] frameIds;

    public int[] frameOrder;

    public Bitmap[] frames;

    public int frameCount, frameIndex;

    public float velocityX, velocityY;

    public float elapsed, speedElapsedY, speedElapsedX;


    public CatSprite(Resources resources) {
        frames = new Bitmap[]{BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init)};
        // The first frame appears twice per cycle, so one loop spans four steps, not three.
        frameOrder = new int[]{0, 1, 0, 2};
        frameIds = new int[3];

        visible = true;
        frameIds[0] = R.drawable.cat_1;
        frameIds[1] = R.drawable.cat_2;
        frameIds[2] = R.drawable.cat_3;
        int i = 0;
        do {
            int next = i + 1;
            frames[i] = BitmapFactory.decodeResource(resources, frameIds[i]);
            if (next >= 3) {
                frames[0].getWidth();
                frames[0].getHeight();
                // Four matches frameOrder's length, because frameIndex counts cycle steps, not
                // bitmaps.
                frameCount = 4;
                return;
            }
            i = next;
        } while (true);
    }


    public final void draw(Canvas canvas, float deltaTime) {
        // Advances at most one step per call: a deltaTime of 600 moves one step and leaves elapsed
        // at 350, so the next call advances again.
        if ((elapsed += deltaTime) > 250.0f) {
            ++frameIndex;
            if (frameIndex >= frameCount)
                frameIndex = 0;
            elapsed -= 250.0f;
        }
        canvas.drawBitmap(frames[frameOrder[frameIndex]], x, y, null);
    }

}
