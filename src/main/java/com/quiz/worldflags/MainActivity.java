/*
 * Builds the home screen: it initializes two ad SDKs, starts the country data and flag cache work,
 * places a coins-and-respect toolbar at the right of the action bar, connects billing and gives
 * each main-menu card its icon, title and click listener. On a first run, when no user is stored
 * locally, it creates a database record for a new user. onResume reloads both counters from
 * preferences whenever the screen returns, and startLevelSelector opens the level picker for a
 * chosen game mode.
 */
package com.quiz.worldflags;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quiz.quizengine.BaseActivity;
import com.quiz.quizengine.controls.MainMenuCardView;
import com.quiz.worldflags.multiplayer.User;
import com.yandex.mobile.ads.common.MobileAds;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import unnamed.AdFreeClickListener;
import unnamed.BillingHelper;
import unnamed.BillingProvider;
import unnamed.CapitalsClickListener;
import unnamed.CountriesClickListener;
import unnamed.CountryDataReader;
import unnamed.CurrenciesClickListener;
import unnamed.FlagCache;
import unnamed.FlagsClickListener;
import unnamed.MultiplayerClickListener;
import unnamed.NewUserHandler;
import unnamed.PreferencesHelper;
import unnamed.ProfileClickListener;
import unnamed.RateClickListener;
import unnamed.StoreClickListener;
import unnamed.TrainingClickListener;
import unnamed.UserSessionReader;
import unnamed.ViewIds;

public final class MainActivity extends BaseActivity {

