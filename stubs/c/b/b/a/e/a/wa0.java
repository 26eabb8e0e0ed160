package c.b.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the mobile ads SDK: the handler of the main looper.
 */
public final class wa0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
