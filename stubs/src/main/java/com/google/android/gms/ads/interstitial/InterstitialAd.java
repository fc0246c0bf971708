// Stand-in for the Google Mobile Ads SDK: ads that load at once and show nothing, with no network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** load reports loaded at once; show() reports shown, then dismissed (all posted to the main looper). */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        InterstitialAd ad = new InterstitialAd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback c = callback;
        if (c != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                c.onAdShowedFullScreenContent();
                c.onAdDismissedFullScreenContent();
            });
        }
    }
}
