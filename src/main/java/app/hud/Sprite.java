package app.hud;

import android.graphics.Bitmap;

public class Sprite {

    public float tileHeight;

    public float interval;

    public float speed;

    public float elapsed;

    public Bitmap image;

    public final void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    public final Bitmap getImage() {
        return this.image;
    }

    /**
     * ScrollingBackground uses x and y as the left edges of its two tiles.
     */
    public int x, y, tileWidth;
}
