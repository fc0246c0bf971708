// Stand-in for the Yandex Mobile Ads SDK: ads that load at once and show nothing, with no network.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
}