    /**
     * Views found by id, kept so that repeated getCachedView calls skip findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view if there is one; otherwise it searches through the AppCompat
     * delegate and caches only a non-null result, so an id missing from the layout yields null and
     * is searched again on the next call.
     */
    public View getCachedView(int viewId) {
        View view = viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        view = getDelegate().findViewById(viewId);
        if (view != null) {
            viewCache.put(viewId, view);
            return view;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the action bar and the inflated layout
        // use AppTheme.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize the Google Mobile Ads SDK
        com.google.android.gms.ads.MobileAds.initialize(this, status -> {
        });

        // The second ads SDK also gets an empty completion callback, so the menu setup continues
        // without waiting for either SDK.
        MobileAds.initialize(this, () -> {
        });

        CountryDataReader countryData = CountryDataReader.INSTANCE;
        countryData.getAll().isEmpty();

        // A new task instance is created and executed on every onCreate.
        new FlagCache.CacheCheckTask().execute();

        ActionBar supportActionBar = getSupportActionBar();
        // Turns off the up arrow that BaseActivity enables, because this is the starting screen.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        // toolbar_store holds the coins and respect text views that onResume fills in; it is
        // inflated without a parent, so its layout params are set below.
        View inflatedView = getLayoutInflater().inflate(R.layout.toolbar_store, null);
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowCustomEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // WRAP_CONTENT with Gravity.RIGHT keeps the counters compact at the end of the action
            // bar.
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
            inflatedView.setLayoutParams(layoutParams);
            supportActionBar.setCustomView(inflatedView);
        }

        // Starts the billing connection with a BillingHelper bound to this activity.
        new BillingProvider(this, new BillingHelper(this)).connect();

        // Main menu buttons
        MainMenuCardView mainMenuCardView = (MainMenuCardView) this.getCachedView(ViewIds.buttonFlags);
        // Each card is found through getCachedView and cast to MainMenuCardView, so every listed
        // id must exist in activity_main as that view type, or the cast or a null dereference
        // throws; all cards share the bgr_main_menu background.
        mainMenuCardView.setBackground(mainMenuCardView.getResources().getDrawable(R.drawable.bgr_main_menu, null));
        mainMenuCardView.setPic(R.mipmap.ic_flag);
        // setTitle with a resource id falls back to an empty title if the string lookup throws.
        mainMenuCardView.setTitle(R.string.btn_text_flags);
        mainMenuCardView.setOnClickListener(new FlagsClickListener(this, 0));
        MainMenuCardView mainMenuCardView2 = (MainMenuCardView) this.getCachedView(ViewIds.buttonMultiplayer);
        mainMenuCardView2.setBackground(mainMenuCardView2.getResources().getDrawable(R.drawable.bgr_main_menu, null));
        mainMenuCardView2.setPic(R.mipmap.ic_multi);
        mainMenuCardView2.setTitle(R.string.btn_text_multiplayer);
        mainMenuCardView2.setOnClickListener(new MultiplayerClickListener(this, 0));
        MainMenuCardView mainMenuCardView3 = (MainMenuCardView) this.getCachedView(ViewIds.buttonAds);
        mainMenuCardView3.setBackground(this.getResources().getDrawable(R.drawable.bgr_main_menu, null));
        mainMenuCardView3.setPic(R.mipmap.ic_btn_store_orange);
        mainMenuCardView3.setTitle(R.string.btn_text_ad_free);
        mainMenuCardView3.setOnClickListener(new AdFreeClickListener(this, 0));
        MainMenuCardView mainMenuCardView4 = (MainMenuCardView) this.getCachedView(ViewIds.buttonProfile);
        mainMenuCardView4.setBackground(this.getResources().getDrawable(R.drawable.bgr_main_menu, null));
        mainMenuCardView4.setPic(R.mipmap.ic_profile);
        // The profile and rate titles are resolved here with getString and passed as text, so a
        // bad id throws here instead of giving an empty title.
        String profileTitle = getString(R.string.btn_text_profile);
        Intrinsics.checkNotNullExpressionValue(profileTitle, "getString(R.string.btn_text_profile)");
        mainMenuCardView4.setTitle(profileTitle);
        // Unlike the other listeners, ProfileClickListener takes only the activity.
        mainMenuCardView4.setOnClickListener(new ProfileClickListener(this));

        MainMenuCardView mainMenuCardView5 = (MainMenuCardView) this.getCachedView(ViewIds.buttonCountries);
        mainMenuCardView5.setBackground(mainMenuCardView5.getResources().getDrawable(R.drawable.bgr_main_menu, null));
        mainMenuCardView5.setPic(R.mipmap.ic_countries);
        mainMenuCardView5.setTitle(R.string.btn_text_countries);
        mainMenuCardView5.setOnClickListener(new CountriesClickListener(this, 0));
        MainMenuCardView mainMenuCardView6 = (MainMenuCardView) this.getCachedView(ViewIds.buttonCapitals);
        mainMenuCardView6.setBackground(mainMenuCardView6.getResources().getDrawable(R.drawable.bgr_main_menu, null));
        mainMenuCardView6.setPic(R.mipmap.ic_capitals);
        mainMenuCardView6.setTitle(R.string.btn_text_capitals);
        mainMenuCardView6.setOnClickListener(new CapitalsClickListener(this, 0));
        MainMenuCardView mainMenuCardView7 = (MainMenuCardView) this.getCachedView(ViewIds.buttonCurrencies);
        mainMenuCardView7.setBackground(mainMenuCardView7.getResources().getDrawable(R.drawable.bgr_main_menu, null));
        mainMenuCardView7.setPic(R.mipmap.ic_currencies);
        mainMenuCardView7.setTitle(R.string.btn_text_currencies);
        mainMenuCardView7.setOnClickListener(new CurrenciesClickListener(this, 0));
        MainMenuCardView mainMenuCardView8 = (MainMenuCardView) this.getCachedView(ViewIds.buttonStore);
        mainMenuCardView8.setBackground(this.getResources().getDrawable(R.drawable.bgr_main_menu, null));
        mainMenuCardView8.setPic(R.mipmap.ic_btn_store_orange);
        mainMenuCardView8.setTitle(R.string.btn_text_store);
        mainMenuCardView8.setOnClickListener(new StoreClickListener(this, 0));
        MainMenuCardView mainMenuCardView9 = (MainMenuCardView) this.getCachedView(ViewIds.buttonTraining);
        mainMenuCardView9.setBackground(this.getResources().getDrawable(R.drawable.bgr_main_menu, null));
        mainMenuCardView9.setPic(R.mipmap.ic_training);
        mainMenuCardView9.setTitle(R.string.btn_text_training);
        mainMenuCardView9.setOnClickListener(new TrainingClickListener(this, 0));
        MainMenuCardView mainMenuCardView10 = (MainMenuCardView) this.getCachedView(ViewIds.buttonRate);
        mainMenuCardView10.setBackground(this.getResources().getDrawable(R.drawable.bgr_main_menu, null));
        mainMenuCardView10.setPic(R.mipmap.ic_rate);
        String rateTitle = getString(R.string.btn_rate_us);
        Intrinsics.checkNotNullExpressionValue(rateTitle, "getString(R.string.btn_rate_us)");
        mainMenuCardView10.setTitle(rateTitle);
        mainMenuCardView10.setOnClickListener(new RateClickListener(this, 0));

        // Set up user account
        UserSessionReader userSession = new UserSessionReader(this);
        // A new user is created only when none is stored locally; an existing user is left as it
        // is.
        if (userSession.readUser() == null) {
            // push creates a new unique child key under /Users; nothing is written to the database
            // until setValue.
            DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference("/Users").push();

            if (usersRef.getKey() != null) {
                User user = new User();
                String key = usersRef.getKey();
                Intrinsics.checkNotNull(key);
                user.setUid(key);
                // nextInt excludes its upper bound, so names run from user-0 to user-9999998.
                user.setName("user-" + Random.Default.nextInt(0, 9999999));
                user.setCountry("global");
                user.setAvatar("default");
                user.setSticker("none");
                // Respect and coins come from preferences with the defaults 100 and 850, the same
                // defaults onResume uses, so a fresh install starts the record at those values.
                user.setRespect(PreferencesHelper.getPreferences(App.getContext()).getInt("respect_count", 100));
                user.setCoins(PreferencesHelper.getPreferences(App.getContext()).getInt("coins_count", 850));
                user.setLastVisit(System.currentTimeMillis());

                NewUserHandler newUserHandler = new NewUserHandler(user, userSession);
                // The write completes asynchronously, and its completion goes to NewUserHandler,
                // which holds both the built user and the session reader.
                usersRef.setValue(user, newUserHandler);
            }
        }
    }

