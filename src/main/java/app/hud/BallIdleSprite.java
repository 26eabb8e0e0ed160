package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

public final class BallIdleSprite {

    public boolean visible;

    public int[] frameIds;

    public int[] frameOrder;

    public Bitmap[] frames;

    public int offsetY, offsetX, frameWidth, currentNo, currentIndex, screenWidth;

    public float speedElapsedX, frameElapsed, speedX, speedY, speedElapsedY, moveInterval;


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
                // Must equal frameOrder.length, because currentIndex indexes frameOrder, not frames.
                currentNo = 4;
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

    /**
     * Draws the current frame, then advances: the frame every 250, and once the time adds up to
     * the move interval, the position by speedX per 1000 of that time. Past the right edge the
     * ball comes again from the left.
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
     * Draws the current frame where the ball stands, advancing nothing.
     */
    public final void drawMinimal(Canvas canvas) {
        canvas.drawBitmap(frames[frameOrder[currentIndex]], offsetX, offsetY, null);
    }

}
