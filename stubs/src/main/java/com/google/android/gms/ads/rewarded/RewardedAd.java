// Stand-in for the Google Mobile Ads SDK: ads that load at once and show nothing, with no network.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** load reports loaded at once; show() reports shown, the reward (1), then dismissed (all posted to the main looper). */
public class RewardedAd {
    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        RewardedAd ad = new RewardedAd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback c = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (c != null) {
                c.onAdShowedFullScreenContent();
            }
            rewardListener.onUserEarnedReward(new RewardItem() {
                });
            if (c != null) {
                c.onAdDismissedFullScreenContent();
            }
        });
    }
}
