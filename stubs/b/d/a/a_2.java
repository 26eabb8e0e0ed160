package b.d.a;

import android.util.Log;

/**
 * Stand-in for the mobile ads SDK's logging.
 */
public final class a_2 {
    public static void p3(String message) {
        Log.i("Ads", message);
    }

    public static void L3(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
