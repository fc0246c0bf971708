package unnamed;

import android.app.Activity;
import android.content.Context;

/** An ad network: a main and an alternative set of rewarded and interstitial ads. */
public interface AdProvider {
    boolean isRewardedAdLoaded();

    boolean isAltRewardedAdLoaded();

    void showInterstitialAd(Activity activity);

    void showAltInterstitialAd(Activity activity);

    void loadAltRewardedAd(Context context, AdProviderHolder.AdCallback callback);

    void loadInterstitialAd(Activity activity);

    void showRewardedAd(Activity activity);

    void showAltRewardedAd(Activity activity);

    void loadAltInterstitialAd(Activity activity);

    void loadRewardedAd(Context context, AdProviderHolder.AdCallback callback);
}
