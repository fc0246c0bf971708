/*
 * Relays main rewarded-ad events to an AdCallback and keeps the main slot filled, mirroring the
 * alt listener but using rewardedCallback and rewardedAd. The constructor's callback is used once,
 * in onAdLoaded, and is copied to the static field there. Every later event reads the static
 * value, which a newer load may have replaced. After dismissal the provider loads a fresh ad with
 * the stored callback, so the reload chain continues.
 */
package unnamed;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class RussianRewardedListener implements RewardedAdEventListener {
    public final AdProviderHolder.AdCallback callback;
    public final RussianAdProvider provider;
    public final Context context;

    public RussianRewardedListener(AdProviderHolder.AdCallback adCallback, RussianAdProvider russianAdProvider, Context context) {
        this.callback = adCallback;
        this.provider = russianAdProvider;
        this.context = context;
    }


    @Override
    public void onAdLoaded() {
        // A null callback overwrites any earlier static callback, so the events that follow are
        // silently skipped.
        RussianAdProvider.rewardedCallback = callback;
        if(callback != null)
            callback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        Intrinsics.checkNotNullParameter(adRequestError, "");
    }

    @Override
    public void onAdShown() {
        if(RussianAdProvider.rewardedCallback != null)
            RussianAdProvider.rewardedCallback.onAdOpened();
    }

    @Override
    public void onAdDismissed() {
        if(RussianAdProvider.rewardedCallback != null)
            RussianAdProvider.rewardedCallback.onAdClosed();
        // The slot is emptied and then immediately refilled by loadRewardedAd with a new ad that
        // is still loading.
        RussianAdProvider.rewardedAd = null;
        provider.loadRewardedAd(context, RussianAdProvider.rewardedCallback);
    }

    @Override
    public void onImpression(ImpressionData impressionData) {

    }

    @Override
    public void onRewarded(Reward reward) {
        Intrinsics.checkNotNullParameter(reward, "");

        // The reward is reported only through the static callback; the Reward contents are checked
        // for null but otherwise unused.
        if (RussianAdProvider.rewardedCallback != null)
            RussianAdProvider.rewardedCallback.onRewardEarned();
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
}
