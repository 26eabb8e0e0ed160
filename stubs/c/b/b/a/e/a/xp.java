package c.b.b.a.e.a;

import c.b.b.a.a.v.b_2;

/**
 * Stand-in for the mobile ads SDK: the status of a finished initialisation.
 */
public final class xp implements b_2 {
    public xp(zp manager) {
    }
}
