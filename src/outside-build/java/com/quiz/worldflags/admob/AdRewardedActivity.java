/*
 * Game-activity base that owns one rewarded video ad and an optional interstitial ad. onCreate
 * obtains the rewarded ad from MobileAdsBridge and registers this activity as its listener.
 * isRewardedAdLoaded, loadRewardedAd and showRewardedAd all throw if called before onCreate has
 * set that field. An interstitial is created on each loadInterstitialAd call and requested only
 * when AdSettings does not report ads disabled. showRewardedAd pauses the shared game timer before
 * showing the ad.
 */
package com.quiz.worldflags.admob;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.quiz.quiz.BaseGameActivity;

import unnamed.AdRequestSpec;
import unnamed.AdSettings;
import unnamed.GameTimer;
import unnamed.InterstitialAdWrapper;
import unnamed.MobileAdsBridge;
import unnamed.NullChecksKt;
import unnamed.RewardedAdApi;
import unnamed.RewardedAdEvents;
import unnamed.RewardedAdImpl;

public abstract class AdRewardedActivity extends BaseGameActivity implements RewardedAdEvents {
    public InterstitialAdWrapper interstitialAd;
    public RewardedAdApi rewardedVideoAd;

    /**
     * This and the next four callbacks ignore the open, start, load-failure, leave-application and
     * completion events.
     */
    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    public final boolean isRewardedAdLoaded() {
        RewardedAdApi ad = this.rewardedVideoAd;
        if (this.rewardedVideoAd == null) {
            NullChecksKt.throwUninitializedPropertyAccessException("rewardedVideoAd");
            throw null;
        } else {
            // The field is cast to RewardedAdImpl, so any other RewardedAdApi implementation
            // stored here would fail with ClassCastException.
            return ((RewardedAdImpl) ad).isLoaded();
        }
    }

    public final void loadInterstitialAd(String adUnitId) {
        if (adUnitId == null) {
            // A null id fails with an exception naming "bannerId".
            NullChecksKt.throwParameterIsNullException("bannerId");
            throw null;
        } else {
            // Every call replaces any previous interstitial with a new wrapper, even when ads are
            // disabled. In that case the new ad never loads, so showInterstitialAd finds it not
            // loaded and does nothing.
            this.interstitialAd = new InterstitialAdWrapper(this);
            if (!AdSettings.Companion.areAdsDisabled(this)) {
                InterstitialAdWrapper ad = this.interstitialAd;
                if (this.interstitialAd == null) {
                    NullChecksKt.throwUninitializedPropertyAccessException("interstitialAd");
                    throw null;
                }

                ad.setAdUnitId(adUnitId);
                AdRequestSpec request = (new AdRequestSpec.Builder()).build();
                ad = this.interstitialAd;
                if (this.interstitialAd == null) {
                    NullChecksKt.throwUninitializedPropertyAccessException("interstitialAd");
                    throw null;
                }

                // The load request is built with default builder settings and passed to the
                // wrapper's delegate through internalRequest.
                ad.delegate.loadAd(request.internalRequest);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RewardedAdApi ad = MobileAdsBridge.getInstance().getRewardedVideoAdInstance(this);
        NullChecksKt.checkExpressionValueIsNotNull(ad, "MobileAds.getRewardedVideoAdInstance(this)");
        // The listener is set right after the ad is obtained, so results of later loads reach this
        // activity's callbacks.
        this.rewardedVideoAd = ad;
        ad = this.rewardedVideoAd;
        if (this.rewardedVideoAd == null) {
            NullChecksKt.throwUninitializedPropertyAccessException("rewardedVideoAd");
            throw null;
        } else {
            ((RewardedAdImpl) ad).setListener(this);
        }
    }

    public final void loadRewardedAd() {
        RewardedAdApi ad = this.rewardedVideoAd;
        if (this.rewardedVideoAd == null) {
            NullChecksKt.throwUninitializedPropertyAccessException("rewardedVideoAd");
            throw null;
        } else {
            // A fixed ad unit id and a default request are used; the load outcome arrives through
            // the listener callbacks rather than as a return value.
            AdRequestSpec request = (new AdRequestSpec.Builder()).build();
            ((RewardedAdImpl) ad).loadAd("ca-app-pub-0000000000000000/0000000000", request.internalRequest);
        }
    }

    public final void showInterstitialAd() {
        InterstitialAdWrapper ad = this.interstitialAd;
        // Nothing happens when no interstitial has been created yet or when it has not finished
        // loading.
        if (this.interstitialAd != null) {
            if (this.interstitialAd == null) {
                NullChecksKt.throwUninitializedPropertyAccessException("interstitialAd");
                throw null;
            }

            if (ad.delegate.isLoaded()) {
                ad = this.interstitialAd;
                if (this.interstitialAd == null) {
                    NullChecksKt.throwUninitializedPropertyAccessException("interstitialAd");
                    throw null;
                }

                ad.delegate.show();
                return;
            }
        }

    }

    public final void showRewardedAd() {
        RewardedAdApi ad = this.rewardedVideoAd;
        if (this.rewardedVideoAd == null) {
            NullChecksKt.throwUninitializedPropertyAccessException("rewardedVideoAd");
            throw null;
        } else if (((RewardedAdImpl) ad).isLoaded()) {
            // Pause the game timer while the rewarded ad is shown.
            GameTimer timer = this.getGameTimer();
            // Only a running timer is paused: its CountDownTimer is cancelled if present and
            // paused is set. A second call therefore changes nothing, and nothing here resumes the
            // timer.
            if (!timer.paused) {
                CountDownTimer countDownTimer = timer.countDownTimer;
                if (timer.countDownTimer != null) {
                    countDownTimer.cancel();
                }

                timer.paused = true;
            }

            ad = this.rewardedVideoAd;
            if (this.rewardedVideoAd == null) {
                NullChecksKt.throwUninitializedPropertyAccessException("rewardedVideoAd");
                throw null;
            }

            ((RewardedAdImpl) ad).show();
        }
    }
}
