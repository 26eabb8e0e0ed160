package c.b.b.a.a.x;

import c.b.b.a.a.l;

/**
 * Stand-in for the mobile ads SDK: the callback of an interstitial's load.
 */
public abstract class b_2 {
    /** The load failed. */
    public void a(l adError) {
    }

    /** The interstitial given has loaded. */
    public void b(Object interstitialAd) {
    }
}
