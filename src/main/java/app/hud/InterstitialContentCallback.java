package app.hud;

import com.lannorel.hoverboardcat.PlayActivity;

/**
 * Updates the activity as the shown interstitial is dismissed, fails or is shown.
 */
public final class InterstitialContentCallback extends c.b.b.a.a.k {
    public final PlayActivity activity;

    public InterstitialContentCallback(PlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the interstitial ad and loads another one.
     */
    @Override
    public void a() {
        // Cleared before the new request so the dismissed ad is not shown again. The load callback
        // fills the field back in.
        activity.interstitialAd = null;
        c.b.b.a.a.e adRequest = new c.b.b.a.a.e(new c.b.b.a.a.e.a_2());
        c.b.b.a.a.x.a_2.a(activity, activity.adUnitId, adRequest, new InterstitialLoadCallback(activity));
    }

    /**
     * Clears the interstitial ad after it failed to show.
     *
     * @param adError Describes the error that occurred when trying to show the interstitial ad.
     */
    @Override
    public void b(c.b.b.a.a.a_2 adError) {
        activity.interstitialAd = null;
    }

    /**
     * Marks the interstitial ad as shown.
     */
    @Override
    public void c() {
        // Set once the ad is shown. Nothing in this class clears it.
        activity.adsDisabled = true;
    }
}
