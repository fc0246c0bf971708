/*
 * Robolectric tests for the launcher screen and the start-up work it sets off. Each test builds
 * MainActivity with setup(), which runs it through create, start and resume. The tests then check
 * the menu cards, the action-bar counters, the intents each card starts, the player record written
 * on first start, and the country and flag data loaded at launch. Two static helpers read values
 * back: counter takes text from the action bar's custom view, and child does a one-shot database
 * read and drains the main looper so the callback has run before it returns. The starting values
 * these tests expect are 850 coins and 100 respect.
 */
package com.quiz.worldflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quiz.quizengine.controls.MainMenuCardView;
import com.quiz.worldflags.multiplayer.MatcherActivity;
import com.quiz.worldflags.multiplayer.ProfileActivity;
import com.quiz.worldflags.multiplayer.User;
import com.quiz.worldflags.store.StoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.CountryDataReader;
import unnamed.FlagCache;
import unnamed.PreferencesHelper;
import unnamed.UserSessionReader;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Ten menu card ids. The first test requires each of them to have a non-empty title, so a new
     * card on the menu is only covered once its id is added here.
     */
    private static final int[] CARDS = {ViewIds.buttonFlags, ViewIds.buttonMultiplayer, ViewIds.buttonAds, ViewIds.buttonProfile,
            ViewIds.buttonCountries, ViewIds.buttonCapitals, ViewIds.buttonCurrencies, ViewIds.buttonStore, ViewIds.buttonTraining, ViewIds.buttonRate};

    /**
     * Looks the id up inside the action bar's custom view rather than the activity's content, and
     * casts it to TextView, so the id must name a TextView in that custom view.
     */
    private static String counter(MainActivity activity, int id) {
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(id)).getText().toString();
    }

    /**
     * The one-element array lets the anonymous listener pass the snapshot out. The raw
     * DataSnapshot is returned as Object, and callers cast it.
     */
    private static Object child(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Draining the main looper runs the queued callback before returning. If nothing was
        // delivered, or the read was cancelled, value[0] stays null.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void launcherShowsTenTitledCardsAndTheCounters() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checks that the running application object is App, so start-up code in App has run.
        assertTrue(activity.getApplication() instanceof App);
        for (int id : CARDS) {
            MainMenuCardView card = activity.findViewById(id);
            assertFalse(((TextView) card.findViewById(ViewIds.textViewTitle)).getText().toString().isEmpty());
        }
        assertEquals("850", counter(activity, ViewIds.textViewCoins));
        assertEquals("100", counter(activity, ViewIds.textViewRespect));
    }

    @Test
    public void everyCardOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row holds a card id, the activity it must start and the game_mode extra it must
        // carry. A null in the last column means the intent must carry no game_mode extra at all,
        // because getSerializableExtra returns null when the key is missing.
        Object[][] expected = {
                {ViewIds.buttonFlags, LevelSelectorActivity.class, GameMode.FLAGS},
                {ViewIds.buttonCountries, LevelSelectorActivity.class, GameMode.COUNTRIES},
                {ViewIds.buttonCapitals, LevelSelectorActivity.class, GameMode.CAPITALS},
                {ViewIds.buttonCurrencies, LevelSelectorActivity.class, GameMode.CURRENCIES},
                {ViewIds.buttonMultiplayer, MatcherActivity.class, null},
                {ViewIds.buttonAds, StoreActivity.class, null},
                {ViewIds.buttonProfile, ProfileActivity.class, null},
                {ViewIds.buttonStore, StoreActivity.class, null},
                {ViewIds.buttonTraining, TrainingSelectorActivity.class, null}};
        for (Object[] row : expected) {
            activity.findViewById((Integer) row[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is matched
            // against its own row and not against an earlier one.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertEquals(row[2], started.getSerializableExtra("game_mode"));
        }
        // The rate card is checked apart from the rest because it starts an ACTION_VIEW intent
        // instead of an app screen. Only the end of its data string, the app's package id, is
        // compared.
        activity.findViewById(ViewIds.buttonRate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=com.quiz.worldflags"));
    }

    @Test
    public void countersFollowStoredValuesOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The new values are written after the first resume, then the activity is paused and
        // resumed. The counters must therefore be read again on resume and not only when the
        // activity is created. apply() updates the in-memory preferences at once, so the resume
        // sees them.
        PreferencesHelper.getPreferences(controller.get()).edit().putInt("coins_count", 1234).putInt("respect_count", 77).apply();
        controller.pause().resume();
        assertEquals("1234", counter(controller.get(), ViewIds.textViewCoins));
        assertEquals("77", counter(controller.get(), ViewIds.textViewRespect));
    }

    @Test
    public void firstStartMakesOnePlayerRecord() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets queued start-up work, such as the database write and the session save, run before
        // the session is read.
        shadowOf(Looper.getMainLooper()).idle();
        User user = new UserSessionReader(activity).readUser();
        assertNotNull(user);
        assertTrue(user.getName().startsWith("user-"));
        assertEquals("global", user.getCountry());
        assertEquals(850, user.getCoins());
        assertEquals(100, user.getRespect());
        // The record under /Users/<uid> must carry the same name as the locally saved user.
        User stored = ((DataSnapshot) child("/Users/" + user.getUid())).getValue(User.class);
        assertEquals(user.getName(), stored.getName());
        // The child count is kept here so it can be compared after a second launch.
        long players = ((DataSnapshot) child("/Users")).getChildrenCount();

        // A second launch must reuse the saved uid and must not add another record, so the count
        // under /Users stays the same.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(user.getUid(), new UserSessionReader(activity).readUser().getUid());
        assertEquals(players, ((DataSnapshot) child("/Users")).getChildrenCount());
    }

    @Test
    public void startLoadsCountriesAndFlags() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The loaded country table must hold 196 entries. The flag picker in ProfileTest expects
        // the same count.
        assertEquals(196, CountryDataReader.INSTANCE.getAll().size());
        assertNotNull(FlagCache.INSTANCE.getFlag("flag_ru"));
        // New players get the country key "global", so a flag for that key must be cached as well.
        assertNotNull(FlagCache.INSTANCE.getFlag("global"));
    }

    @Test
    public void upArrowClosesTheScreen() {
        // LevelSelectorActivity is given a game_mode extra so it can start. FLAGS is one valid
        // value.
        Intent intent = new Intent().putExtra("game_mode", GameMode.FLAGS);
        LevelSelectorActivity activity = Robolectric.buildActivity(LevelSelectorActivity.class, intent).setup().get();
        // android.R.id.home is the item id the action bar's up arrow sends.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sessionReadsBackWhatTheRecordWrites() {
        User user = new User();
        user.setUid("-Nabc");
        // The name mixes spaces, commas and colons, and the uid starts with a dash, so the save
        // and read must keep such characters intact.
        user.setName("JoKeR :D, name:x");
        user.setCountry("flag_ru");
        user.setLastVisit(5L);
        user.setRespect(120);
        user.setCoins(900);
        UserSessionReader session = new UserSessionReader(App.getContext());
        // No user is saved at the start of this test, so readUser returns null before the first
        // save.
        assertNull(session.readUser());
        session.save(user);
        User read = session.readUser();
        // The two users are compared through their toMapString forms. Avatar is never set, so it
        // must read back as null.
        assertEquals(user.toMapString(), read.toMapString());
        assertNull(read.getAvatar());
    }
}
