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
     * The left edges of the two tiles that scroll side by side.
     */
    public int x1, x2, tileWidth;
}
