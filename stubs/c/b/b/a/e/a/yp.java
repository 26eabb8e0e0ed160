package c.b.b.a.e.a;

import c.b.b.a.a.v.c_2;

/**
 * Stand-in for the mobile ads SDK: the end of initialisation. It marks the settings manager
 * initialised and tells each waiting listener, with the status.
 */
public final class yp implements Runnable {
    public final zp manager;

    public yp(zp manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.c_3) {
            manager.e = false;
            manager.f = true;
            manager.h = new xp(manager);
            for (c_2 listener : manager.b_4) {
                new wp(manager, listener).run();
            }
            manager.b_4.clear();
        }
    }
}
