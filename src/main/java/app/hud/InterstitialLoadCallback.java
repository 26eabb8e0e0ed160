package app.hud;

import com.lannorel.hoverboardcat.PlayActivity;

/**
 * Stores the loaded interstitial on the activity, or clears it on failure. A null interstitialAd
 * means nothing is ready to show.
 */
public final class InterstitialLoadCallback extends c.b.b.a.a.x.b_2 {
    public final PlayActivity activity;

    public InterstitialLoadCallback(PlayActivity activity) {
        this.activity = activity;
    }

    /**
     * The interstitial ad failed to load.
     *
     * @param adError Describes the error that occurred when trying to load the interstitial ad.
     */
    @Override
    public void a(c.b.b.a.a.l adError) {
        activity.interstitialAd = null;
    }

    /**
     * The interstitial ad has loaded.
     *
     * @param interstitialAd holds the loaded interstitial ad.
     */
    @Override
    public void b(Object interstitialAd) {
        activity.interstitialAd = (c.b.b.a.a.x.a_2) interstitialAd;
    }
}
