/*
 * All state sits in static fields, so every instance shares one main and one alt slot for each of
 * a rewarded and an interstitial ad. Loads fill a slot asynchronously, and show calls do nothing
 * while it is empty. A dismissed rewarded ad clears its slot and reloads with the same callback;
 * an interstitial reloads as soon as it appears.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

/** Google's ads, for every locale RussianAdProvider does not serve; the same main and alt sets. */
public final class DefaultAdProvider implements AdProvider {
    /**
     * Set together with rewardedAd when a load completes, so the reward and later events go to the
     * callback of the load that produced the shown ad.
     */
    public static AdProviderHolder.AdCallback rewardedCallback;
    public static RewardedAd rewardedAd;
    public static InterstitialAd interstitialAd;

    /**
     * Alt mirrors of the fields above; the alt flag passed to the private loaders chooses which
     * set they write.
     */
    public static AdProviderHolder.AdCallback rewardedAltCallback;
    public static RewardedAd rewardedAltAd;
    public static InterstitialAd interstitialAltAd;

    @Override
    public boolean isRewardedAdLoaded() {
        // True from a completed load until that ad is dismissed; false while the next one is being
        // fetched.
        return rewardedAd != null;
    }

    @Override
    public boolean isAltRewardedAdLoaded() {
        return rewardedAltAd != null;
    }

    @Override
    public void showInterstitialAd(Activity activity) {
        // Does nothing if no interstitial has loaded yet, or if loading stopped because ad-free is
        // set.
        if(interstitialAd != null)
            interstitialAd.show(activity);
    }

    @Override
    public void showAltInterstitialAd(Activity activity) {
        if(interstitialAltAd != null)
            interstitialAltAd.show(activity);
    }

    @Override
    public void loadAltRewardedAd(Context context, AdProviderHolder.AdCallback callback) {
        loadRewarded(context, callback, true);
    }

    @Override
    public void loadInterstitialAd(Activity activity) {
        loadInterstitial(activity, false);
    }

    @Override
    public void showRewardedAd(Activity activity) {
        if(rewardedAd != null)
            rewardedAd.show(activity, reward -> {
                if(rewardedCallback != null)
                    rewardedCallback.onRewardEarned();
            });
    }

    @Override
    public void showAltRewardedAd(Activity activity) {
        if(rewardedAltAd != null)
            rewardedAltAd.show(activity, reward -> {
                if(rewardedAltCallback != null)
                    rewardedAltCallback.onRewardEarned();
            });
    }

    @Override
    public void loadAltInterstitialAd(Activity activity) {
        loadInterstitial(activity, true);
    }

    @Override
    public void loadRewardedAd(Context context, AdProviderHolder.AdCallback callback) {
        loadRewarded(context, callback, false);
    }

    private void loadInterstitial(Activity activity, boolean alt) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A shown ad is spent; no interstitial loads once ad-free is bought.
        if(alt) interstitialAltAd = null; else interstitialAd = null;
        if(PreferencesHelper.getPreferences(activity).getBoolean("ad_free", false))
            return;

        InterstitialAd.load(activity, "", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Load the next interstitial as soon as this one is on screen.
                        loadInterstitial(activity, alt);
                    }
                });
                // Stored only after its content callback is attached, so every shown interstitial
                // starts the next load.
                if(alt) interstitialAltAd = ad; else interstitialAd = ad;
            }
        });
    }

    private void loadRewarded(Context context, AdProviderHolder.AdCallback callback, boolean alt) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The callback and alt flag are captured, so the reload after dismissal targets the same
        // slot and screen.
        RewardedAd.load(context, "", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        if(callback != null)
                            callback.onAdOpened();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if(callback != null)
                            callback.onAdClosed();
                        // Cleared before reloading so the loaded check reads false until the next
                        // ad arrives.
                        if(alt) rewardedAltAd = null; else rewardedAd = null;
                        loadRewarded(context, callback, alt);
                    }
                });
                // Ad and callback are stored as a pair; a later completed load replaces both.
                if(alt) {
                    rewardedAltAd = ad;
                    rewardedAltCallback = callback;
                } else {
                    rewardedAd = ad;
                    rewardedCallback = callback;
                }
                // Called after the slot is filled, so the callback can check or show the ad
                // immediately.
                if(callback != null)
                    callback.onAdLoaded();
            }
        });
    }
}
