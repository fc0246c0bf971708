/*
 * Robolectric tests that open StoreActivity and check its cards, coin and respect counters, the
 * timed bonus reward, coin-pack and ad-free purchases, the billing failure toast, sharing and the
 * choice of ad provider. setUp clears static state (BillingClient's registered products and
 * purchases, the chosen ad provider, the sound player, the default locale) because it outlives a
 * single test. BillingClient and the ad classes post their answers to the main looper, so tests
 * idle it after opening the activity or clicking before they assert. Balances are read back from
 * the app's shared preferences.
 */
package com.quiz.worldflags.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.quiz.quizengine.controls.StoreCardView;
import com.quiz.worldflags.App;
import com.quiz.worldflags.MainActivity;
import com.quiz.worldflags.R;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdProvider;
import unnamed.AdProviderHolder;
import unnamed.DefaultAdProvider;
import unnamed.PreferencesHelper;
import unnamed.RussianAdProvider;
import unnamed.SoundEffects;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Gives every media source a 500 ms duration with no preparation delay, so the sound
        // effects can be prepared and played and isPlaying can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // BillingClient keeps products, offered and owned purchases in static maps, so without
        // this a purchase registered in one test would still be sold or owned in the next.
        BillingClient.reset();
        // Forces the next opened activity to choose a provider again instead of reusing one from
        // an earlier test.
        AdProviderHolder.adProvider = null;
        // Without this, a player left playing by an earlier test could satisfy an isPlaying check.
        SoundEffects.mediaPlayer = null;
        // US locale is the case in which a due bonus ends up with DefaultAdProvider, as the last
        // test shows.
        Locale.setDefault(Locale.US);
        prefs = PreferencesHelper.getPreferences(App.getContext());
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper, where BillingClient and the ads
        // deliver their callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The consume step runs on a background thread: idle the main looper until it is done. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about 5 seconds, so a consume that never finishes
        // fails the next assertion instead of hanging the run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
    }

    private static StoreActivity open() {
        // setup() creates, starts and resumes the activity; the idle then delivers the posted
        // billing connection, product query and ad load answers.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        idle();
        return store;
    }

    private static StoreCardView card(StoreActivity store, int id) {
        return store.findViewById(id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void products() throws Exception {
        // Index i sets the price to "$i.99": ad-free $0.99, 1k $1.99, 2k $2.99, 5k $3.99, 10k
        // $4.99, which is why the 2k card must show "$2.99".
        String[] skus = {StoreActivity.skuAdFree, StoreActivity.sku1kCoins, StoreActivity.sku2kCoins, StoreActivity.sku5kCoins, StoreActivity.sku10kCoins};
        for (int i = 0; i < skus.length; i++) {
            BillingClient.registerProduct(new SkuDetails("{\"productId\":\"" + skus[i] + "\",\"type\":\"inapp\",\"price\":\"$" + i + ".99\"}"));
        }
    }

    private static Purchase purchase(String sku) throws Exception {
        // Each sku gets its own token "token-<sku>", which consumeAsync matches against owned
        // purchases; the signature is not read.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\"}", "");
    }

    private int coins() {
        // 850 is the balance expected when nothing has been stored yet.
        return prefs.getInt("coins_count", 850);
    }

    @Test
    public void eightTitledColouredCardsAndBuyCardsWaitForTheirDetails() {
        StoreActivity store = open();
        // Each row holds the card id, its text view, the subtitle that must end that text, and the
        // expected colour of the card's top strip.
        int[][] cards = {{ViewIds.buttonInstagram, ViewIds.textViewInstagram, R.string.btn_share_sub_title, R.color.colorCyan},
                {ViewIds.buttonFacebook, ViewIds.textViewFacebook, R.string.btn_share_sub_title, R.color.colorCyan},
                {ViewIds.buttonBonus, ViewIds.textViewBonus, R.string.btn_bonus_sub_title, R.color.colorPurple2},
                {ViewIds.buttonAdFree, ViewIds.textViewAdFree, R.string.btn_ad_free_sub_title, R.color.colorRed2},
                {ViewIds.button1k, ViewIds.textView1K, R.string.btn_1K_sub_title, R.color.colorGreen},
                {ViewIds.button2k, ViewIds.textView2K, R.string.btn_2K_sub_title, R.color.colorGreen},
                {ViewIds.button5k, ViewIds.textView5K, R.string.btn_5K_sub_title, R.color.colorGreen},
                {ViewIds.button10k, ViewIds.textView10K, R.string.btn_10K_sub_title, R.color.colorGreen}};
        for (int[] c : cards) {
            // The text must be a title and then the subtitle on its own line.
            assertTrue(text(store.getWindow().getDecorView(), c[1]).endsWith("\n" + store.getString(c[2])));
            StoreCardView card = card(store, c[0]);
            // The top strip's background has to be a ColorDrawable, or this cast throws.
            assertEquals(store.getColor(c[3]), ((ColorDrawable) card.findViewById(ViewIds.linearLayoutTop).getBackground()).getColor());
            // no products are registered: every buy card stays disabled
            if (c[0] != ViewIds.buttonInstagram && c[0] != ViewIds.buttonFacebook && c[0] != ViewIds.buttonBonus) {
                assertFalse(card.isEnabled());
            }
        }
        // With empty preferences the action bar shows the starting 850 coins and 100 respect.
        assertEquals("850", text(store.getSupportActionBar().getCustomView(), ViewIds.textViewCoins));
        assertEquals("100", text(store.getSupportActionBar().getCustomView(), ViewIds.textViewRespect));
    }

    @Test
    public void dueBonusShowsTheAdAndItsRewardAddsFiftyCoins() {
        StoreActivity store = open();
        StoreCardView bonus = card(store, ViewIds.buttonBonus);
        // No "bonus_coins" deadline is stored, so the bonus is due and the card is enabled.
        assertTrue(bonus.isEnabled());

        bonus.performClick();
        // Idling runs the posted show, reward and dismiss of the rewarded ad: 850 + 50 = 900.
        idle();
        assertEquals(900, coins());
        assertEquals("900", text(store.getSupportActionBar().getCustomView(), ViewIds.textViewCoins));
        long next = prefs.getLong("bonus_coins", 0) - System.currentTimeMillis();
        // 14_400_000 ms is 4 hours; the 10-second window covers the time spent between storing the
        // deadline and reading it.
        assertTrue(next > 14_390_000L && next <= 14_400_000L);
        assertTrue(SoundEffects.mediaPlayer.isPlaying());
        // the reloaded ad does not enable the card during the cool-down
        assertFalse(bonus.isEnabled());
        // A deadline just under 4 hours away is shown as H:MM:SS.
        assertEquals("3:59:59", text(bonus, ViewIds.textViewDwText));
    }

    @Test
    public void waitingBonusCountsDownAndReArmsWhenTheTimeIsUp() {
        // A deadline one hour ahead makes the card wait; slightly less than an hour remains, so
        // the countdown begins with "0:59:".
        prefs.edit().putLong("bonus_coins", System.currentTimeMillis() + 3_600_000L).apply();
        StoreActivity store = open();
        StoreCardView bonus = card(store, ViewIds.buttonBonus);
        assertFalse(bonus.isEnabled());
        assertTrue(text(bonus, ViewIds.textViewDwText).startsWith("0:59:"));

        prefs.edit().putLong("bonus_coins", 0).apply(); // the hour has passed
        // Advances looper time by an hour so the countdown's delayed tasks run; with the deadline
        // now 0 they find the time up and re-arm the card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertTrue(bonus.isEnabled());
        assertEquals(store.getString(R.string.btn_text_ad), text(bonus, ViewIds.textViewDwText));
    }

    @Test
    public void boughtCoinPackIsConsumedAndCredited() throws Exception {
        products();
        // launchBillingFlow for the 2k sku will hand over this purchase and record it as owned
        // until it is consumed.
        BillingClient.registerPurchase(purchase(StoreActivity.sku2kCoins));
        StoreActivity store = open();
        StoreCardView pack = card(store, ViewIds.button2k);
        assertTrue(pack.isEnabled());
        assertEquals("$2.99", text(pack, ViewIds.textViewUpText));

        pack.performClick();
        // Waits for the consume callback to credit coins, which idle() alone does not guarantee.
        idleUntil(() -> coins() != 850);
        // 850 + 2000 for the 2k pack.
        assertEquals(2850, coins());
        assertEquals("2850", text(store.getSupportActionBar().getCustomView(), ViewIds.textViewCoins));
        assertTrue(SoundEffects.mediaPlayer.isPlaying());
    }

    @Test
    public void adFreeIsKeptAndTheMainScreenRestoresIt() throws Exception {
        products();
        BillingClient.registerPurchase(purchase(StoreActivity.skuAdFree));
        StoreActivity store = open();
        card(store, ViewIds.buttonAdFree).performClick();
        idle();
        // The ad-free purchase sets the flag but adds no coins, matching coinsFor returning 0 for
        // it.
        assertTrue(prefs.getBoolean("ad_free", false));
        assertEquals(850, coins());

        prefs.edit().remove("ad_free").apply();
        // The ad-free purchase was not consumed, so queryPurchasesAsync still returns it and the
        // main screen sets the flag again.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertTrue(prefs.getBoolean("ad_free", false));
    }

    @Test
    public void unavailableBillingShowsItsToastAndACancelledFlowChangesNothing() throws Exception {
        products();
        StoreActivity store = open();
        card(store, ViewIds.button1k).performClick(); // no purchase registered: the flow is cancelled
        idle();
        assertEquals(850, coins());
        // A cancelled flow must stay silent: no toast at all.
        assertNull(ShadowToast.getLatestToast());

        // Code 3 is BILLING_UNAVAILABLE among BillingClient's response codes; the listener is
        // called directly with no purchases.
        store.billingProvider.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(3).build(), null);
        assertEquals(store.getString(R.string.msg_billing_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instagramAndFacebookCardsShareTheGame() {
        StoreActivity store = open();
        for (int id : new int[]{ViewIds.buttonInstagram, ViewIds.buttonFacebook}) {
            card(store, id).performClick();
            // Each share card starts a chooser wrapping an ACTION_SEND intent.
            Intent chooser = shadowOf(store).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        }
    }

    @Test
    public void coinsPerPack() throws Exception {
        // coinsFor maps each pack sku to its size and gives 0 for the ad-free sku.
        assertEquals(1000, StoreActivity.coinsFor(purchase(StoreActivity.sku1kCoins)));
        assertEquals(2000, StoreActivity.coinsFor(purchase(StoreActivity.sku2kCoins)));
        assertEquals(5000, StoreActivity.coinsFor(purchase(StoreActivity.sku5kCoins)));
        assertEquals(10000, StoreActivity.coinsFor(purchase(StoreActivity.sku10kCoins)));
        assertEquals(0, StoreActivity.coinsFor(purchase(StoreActivity.skuAdFree)));
    }

    @Test
    public void adFreeStopsInterstitials() {
        StoreActivity store = open();
        // Both providers are asked for an interstitial with the flag off and on; only with it off
        // may either hold a loaded ad.
        for (boolean adFree : new boolean[]{false, true}) {
            prefs.edit().putBoolean("ad_free", adFree).apply();
            new RussianAdProvider().loadInterstitialAd(store);
            new DefaultAdProvider().loadInterstitialAd(store);
            idle();
            assertEquals(!adFree, RussianAdProvider.interstitialAd.isLoaded());
            assertEquals(!adFree, DefaultAdProvider.interstitialAd != null);
        }
    }

    @Test
    public void localePicksTheProviderAndTheYandexRewardIsHandedOn() {
        // A Russian locale must lead the store to pick RussianAdProvider when it opens.
        Locale.setDefault(new Locale("ru"));
        StoreActivity store = open();
        AdProvider provider = AdProviderHolder.adProvider;
        assertTrue(provider instanceof RussianAdProvider);
        card(store, ViewIds.buttonBonus).performClick();
        idle();
        // The bonus through this provider pays the same 50 coins.
        assertEquals(900, coins());
        assertTrue(SoundEffects.mediaPlayer.isPlaying()); // played on onAdClosed

        // Clears the Russian choice so the next opened activity chooses again.
        AdProviderHolder.adProvider = null;
        prefs.edit().remove("bonus_coins").apply(); // a due bonus picks the provider
        Locale.setDefault(Locale.US);
        open();
        assertTrue(AdProviderHolder.adProvider instanceof DefaultAdProvider);
    }
}
