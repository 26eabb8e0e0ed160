package app.hud;

import com.lannorel.hoverboardcat.PlayActivity;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

public final class PlayListener implements c_2 {

    public static final PlayListener INSTANCE = new PlayListener();

    /**
     * Ignores the event; it only reads a static field and discards the value.
     */
    @Override
    public final void a(b_2 gameEvent) {
        int n = PlayActivity.PRIVATE_MODE;
    }
}
