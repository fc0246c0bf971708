/*
 * Loads and shows Yandex Mobile Ads interstitial and rewarded ads in two parallel slots, main and
 * alt, each held in a static field so the listeners and later calls all see the same ad object.
 * Each load method builds a new ad, attaches a listener, starts a request and stores the ad in its
 * slot. Each show method shows only when its slot is non-null and reports loaded; otherwise it
 * does nothing and starts no load. Interstitials reload themselves from onAdShown, and rewarded
 * ads are reloaded by their listener classes on dismissal, which reuse the callback they stored on
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;

public final class RussianAdProvider implements AdProvider {
    /**
     * Written by RussianRewardedListener when an ad loads and read by its later events, so it
     * outlives the ad it was stored for and is passed on to each reload.
     */
    public static AdProviderHolder.AdCallback rewardedCallback;
    /**
     * Null until the first loadRewardedAd; each load replaces it with a new, not yet loaded ad.
     */
    public static RewardedAd rewardedAd;
    /**
     * Replaced on every loadInterstitialAd, even when the ad_free check skips the request.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Alt counterparts of the three fields above, written by loadAltRewardedAd,
     * loadAltInterstitialAd and RussianRewardedAltListener.
     */
    public static AdProviderHolder.AdCallback rewardedAltCallback;
    public static RewardedAd rewardedAltAd;
    public static InterstitialAd interstitialAltAd;

    @Override
    public boolean isRewardedAdLoaded() {
        // False before the first load and while the newest ad's request is still pending, because
        // each load stores a fresh ad object.
        return rewardedAd != null ? rewardedAd.isLoaded() : false;
    }

    @Override
    public boolean isAltRewardedAdLoaded() {
        return rewardedAltAd != null ? rewardedAltAd.isLoaded() : false;
    }

    @Override
    public void showInterstitialAd(Activity activity) {
        // A show attempt that finds no loaded ad is dropped, so callers must load first and check
        // again later.
        if(interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    public void showAltInterstitialAd(Activity activity) {
        if(interstitialAltAd != null && interstitialAltAd.isLoaded())
            interstitialAltAd.show();
    }

    @Override
    public void loadAltRewardedAd(Context context, AdProviderHolder.AdCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call replaces the slot's previous ad object, loaded or not.
        rewardedAltAd = new RewardedAd(context);
        rewardedAltAd.setAdUnitId("");

        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");

        if(rewardedAltAd != null) {
            // The listener keeps this provider and the context so that, on dismissal, it can call
            // loadAltRewardedAd again with the stored callback.
            rewardedAltAd.setRewardedAdEventListener(new RussianRewardedAltListener(callback, this, context));
        }

        if(rewardedAltAd != null) {
            rewardedAltAd.loadAd(adRequest);
        }
    }

    @Override
    public void loadInterstitialAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A local variable shadows the static field, and the new ad goes into the slot only after
        // its listener is attached and its request is decided.
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("");
        AdRequest adRequest = new AdRequest.Builder().setAge("12").build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder()\n              \u2026\n                .build()");

        // Only onAdShown acts: it calls loadInterstitialAd again with the same activity, so the
        // slot gets a new ad while the shown one is still on screen.
        interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                Intrinsics.checkNotNullParameter(adRequestError, "error");
                adRequestError.getDescription();
            }

            @Override
            public void onAdShown() {
                System.currentTimeMillis();
                // Load the next interstitial as soon as this one is on screen.
                loadInterstitialAd(activity);
            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }
        });

        // No interstitial loads once ad-free is bought; the unloaded ad still replaces the old one
        if(!PreferencesHelper.getPreferences(activity).getBoolean("ad_free", false))
            interstitialAd.loadAd(adRequest);
        // With ad_free set the slot holds an ad that never loads, so isLoaded stays false and
        // showInterstitialAd does nothing.
        RussianAdProvider.interstitialAd = interstitialAd;
    }

    @Override
    public void showRewardedAd(Activity activity) {
        if(rewardedAd != null && rewardedAd.isLoaded())
            rewardedAd.show();
    }

    @Override
    public void showAltRewardedAd(Activity activity) {
        if(rewardedAltAd != null && rewardedAltAd.isLoaded())
            rewardedAltAd.show();
    }

    @Override
    public void loadAltInterstitialAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Same steps as loadInterstitialAd, writing to the alt slot and reloading through
        // loadAltInterstitialAd.
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("");
        AdRequest adRequest = new AdRequest.Builder().setAge("12").build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder()\n              \u2026\n                .build()");

        interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                Intrinsics.checkNotNullParameter(adRequestError, "error");
                adRequestError.getDescription();
            }

            @Override
            public void onAdShown() {
                System.currentTimeMillis();
                // Load the next interstitial as soon as this one is on screen.
                loadAltInterstitialAd(activity);
            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }
        });

        // No interstitial loads once ad-free is bought; the unloaded ad still replaces the old one
        if(!PreferencesHelper.getPreferences(activity).getBoolean("ad_free", false))
            interstitialAd.loadAd(adRequest);
        // As in the main slot, a skipped request leaves an unloaded ad here and
        // showAltInterstitialAd does nothing.
        interstitialAltAd = interstitialAd;
    }

    @Override
    public void loadRewardedAd(Context context, AdProviderHolder.AdCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Same pattern as loadAltRewardedAd, but writing to the main slot and attaching
        // RussianRewardedListener.
        rewardedAd = new RewardedAd(context);
        rewardedAd.setAdUnitId("");

        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");

        if (rewardedAd != null) {
            rewardedAd.setRewardedAdEventListener(new RussianRewardedListener(callback, this, context));
        }

        if (rewardedAd != null) {
            rewardedAd.loadAd(adRequest);
        }
    }
}
