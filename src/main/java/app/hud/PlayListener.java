/*
 * Supplies one shared listener whose callback ignores the status it receives.
 */
package app.hud;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

public final class PlayListener implements c_2 {

    public static final PlayListener INSTANCE = new PlayListener();

    /**
     * Ignores the event.
     */
    @Override
    public final void a(b_2 status) {
    }
}
