// Stand-in for the Yandex Mobile Ads SDK: ads that load at once and show nothing, with no network.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;

/** loadAd reports loaded at once; show() reports shown, the reward (1), then dismissed (all posted to the main looper). */
public final class RewardedAd {
    private RewardedAdEventListener listener;
    private boolean loaded;

    public RewardedAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        RewardedAdEventListener l = listener;
        if (l != null) {
            post(() -> {
                l.onAdShown();
                l.onRewarded(new Reward() {
                });
                l.onAdDismissed();
            });
        }
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