    @Override
    public void onResume() {
        // Both counters are reread on every resume, so values changed on other screens appear when
        // the user comes back.
        int coinsCount = PreferencesHelper.getPreferences(this).getInt("coins_count", 850);
        int respectCount = PreferencesHelper.getPreferences(this).getInt("respect_count", 100);
        ActionBar supportActionBar = getSupportActionBar();
        // Each step allows for a missing action bar or custom view; in that case the counter is
        // simply left unchanged instead of throwing.
        View toolbarContainer = supportActionBar != null ? supportActionBar.getCustomView() : null;
        TextView coinsTextView = toolbarContainer != null ? (TextView) toolbarContainer.findViewById(ViewIds.textViewCoins) : null;
        if (coinsTextView != null) {
            coinsTextView.setText(String.valueOf(coinsCount));
        }
        supportActionBar = getSupportActionBar();
        toolbarContainer = supportActionBar != null ? supportActionBar.getCustomView() : null;
        TextView respectTextView = toolbarContainer != null ? (TextView) toolbarContainer.findViewById(ViewIds.textViewRespect) : null;
        if (respectTextView != null) {
            respectTextView.setText(String.valueOf(respectCount));
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The GameMode constant is sent as a Serializable extra under the key game_mode.
     */
    public final void startLevelSelector(GameMode gameMode) {
        Intent levelSelectorIntent = new Intent(this, LevelSelectorActivity.class);
        levelSelectorIntent.putExtra("game_mode", gameMode);
        startActivity(levelSelectorIntent);
    }

    public static final int DEFAULT_VALUE = 0;
}
