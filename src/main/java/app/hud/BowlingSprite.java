package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

public final class BowlingSprite {

    public boolean visible, hit;

    public int[] frameIds;

    public int[] frameOrder;

    public Bitmap[] frames;

    public int frameWidth, currentNo, currentIndex, screenWidth;

    public int offsetX, offsetY;

    public float speedElapsedX, frameElapsed, speedX, speedY, speedElapsedY, moveInterval;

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
                // Must equal frameOrder.length, since currentIndex indexes frameOrder.
                currentNo = 4;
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

    /**
     * Draws the current frame, then advances: the frame every 250, and once the time adds up to
     * the move interval, the position by speedX per 1000 of that time. Past the right edge the
     * bowling ball comes again from the left.
     */
    public final void animate(Canvas canvas, float deltaTime) {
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
     * Draws the current frame where the bowling ball stands, advancing nothing.
     */
    public final void drawMinimal(Canvas canvas) {
        canvas.drawBitmap(frames[frameOrder[currentIndex]], offsetX, offsetY, null);
    }

    /**
     * True once per pass, when the ball's right edge reaches the cat; hit is re-armed by reset.
     */
    public final boolean isIntersectCat() {
        return hit && offsetX + frameWidth >= GameState.catX;
    }

}
