package c.b.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK: the feature flags, and the reader of their values.
 */
public final class jr {
    /** Initialisation is available in this session. */
    public static final br<Boolean> c3 = new br<>(true);

    public static void a(Context context) {
    }

    public <T> T a(br<T> flag) {
        return flag.value;
    }
}
