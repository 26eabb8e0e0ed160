package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

public final class CandySprite {

    public boolean visible;

    public int[] frameOrder, frameIds;

    public Bitmap[] frames;

    public int offsetY, offsetX, frameWidth, currentNo, currentIndex, screenWidth;

    public float frameElapsed, speedElapsedX;

    public float speedX, speedY, speedElapsedY, moveInterval;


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
                // Must equal frameOrder.length, because currentIndex counts cycle steps, not
                // bitmaps.
                currentNo = 4;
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

    /**
     * Draws the current frame, then advances: the frame every 250, and once the time adds up to
     * the move interval, the position by speedX per 1000 of that time. Past the right edge the
     * candy comes again from the left.
     */
    public final void draw(Canvas canvas, float deltaTime) {
        drawMinimal(canvas);
        if ((frameElapsed += deltaTime) > 250.0f) {
            if (++currentIndex >= currentNo)
                currentIndex = 0;
            frameElapsed -= 250.0f;
        }
        if ((speedElapsedX += deltaTime) >= moveInterval) {
            offsetX += Math.round(speedX / 1000 * speedElapsedX);
            speedElapsedX = 0.0f;
            if (offsetX >= screenWidth)
                reset();
        }
    }

    /**
     * Draws the current frame where the candy stands, advancing nothing.
     */
    public final void drawMinimal(Canvas canvas) {
        canvas.drawBitmap(frames[frameOrder[currentIndex]], offsetX, offsetY, null);
    }

}
