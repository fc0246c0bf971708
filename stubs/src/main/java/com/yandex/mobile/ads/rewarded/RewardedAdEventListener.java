// Stand-in for the Yandex Mobile Ads SDK: ads that load at once and show nothing, with no network.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface RewardedAdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdShown();

    void onAdDismissed();

    void onRewarded(Reward reward);

    void onImpression(ImpressionData impressionData);

    void onReturnedToApplication();

    void onLeftApplication();

    void onAdClicked();
}
