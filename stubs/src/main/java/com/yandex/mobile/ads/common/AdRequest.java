// Stand-in for the Yandex Mobile Ads SDK: ads that load at once and show nothing, with no network.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder setAge(String age) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
