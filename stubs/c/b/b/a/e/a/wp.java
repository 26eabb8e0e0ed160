package c.b.b.a.e.a;

import c.b.b.a.a.v.c_2;

/**
 * Stand-in for the mobile ads SDK: tells one listener that initialisation is complete.
 */
public final class wp implements Runnable {
    public final zp manager;
    public final c_2 listener;

    public wp(zp manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
