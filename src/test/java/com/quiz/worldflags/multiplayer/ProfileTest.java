/*
 * Robolectric tests for the profile screen and the flag picker it opens. Before each test, setUp
 * saves a local user named Ann with the country "global", and both screens read and write that
 * record through UserSessionReader. The tests check that the counters are read from preferences,
 * and that the online total is the sum of wins, losses and draws (3 + 2 + 1 = 6). They check that
 * a typed rename is saved by the time the screen is torn down and is shown on the next launch.
 * They also drive the whole pick-a-flag round trip between the two activities.
 */
package com.quiz.worldflags.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quiz.worldflags.App;

import java.text.Collator;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.FlagAdapter;
import unnamed.FlagCache;
import unnamed.PreferencesHelper;
import unnamed.UserSessionReader;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Works on the same stored user the screens read, so the tests can check what the screens
     * wrote.
     */
    private UserSessionReader session;

    @Before
    public void setUp() {
        session = new UserSessionReader(App.getContext());
        User me = new User();
        me.setUid("me");
        me.setName("Ann");
        me.setCountry("global");
        session.save(me);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTotalsAndRecord() {
        PreferencesHelper.getPreferences(App.getContext()).edit().putInt("coins_count", 900).putInt("respect_count", 300)
                .putInt("online_winner", 3).putInt("online_loser", 2).putInt("online_parity", 1).apply();
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("900", text(p, ViewIds.textViewTotalCoins));
        assertEquals("300", text(p, ViewIds.textViewTotalRespect));
        assertEquals("3", text(p, ViewIds.textViewOnlineWinner));
        assertEquals("2", text(p, ViewIds.textViewOnlineLoser));
        assertEquals("1", text(p, ViewIds.textViewOnlineParity));
        assertEquals("6", text(p, ViewIds.textViewOnlineTotal));
    }

    @Test
    public void renameIsStoredOnLeaving() {
        ActivityController<ProfileActivity> c = Robolectric.buildActivity(ProfileActivity.class).setup();
        EditText name = c.get().findViewById(ViewIds.textViewUserName);
        assertEquals("Ann", name.getText().toString());
        // The name is checked only after pause, stop and destroy. It must keep its comma, spaces
        // and digit.
        name.setText("Bob, the 2nd");
        c.pause().stop().destroy();
        assertEquals("Bob, the 2nd", session.readUser().getName());
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Bob, the 2nd", text(again, ViewIds.textViewUserName));
    }

    @Test
    public void pickedFlagIsStoredAndShown() {
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ImageView flag = p.findViewById(ViewIds.imageViewProfileFlag);
        // assertSame requires the very drawable object cached for the key, so the profile image
        // must come straight from FlagCache.
        assertSame(FlagCache.INSTANCE.getFlag("global"), flag.getDrawable());
        p.findViewById(ViewIds.imageViewProfileFlagEdit).performClick();
        // The returned record keeps the intent that was started. The same intent is passed to
        // receiveResult below so the reply is routed back to this request.
        ShadowActivity.IntentForResult open = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(FlagSelectorActivity.class.getName(), open.intent.getComponent().getClassName());

        // The selector lists every country by name, in order; a tap hands back its flag key.
        FlagSelectorActivity selector = Robolectric.buildActivity(FlagSelectorActivity.class, open.intent).setup().get();
        RecyclerView list = selector.findViewById(ViewIds.recyclerViewFlags);
        FlagAdapter adapter = (FlagAdapter) list.getAdapter();
        assertEquals(196, adapter.getItemCount());
        int france = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Pair<String, String> item = adapter.getItems().get(i);
            // Names must be in non-decreasing Collator order for the default locale, so equal
            // neighbouring names are allowed. Each item's first value is a country name, and its
            // second is a flag key.
            assertTrue(i == 0 || Collator.getInstance().compare(adapter.getItems().get(i - 1).getFirst(), item.getFirst()) <= 0);
            // france stays -1 if no item is named "France", and binding at -1 would then fail.
            if (item.getFirst().equals("France")) france = i;
        }
        // A row is created and bound by hand at France's position, so the test does not depend on
        // which rows the list has laid out.
        FlagAdapter.FlagViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, france);
        assertEquals("France", ((TextView) row.itemView.findViewById(ViewIds.textViewCountry)).getText().toString());
        row.itemView.performClick();
        // The tap must set RESULT_OK and an intent that carries the flag key under "flag".
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        Intent result = shadowOf(selector).getResultIntent();
        assertEquals("flag_fr", result.getStringExtra("flag"));

        // A cancelled result with null data must leave the stored country as "global". The OK
        // result that follows must store flag_fr and swap the image for the cached flag.
        shadowOf(p).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        assertEquals("global", session.readUser().getCountry());
        shadowOf(p).receiveResult(open.intent, Activity.RESULT_OK, result);
        assertEquals("flag_fr", session.readUser().getCountry());
        assertSame(FlagCache.INSTANCE.getFlag("flag_fr"), flag.getDrawable());
    }
}
