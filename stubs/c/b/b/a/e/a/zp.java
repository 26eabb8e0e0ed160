package c.b.b.a.e.a;

import android.content.Context;

import java.util.ArrayList;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

/**
 * Stand-in for the mobile ads SDK: the settings manager that runs initialisation once and keeps
 * the listeners waiting for it.
 */
public final class zp {
    public static zp instance;

    /** The lock for the flags and the listeners. */
    public final Object c_3 = new Object();
    /** Initialisation is running. */
    public boolean e;
    /** Initialisation is complete. */
    public boolean f;
    public final ArrayList<c_2> b_4 = new ArrayList<>();
    /** The ads client. */
    public f10 d;
    /** The status that initialisation ended with. */
    public b_2 h;

    public static synchronized zp a() {
        if (instance == null) {
            instance = new zp();
        }
        return instance;
    }

    /** The stand-in's version. */
    public String b() {
        return "0";
    }

    public b_2 c() {
        return h;
    }

    public void d(Context context) {
        d = f10.a;
    }
}
