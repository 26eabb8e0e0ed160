package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.hoverboardcat.R;

public final class ScrollingBackground extends Sprite {

    public final void scroll(Canvas canvas, float dt) {
        this.elapsed += dt;
        if (this.elapsed >= this.interval) {
            // The shift grows with the time since the last move; speed is per 1000 time units.
            int distance = Math.round(this.speed / 1000 * this.elapsed);
            this.x1 += distance;
            this.x2 += distance;
            this.elapsed = 0.0F;
            // Swap the tiles once the second one has reached the left edge
            if (this.x2 >= 0) {
                // Example: tileWidth 800, x2 at -10 and a shift of 15 give x1 5 and x2 -795.
                this.x1 = this.x2;
                this.x2 = this.x2 - tileWidth;
            }
        }
        canvas.drawBitmap(this.getImage(), this.x1, 0.0F, null);
        canvas.drawBitmap(this.getImage(), this.x2, 0.0F, null);
    }

    /**
     * Only the image is set here; interval, speed and tileWidth start at 0.
     */
    public ScrollingBackground(Resources resources) {
        super();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_play_h);
        this.setImage(bitmap);
    }
}
