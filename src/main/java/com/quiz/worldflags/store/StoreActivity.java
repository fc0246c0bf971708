/*
 * Runs the in-app store screen, which has share cards, a rewarded-ad bonus card, an ad-free
 * purchase and four coin packs. onCreate builds every card and sets its listener, then connects
 * billing. Through the BillingCallbacks methods, the SKU prices arrive, the purchase cards are
 * enabled, and each card stores its SkuDetails for the purchase flow. Completed purchases are
 * either consumed (coin packs) or recorded as the "ad_free" preference. The bonus card depends on
 * the "bonus_coins" preference, a wall-clock millisecond time when the next reward is allowed, and
 * on a shared static ad provider and sound player.
 */
package com.quiz.worldflags.store;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.quiz.quizengine.BaseActivity;
import com.quiz.quizengine.controls.StoreCardView;
import com.quiz.worldflags.App;
import com.quiz.worldflags.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.SoundEffects;
import unnamed.RussianAdProvider;
import unnamed.CountdownTimer;
import unnamed.InstagramClickListener;
import unnamed.FacebookClickListener;
import unnamed.AdFreeClickListener;
import unnamed.OneKCoinsClickListener;
import unnamed.SkuDetailsLoadedListener;
import unnamed.BillingProvider;
import unnamed.BonusClickListener;
import unnamed.TwoKCoinsClickListener;
import unnamed.ViewIds;
import unnamed.FiveKCoinsClickListener;
import unnamed.DefaultAdProvider;
import unnamed.TenKCoinsClickListener;
import unnamed.CoinsAwardRunnable;
import unnamed.CoinsDisplayRefresher;
import unnamed.PreferencesHelper;
import unnamed.BonusTimerListener;
import unnamed.CoinAnimator;
import unnamed.AdProvider;
import unnamed.AdProviderHolder;

/**
 * Receives billing results through BillingProvider.BillingCallbacks and keeps the bonus countdown
 * and ad-reward flag between the ad callbacks.
 */
public final class StoreActivity extends BaseActivity implements BillingProvider.BillingCallbacks {
    /**
     * Created and connected at the end of onCreate; the purchase and SKU methods read its
     * billingClient and activity.
     */
    public BillingProvider billingProvider;
    /**
     * Holds at most one live countdown, because refreshBonusState cancels the previous one before
     * starting another.
     */
    public CountdownTimer adTimer;
    /**
     * Set when a reward is earned and cleared when the ad closes, so the coin sound plays only for
     * ads that actually paid out.
     */
    public boolean awaitingReward;
    /**
     * Caches views by id so repeated lookups in onCreate, the ad callbacks and the billing
     * callbacks skip the view-tree search.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * These SKU ids are sent in the details query and matched against purchase.getSkus();
     * "ad_free" is also the preference key written when that product is bought.
     */
    public static final String skuAdFree = "ad_free";
    public static final String sku1kCoins = "1k_coins";
    public static final String sku2kCoins = "2k_coins";
    public static final String sku5kCoins = "5k_coins";
    public static final String sku10kCoins = "10k_coins";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adCallback field is initialized during construction, so it is already non-null when
        // refreshBonusState runs below.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store);

        setTitle(getString(R.string.title_store));

        StoreCardView instagramButton = (StoreCardView)findCachedView(ViewIds.buttonInstagram);
        instagramButton.setTopText(R.string.bnt_text_instagram);
        instagramButton.setBottomText(R.string.btn_text_share);
        instagramButton.setBackgrounds(R.color.colorCyan, R.color.colorLightCyan);
        TextView textView = (TextView)findCachedView(ViewIds.textViewInstagram);
        textView.setText(createTitleSpan(R.string.btn_share_title, R.string.btn_share_sub_title));

        StoreCardView facebookButton = (StoreCardView)findCachedView(ViewIds.buttonFacebook);
        facebookButton.setTopText(R.string.bnt_text_facebook);
        facebookButton.setBottomText(R.string.btn_text_share);
        facebookButton.setBackgrounds(R.color.colorCyan, R.color.colorLightCyan);
        textView = (TextView)findCachedView(ViewIds.textViewFacebook);
        textView.setText(createTitleSpan(R.string.btn_share_title, R.string.btn_share_sub_title));

        StoreCardView bonusButton = (StoreCardView)findCachedView(ViewIds.buttonBonus);
        bonusButton.setTopText(R.string.btn_text_watch);
        bonusButton.setBottomText(R.string.btn_text_ad);
        bonusButton.setBackgrounds(R.color.colorPurple2, R.color.colorLightPurple2);
        textView = (TextView)findCachedView(ViewIds.textViewBonus);
        textView.setText(createTitleSpan(R.string.btn_bonus_title, R.string.btn_bonus_sub_title));

