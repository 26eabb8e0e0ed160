/*
 * Holds one bitmap, decoded from a resource when the icon is built, and a screen position that
 * callers read and set directly.
 */
package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Position stays at 0, 0 until a caller sets x and y.
 */
public final class HudIcon {
    public int x;
    public int y;

    public Bitmap bitmap;

    public HudIcon(Resources res, int id) {
        this.bitmap = BitmapFactory.decodeResource(res, id);
    }
}
