package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

/**
 * Represents a continuously scrolling background layer
 */
public final class CloudsLayer extends Sprite {

    /**
     * Creates a new background layer
     */
    public CloudsLayer(Resources res) {

        setImage(BitmapFactory.decodeResource(res, R.drawable.clouds));

        x1 = 0;
    }

    /**
     * Draws the scrolling background onto a canvas
     *
     * @param canvas current execution frame's Canvas object
     * @param dt delta time
     */
    public void drawAndScroll(Canvas canvas, float dt) {
        // Time builds up until interval is reached. The move distance then comes from the whole
        // accumulated time.
        elapsed += dt;

        // Move background tiles as needed
        if (elapsed >= interval) {
            // Speed is per 1000 time units. For example, a speed of 400 over 5 elapsed gives 2
            // pixels.
            int distanceMoved = Math.round((speed / 1000) * elapsed);
            x1 += distanceMoved;
            x2 += distanceMoved;

            elapsed = 0;

            // The two tiles leapfrog. When the trailing tile reaches x 0, it becomes the leading
            // one and a new trailing tile starts one width behind, so the strip has no gap.
            if (x2 >= 0) {
                x1 = x2;
                x2 = x2 + -tileWidth;
            }
        }

        canvas.drawBitmap(getImage(), x1, GameState.cloudY, null);
        canvas.drawBitmap(getImage(), x2, GameState.cloudY, null);
    }

    public void setSize(float scaleSpeed, float scaleSize, int w, int h) {
        tileWidth = w;

        // For example, w 800 with scaleSpeed 0.5 gives a speed of 400 and an interval of 2.5.
        speed = w * scaleSpeed;

        tileHeight = h * scaleSize;

        interval = 1000/speed;

        Bitmap b = getImage();

        // Width is set to w, and the height stays the bitmap's own height.
        setImage(Bitmap.createScaledBitmap(b, w, b.getHeight(), true));

        if (x2 == 0) { // Place the extra tile if it isn't already
            x2 = -getImage().getWidth();
        }
    }

}
