package c.b.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.e;
import c.b.b.a.a.k;
import c.b.b.a.e.a.wa0;

/**
 * Stand-in for the mobile ads SDK: an interstitial ad. It loads at once, with no network, and
 * showing it only tells its content callback that it was shown, then dismissed.
 */
public class a_2 {
    public k contentCallback;

    /** Hands the load callback a new interstitial, posted on the main looper. */
    public static void a(Context context, String adUnitId, e adRequest, b_2 loadCallback) {
        wa0.a.post(() -> loadCallback.b(new a_2()));
    }

    public void b(k contentCallback) {
        this.contentCallback = contentCallback;
    }

    /**
     * Both callbacks fire at once here, and no ad is displayed; the SDK reports dismissal only
     * after the user closes the ad.
     */
    public void d(Activity activity) {
        contentCallback.c();
        contentCallback.a();
    }
}
