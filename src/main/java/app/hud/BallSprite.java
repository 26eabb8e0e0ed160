package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

public final class BallSprite {

    // The location to draw the sprite
    public int x, y;

    public float speedElapsedY;

    public int[] frameIds;

    public int[] frameOrder;

    public Bitmap[] frames;

    public float elapsed;

    public int frameWidth;
    public int frameCount;
    public int frameIndex;

    public boolean active;

    public float moveInterval, speedElapsedX;
    public float velocityX, velocityY;


    /**
     * Loads three bitmaps; the loop overwrites each placeholder in index order.
     */
    public BallSprite(Resources resources) {
        frames = new Bitmap[]{BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init),
                BitmapFactory.decodeResource(resources, R.drawable.init)};
        frameOrder = new int[]{0, 1, 0, 2};
        frameIds = new int[3];
        frameIds[0] = R.drawable.ball_1;
        frameIds[1] = R.drawable.ball_2;
        frameIds[2] = R.drawable.ball_3;
        int i = 0;
        do {
            int next = i + 1;
            frames[i] = BitmapFactory.decodeResource(resources, frameIds[i]);
            if (next >= 3) {
                frameWidth = frames[0].getWidth();
                frames[0].getHeight();
                frameCount = 4;
                return;
            }
            i = next;
        } while (true);
    }

    /**
     * draw uses x and y, so copy the obstacle position first to follow it.
     */
    public final void syncPosition() {
        x = GameState.obstacleX;
        y = GameState.obstacleY;
    }


    /**
     * Advances at most one frame per call and keeps the overshoot past 250, so 240 plus 30 gives
     * 270, advances, and leaves 20.
     */
    public final void draw(Canvas canvas, float deltaTime) {
        if ((elapsed += deltaTime) > 250.0f) {
            if (++frameIndex >= frameCount)
                frameIndex = 0;
            elapsed -= 250.0f;
        }

        // frameOrder maps the step to a bitmap, showing 0, 1, 0, 2.
        canvas.drawBitmap(frames[frameOrder[frameIndex]], x, y, null);
    }

    /**
     * Draws the kicked ball, then moves it left towards the oncoming objects by velocityX per 1000
     * once the time adds up to the move interval. A ball that leaves the screen ends the kick and
     * goes back to its spot.
     */
    public final void animate(Canvas canvas, float deltaTime) {
        draw(canvas, deltaTime);
        if ((speedElapsedX += deltaTime) >= moveInterval) {
            x -= Math.round(velocityX / 1000 * speedElapsedX);
            speedElapsedX = 0.0f;
            if (x < 0) {
                GameState.kicked = false;
                syncPosition();
            }
        }
    }

    /**
     * The flying ball overlaps the bowling ball that stands at x with the given width.
     */
    public final boolean isCollidedToBowling(int x, int width) {
        return GameState.kicked && this.x < x + width && x < this.x + frameWidth;
    }

    /**
     * The flying ball overlaps the flowerpot that stands at x with the given width.
     */
    public final boolean isCollidedToFlowerpot(int x, int width) {
        return GameState.kicked && this.x < x + width && x < this.x + frameWidth;
    }

}
