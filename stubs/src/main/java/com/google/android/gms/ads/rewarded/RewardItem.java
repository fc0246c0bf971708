// Stand-in for the Google Mobile Ads SDK: ads that load at once and show nothing, with no network.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
