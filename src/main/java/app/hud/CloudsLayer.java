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

        mX = 0;
    }

    /**
     * Draws the scrolling background onto a canvas
     *
     * @param canvas current execution frame's Canvas object
     * @param dt delta time
     */
    public void drawAndScroll(Canvas canvas, float dt) {
        // Time builds up until mInterval is reached. The move distance then comes from the whole
        // accumulated time.
        mFrameElapsed += dt;

        // Move background tiles as needed
        if (mFrameElapsed >= mInterval) {
            // Speed is per 1000 time units. For example, a speed of 400 over 5 elapsed gives 2
            // pixels.
            int distanceMoved = Math.round((mScrollSpeed / 1000) * mFrameElapsed);
            mX += distanceMoved;
            mY += distanceMoved;

            mFrameElapsed = 0;

            // The two tiles leapfrog. When the trailing tile reaches x 0, it becomes the leading
            // one and a new trailing tile starts one width behind, so the strip has no gap.
            if (mY >= 0) {
                mX = mY;
                mY = mY + -mTileWidth;
            }
        }

        canvas.drawBitmap(getImage(), mX, GameState.cloudY, null);
        canvas.drawBitmap(getImage(), mY, GameState.cloudY, null);
    }

    public void setSize(float scaleSpeed, float scaleSize, int w, int h) {
        mTileWidth = w;

        // For example, w 800 with scaleSpeed 0.5 gives a speed of 400 and an mInterval of 2.5.
        mScrollSpeed = w * scaleSpeed;

        mTileHeight = h * scaleSize;

        mInterval = 1000/mScrollSpeed;

        Bitmap b = getImage();

        // Width is set to w, and the height stays the bitmap's own height.
        setImage(Bitmap.createScaledBitmap(b, w, b.getHeight(), true));

        if (mY == 0) { // Place the extra tile if it isn't already
            mY = -getImage().getWidth();
        }
    }

}