        StoreCardView adFreeButton = (StoreCardView)findCachedView(ViewIds.buttonAdFree);
        adFreeButton.setBottomText(R.string.btn_text_buy);
        adFreeButton.setBackgrounds(R.color.colorRed2, R.color.colorLightRed2);
        textView = (TextView)findCachedView(ViewIds.textViewAdFree);
        textView.setText(createTitleSpan(R.string.btn_ad_free_title, R.string.btn_ad_free_sub_title));
        // All five purchase cards start disabled and are enabled only in onSkuDetailsLoaded, once
        // their prices and SkuDetails tags are present.
        adFreeButton.setEnabled(false);

        StoreCardView button1KButton = (StoreCardView)findCachedView(ViewIds.button1k);
        button1KButton.setBottomText(R.string.btn_text_buy);
        button1KButton.setBackgrounds(R.color.colorGreen, R.color.colorLightGreen);
        textView = (TextView)findCachedView(ViewIds.textView1K);
        textView.setText(createTitleSpan(R.string.btn_1K_title, R.string.btn_1K_sub_title));
        button1KButton.setEnabled(false);

        StoreCardView button2KButton = (StoreCardView)findCachedView(ViewIds.button2k);
        button2KButton.setBottomText(R.string.btn_text_buy);
        button2KButton.setBackgrounds(R.color.colorGreen, R.color.colorLightGreen);
        textView = (TextView)findCachedView(ViewIds.textView2K);
        textView.setText(createTitleSpan(R.string.btn_2K_title, R.string.btn_2K_sub_title));
        button2KButton.setEnabled(false);

        StoreCardView button5KButton = (StoreCardView)findCachedView(ViewIds.button5k);
        button5KButton.setBottomText(R.string.btn_text_buy);
        button5KButton.setBackgrounds(R.color.colorGreen, R.color.colorLightGreen);
        textView = (TextView)findCachedView(ViewIds.textView5K);
        textView.setText(createTitleSpan(R.string.btn_5K_title, R.string.btn_5K_sub_title));
        button5KButton.setEnabled(false);

        StoreCardView button10KButton = (StoreCardView)findCachedView(ViewIds.button10k);
        button10KButton.setBottomText(R.string.btn_text_buy);
        button10KButton.setBackgrounds(R.color.colorGreen, R.color.colorLightGreen);
        textView = (TextView)findCachedView(ViewIds.textView10K);
        textView.setText(createTitleSpan(R.string.btn_10K_title, R.string.btn_10K_sub_title));
        button10KButton.setEnabled(false);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            extras.getBoolean("ad_free", false);
        }

        // Disables the bonus card at once; it is enabled again only when an ad loads and the bonus
        // time has passed.
        refreshBonusState();

        View viewTitle = getLayoutInflater().inflate(R.layout.toolbar_store,null);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
        }
        // The custom toolbar view is attached here, and it must exist before updateCounters, which
        // looks for the counter text views inside it.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT); // right align
            viewTitle.setLayoutParams(lp);
            actionBar.setCustomView(viewTitle);
        }
        // If the action bar or its custom view is absent, updateCounters finds no text views and
        // simply skips them.
        updateCounters();

        bonusButton.setOnClickListener(new BonusClickListener(this, 1));
        adFreeButton.setOnClickListener(new AdFreeClickListener(this, 1));
        instagramButton.setOnClickListener(new InstagramClickListener(this, 1));
        facebookButton.setOnClickListener(new FacebookClickListener(this, 1));
        button1KButton.setOnClickListener(new OneKCoinsClickListener(this, 1));
        button2KButton.setOnClickListener(new TwoKCoinsClickListener(this, 1));
        button5KButton.setOnClickListener(new FiveKCoinsClickListener(this, 1));
        button10KButton.setOnClickListener(new TenKCoinsClickListener(this, 1));

        // Billing connects last, after every card exists, because the billing callbacks reach the
        // cards through findCachedView.
        billingProvider = new BillingProvider(this, this);
        billingProvider.connect();
    }

    /**
     * Expects the SkuDetails object that onSkuDetailsLoaded stored as a card's tag; any other
     * object fails the cast. The flow is launched on the provider's own activity, not necessarily
     * this one.
     */
    public final void launchPurchaseFlow(final Object tag) {
        BillingProvider billingProvider = this.billingProvider;

        SkuDetails details = (SkuDetails)tag;

        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build();
        BillingClient billingClient = billingProvider.billingClient;
        billingClient.launchBillingFlow(billingProvider.activity, flowParams);
    }

    /**
     * Chooses between loading an ad and counting down. With a stored time of now + 3,600,000, the
     * remaining time is 3,600,000 ms, so a countdown starts. With the default 0, the remaining
     * time is negative, so an ad is requested.
     */
    public final void refreshBonusState() {
        int idBonusButton = ViewIds.buttonBonus;
        StoreCardView bonusButton = (StoreCardView)findCachedView(idBonusButton);
        bonusButton.setEnabled(false);
        // Cancelling first prevents two countdowns from running when this method is called again
        // from the ad callbacks.
        if(adTimer != null) { // one countdown at a time
            adTimer.cancel();
        }

        long bonusExpired = PreferencesHelper.getPreferences(this).getLong("bonus_coins", 0)
                - Calendar.getInstance().getTimeInMillis();
        // A value below 1 means no time remains, which covers both an expired bonus and a bonus
        // that was never earned.
        if(bonusExpired < 1) {
            AdProvider adProvider = AdProviderHolder.adProvider;
            // The provider is created once per process: Russian or Belarusian locales get
            // RussianAdProvider, all others get DefaultAdProvider. It is then reused through the
            // static holder.
            if(adProvider == null) {
                String lang = Locale.getDefault().getLanguage();
                if("ru".equals(lang) || "be".equals(lang)) {
                    adProvider = new RussianAdProvider();
                }
                else {
                    adProvider = new DefaultAdProvider();
                }
                AdProviderHolder.adProvider = adProvider;
            }
            // Only the card's bottom text changes here; the card stays disabled until
            // adCallback.onAdLoaded enables it.
            adProvider.loadAltRewardedAd(this, adCallback);

            StoreCardView bonusButton1 = (StoreCardView)findCachedView(idBonusButton);
            bonusButton1.setBottomText(R.string.btn_text_ad);
        }
        else {
            adTimer = new CountdownTimer(bonusExpired, new BonusTimerListener(this));
            adTimer.start();
        }
    }

    /**
     * Shared by every ad load started in refreshBonusState; each callback re-reads "bonus_coins"
     * rather than keeping its own copy.
     */
    public final AdProviderHolder.AdCallback adCallback = new AdProviderHolder.AdCallback() {
        @Override
        public void onAdLoaded() {
            StoreCardView bonusButton = (StoreCardView)StoreActivity.this.findCachedView(ViewIds.buttonBonus);
            // An ad reloaded after a reward must not enable the card before the next bonus is due
            bonusButton.setEnabled(PreferencesHelper.getPreferences(StoreActivity.this).getLong("bonus_coins", 0) <= Calendar.getInstance().getTimeInMillis());
        }

        @Override
        public void onRewardEarned() {
            // The next bonus is available in 4 hours
            long bonusExpired = Calendar.getInstance().getTimeInMillis() + 14400000L;

            // The value is a boxed Long, so the Long branch is the one that stores it as a long
            // preference.
            Object value = bonusExpired;
            SharedPreferences.Editor editor = PreferencesHelper.getPreferences(StoreActivity.this).edit();
            if(value instanceof Integer) {
                editor.putInt("bonus_coins", ((Number)value).intValue());
            }
            else if(value instanceof String) {
                editor.putString("bonus_coins", (String)value);
            }
            else if(value instanceof Boolean) {
                editor.putBoolean("bonus_coins", (Boolean)value);
            }
            else if(value instanceof Long) {
                editor.putLong("bonus_coins", ((Number)value).longValue());
            }
            else {
                throw new IllegalStateException("Unknown type of preference");
            }
            // apply() updates the in-memory preferences immediately, so refreshBonusState below
            // reads the new time and starts the 4-hour countdown.
            editor.apply();
            StoreActivity.this.refreshBonusState();

            // Set after refreshBonusState so that onAdClosed, which runs later, knows this ad
            // earned a reward.
            StoreActivity.this.awaitingReward = true;

            // Passes 50 to CoinAnimator with this activity, then refreshes the toolbar counters
            // from preferences.
            CoinAnimator.animateCoins(50, StoreActivity.this);
            StoreActivity.this.updateCounters();
        }

        @Override
        public void onAdClosed() {
            // "sound_state" defaults to true, so sound plays unless it has been switched off. Any
            // previous shared player is stopped and released before a new one takes the static
            // slot.
            if(StoreActivity.this.awaitingReward && PreferencesHelper.getPreferences(StoreActivity.this).getBoolean("sound_state", true)) {
                MediaPlayer mediaPlayer = SoundEffects.mediaPlayer;
                if(mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                MediaPlayer player = MediaPlayer.create(StoreActivity.this, R.raw.sound_received_coins);
                SoundEffects.mediaPlayer = player;
                player.start();
            }
            // Cleared on every close so that a later ad closed without a reward stays silent.
            StoreActivity.this.awaitingReward = false;

            // Runs again after closing so the card shows either the countdown or a freshly
            // requested ad.
            StoreActivity.this.refreshBonusState();
        }
    };

    public final void updateCounters() {
        // When the keys are absent, the displayed defaults are 850 coins and 100 respect.
        int iCoinsCount = PreferencesHelper.getPreferences(this).getInt("coins_count", 850);
        int iRespectLevel = PreferencesHelper.getPreferences(this).getInt("respect_count", 100);

        ActionBar actionBar = getSupportActionBar();
        TextView textView = null;
        if(actionBar != null && actionBar.getCustomView() != null) {
            // The counter views live in the toolbar's custom view, not in the activity layout, so
            // they are not looked up through findCachedView.
            textView = actionBar.getCustomView().findViewById(ViewIds.textViewCoins);
        }
        if(textView != null) {
            textView.setText(String.valueOf(iCoinsCount));
        }

        actionBar = getSupportActionBar();
        textView = null;
        if(actionBar != null && actionBar.getCustomView() != null) {
            textView = actionBar.getCustomView().findViewById(ViewIds.textViewRespect);
        }
        if(textView != null) {
            textView.setText(String.valueOf(iRespectLevel));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown along with the screen, since its listener holds this activity.
        if(adTimer != null) {
            adTimer.cancel();
        }
    }

    /**
     * Joins the title and subtitle with a newline. For a 5-character title and an 8-character
     * subtitle the text has 14 characters: indices 0–5 are black at full size, and indices 5–14,
     * including the newline, are light grey at 0.8 size.
     */
    public final Spannable createTitleSpan(int titleID, int subTitleID) {
        // Strings and colors come from the application context rather than this activity.
        String title = App.getContext().getResources().getString(titleID);
        String subTitle = App.getContext().getResources().getString(subTitleID);

        SpannableString spannableCombined = new SpannableString(title + "\n" + subTitle);
        spannableCombined.setSpan(
                new RelativeSizeSpan(0.8f),
                title.length(),
                spannableCombined.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableCombined.setSpan(
                new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.colorBlack)),
                0,
                title.length(),
                0
        );
        spannableCombined.setSpan(
                new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.colorLightGrey)),
                title.length(),
                spannableCombined.length(),
                0
        );

        return spannableCombined;
    }

    /**
     * Only found views are cached, so an id that is missing returns null and is searched again on
     * the next call.
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            // The lookup goes through the AppCompat delegate, the same one that installed the
            // layout.
            View cachedView = getDelegate().findViewById(id);
            if (cachedView != null) {
                viewCache.put(id, cachedView);
            }
            view = cachedView;
        }
        return view;
    }

    /**
     * Requests details for all five products as one-time (INAPP) items; the results reach
     * onSkuDetailsLoaded through the provider passed to the listener.
     */
    @Override
    public void querySkuDetails() {
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(skuAdFree);
        skuList.add(sku1kCoins);
        skuList.add(sku2kCoins);
        skuList.add(sku5kCoins);
        skuList.add(sku10kCoins);
        BillingProvider provider = billingProvider;
        ArrayList<String> skus = new ArrayList<>(skuList);
        BillingClient billingClient = provider.billingClient;
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsLoadedListener(provider));
    }

    @Override
    public void onSkuDetailsLoaded(HashMap<String,SkuDetails> skuDetailsMap) {
        // With an empty result every purchase card stays disabled and shows no price.
        if(skuDetailsMap.size() == 0) {
            return;
        }

        StoreCardView adFreeButton = (StoreCardView)findCachedView(ViewIds.buttonAdFree);
        // Each card shows the store's formatted price as its top text and keeps the full
        // SkuDetails as its tag for launchPurchaseFlow.
        String price = skuDetailsMap.get(skuAdFree).getPrice();
        adFreeButton.setTopText(price);
        adFreeButton.setTag(skuDetailsMap.get(skuAdFree)); // Store full detail data, it will be needed for purchase
        adFreeButton.setEnabled(true);

        StoreCardView button1KButton = (StoreCardView)findCachedView(ViewIds.button1k);
        price = skuDetailsMap.get(sku1kCoins).getPrice();
        button1KButton.setTopText(price);
        button1KButton.setTag(skuDetailsMap.get(sku1kCoins));
        button1KButton.setEnabled(true);

        StoreCardView button2KButton = (StoreCardView)findCachedView(ViewIds.button2k);
        price = skuDetailsMap.get(sku2kCoins).getPrice();
        button2KButton.setTopText(price);
        button2KButton.setTag(skuDetailsMap.get(sku2kCoins));
        button2KButton.setEnabled(true);

        StoreCardView button5KButton = (StoreCardView)findCachedView(ViewIds.button5k);
        price = skuDetailsMap.get(sku5kCoins).getPrice();
        button5KButton.setTopText(price);
        button5KButton.setTag(skuDetailsMap.get(sku5kCoins));
        button5KButton.setEnabled(true);

        StoreCardView button10KButton = (StoreCardView)findCachedView(ViewIds.button10k);
        price = skuDetailsMap.get(sku10kCoins).getPrice();
        button10KButton.setTopText(price);
        button10KButton.setTag(skuDetailsMap.get(sku10kCoins));
        button10KButton.setEnabled(true);

        // Posted to the UI thread because this callback comes from the billing client's listener.
        runOnUiThread(new CoinsDisplayRefresher(StoreActivity.this));
    }

    @Override
    public void handlePurchase(final Purchase purchase) {
        // Pending or other non-completed states are ignored; nothing is granted or consumed for
        // them.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        if (!purchase.getSkus().contains(skuAdFree)) { // Coin packs are consumed

            BillingProvider provider = this.billingProvider;
            // Any purchase that does not include "ad_free" is consumed, so coin packs can be
            // bought again.
            provider.consume(purchase);
        } else { // Ad-free is kept, just mark it locally

            String property = skuAdFree;
            // Boxed as Boolean, so the Boolean branch writes true under the "ad_free" key.
            Object value = true;
            SharedPreferences.Editor editor = PreferencesHelper.getPreferences(this).edit();
            if(value instanceof Integer) {
                editor.putInt(property, ((Number)value).intValue());
            }
            else if(value instanceof String) {
                editor.putString(property, (String)value);
            }
            else if(value instanceof Boolean) {
                editor.putBoolean(property, (Boolean)value);
            }
            else if(value instanceof Long) {
                editor.putLong(property, ((Number)value).longValue());
            }
            else {
                throw new IllegalStateException("Unknown type of preference");
            }

            editor.apply();

            StoreActivity.this.runOnUiThread(new CoinsDisplayRefresher(StoreActivity.this));
        }
    }

    @Override
    public void onPurchased(Purchase purchase, int coinsCount) {
        // The incoming coinsCount is replaced by coinsFor's value, so the caller's number is never
        // used. For example, a "5k_coins" purchase yields 5000.
        coinsCount = coinsFor(purchase);

        CoinAnimator.animateCoins(coinsCount, this);

        // Uses the same stop-release-replace handling of the shared player as onAdClosed, but with
        // no reward flag, since a completed coin purchase always plays the sound when sound is on.
        if(PreferencesHelper.getPreferences(this).getBoolean("sound_state", true)) {
            MediaPlayer mediaPlayer = SoundEffects.mediaPlayer;
            if(mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            MediaPlayer player = MediaPlayer.create(this, R.raw.sound_received_coins);
            SoundEffects.mediaPlayer = player;
            player.start();
        }
        // Posted to the UI thread after the animation and sound start on the calling thread.
        runOnUiThread(new CoinsAwardRunnable(StoreActivity.this));
    }

    /** Coins a purchase brings (0 for ad-free); MainActivity's BillingHelper credits by it too. */
    public static int coinsFor(Purchase purchase) {
        int coinsCount;
        // Checks run from smallest to largest pack and the first match wins. A purchase with only
        // "ad_free", or with no known SKU, gives 0.
        if(purchase.getSkus().contains(sku1kCoins))
            coinsCount = 1000;
        else if(purchase.getSkus().contains(sku2kCoins))
            coinsCount = 2000;
        else if(purchase.getSkus().contains(sku5kCoins))
            coinsCount = 5000;
        else if(purchase.getSkus().contains(sku10kCoins))
            coinsCount = 10000;
        else
            coinsCount = 0;
        return coinsCount;
    }

    @Override
    public void onBillingError(int responseCode) {
        // Only BILLING_UNAVAILABLE shows a message; every other error code is dropped without
        // feedback.
        if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            Toast.makeText(this, getString(R.string.msg_billing_unavailable), Toast.LENGTH_LONG).show();
        }
    }
}
