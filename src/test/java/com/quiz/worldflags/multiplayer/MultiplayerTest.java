/*
 * Robolectric tests for online play. They cover matchmaking through the database, the matcher
 * screen's offline and bot paths, and GameRoomActivity's rounds, rewards, timeouts and session
 * clean-up. Before each test the local user me ("Ann") is saved, and other ("Bob") serves as the
 * opponent. Work on worker threads and timed posts is driven in two ways: idleUntil alternates
 * draining the main looper with short real sleeps, and idleFor moves the looper clock forward so
 * delayed tasks fire. The room helper builds a room from level 1's FLAGS_RANDOM items under a
 * freshly pushed key. play runs one round between the screen and a second GameRoomSession that
 * acts for Bob.
 */
package com.quiz.worldflags.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quiz.quizengine.QuizItem;
import com.quiz.quizengine.controls.AnswerCardView;
import com.quiz.worldflags.App;
import com.quiz.worldflags.GameMode;
import com.quiz.worldflags.R;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.GameRoomSession;
import unnamed.MatcherProvider;
import unnamed.MatchmakingTask;
import unnamed.PreferencesHelper;
import unnamed.QuizBuilder;
import unnamed.UserSessionReader;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

    private final Context context = App.getContext();
    /**
     * The store the screens write coins, respect and result counters into. The outcome test clears
     * it for each case.
     */
    private final SharedPreferences prefs = PreferencesHelper.getPreferences(context);
    private User me;
    private User other;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        FirebaseDatabase.reset();
        me = user("me", "Ann");
        other = user("other", "Bob");
        // Only me is saved as the session user the screens read. other is never saved and appears
        // only as the opponent.
        new UserSessionReader(context).save(me);
    }

    private static User user(String uid, String name) {
        User u = new User();
        u.setUid(uid);
        u.setName(name);
        // Only uid, name and the flag_fr country are set. Coins and respect keep whatever User
        // gives by default.
        u.setCountry("flag_fr");
        return u;
    }

    /** Runs what is due on the main looper, waiting briefly for worker threads (searches, AsyncTasks). */
    private static void idleUntil(BooleanSupplier done) {
        // Tries at most 500 times with about 10 ms of sleep each, roughly five seconds, then
        // asserts. A condition that is never met fails the test instead of hanging it. Real sleeps
        // are needed because worker threads do not advance with the looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Unlike the helper in MainActivityTest, this returns snapshot.getValue(), which is a Map for
     * a node with children. It returns null when the path holds nothing or the callback has not
     * run by the time the looper is drained.
     */
    private static Object read(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void twoPlayersMeetThroughTheDatabase() {
        List<GameRoomData> ann = new ArrayList<>();
        List<GameRoomData> bob = new ArrayList<>();
        // Ann searches first and must leave a room under /GameRooms before Bob searches, so Bob
        // joins that room instead of opening his own.
        new MatchmakingTask(new MatcherProvider(context, "Public", ann::add, me)).run();
        idleUntil(() -> read("/GameRooms") != null);
        new MatchmakingTask(new MatcherProvider(context, "Public", bob::add, other)).run();
        // Each callback must fire exactly once and both must report the same room key. Ann opened
        // the room, so she is the owner and Bob the opponent.
        idleUntil(() -> ann.size() == 1 && bob.size() == 1);
        GameRoomData room = ann.get(0);
        assertEquals(room.getRoomKey(), bob.get(0).getRoomKey());
        assertEquals("me", room.getOwner().getUid());
        assertEquals("other", room.getOpponent().getUid());
        // FLAGS_RANDOM items: the question is a country code, the right answer its flag key.
        QuizItem first = room.getData().get(0);
        assertEquals(4, first.answers.size());
        // anyMatch requires only that at least one correct answer has this flag key. It does not
        // check the other three answers.
        assertTrue(first.answers.stream().anyMatch(a -> a.correct && a.answer.equals("flag_" + first.correctAnswer.answer)));

        // A player who leaves takes an unjoined room away with them.
        MatcherProvider alone = new MatcherProvider(context, "Public", ann::add, me);
        // The joined room from above is still there, so this search opens a second room, which the
        // count of 2 confirms. Stopping must remove only that second room.
        alone.startMatching();
        idleUntil(() -> ((Map<?, ?>) read("/GameRooms")).size() == 2);
        alone.stopMatching();
        assertEquals(1, ((Map<?, ?>) read("/GameRooms")).size());
    }

    @Test
    public void offlineSearchOffersRetryAndInvite() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. The screen is expected to show the
        // failure toast, the retry and invite buttons, and player 1's name taken from the saved
        // session.
        shadowOf(cm).setActiveNetworkInfo(null);
        MatcherActivity m = Robolectric.buildActivity(MatcherActivity.class).setup().get();
        assertEquals(context.getString(R.string.failed_to_find_challenge), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, m.findViewById(ViewIds.buttonTryAgain).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(ViewIds.buttonInviteFriends).getVisibility());
        assertEquals("Ann", ((TextView) m.findViewById(ViewIds.textViewPlayer1)).getText().toString());
    }

    @Test
    public void aBotJoinsAfter15Seconds() {
        MatcherActivity m = Robolectric.buildActivity(MatcherActivity.class).setup().get();
        // Waits until the room is written, then moves the clock forward 15 seconds so the bot
        // timer fires. The matcher must then open GameRoomActivity with bot_called true and finish
        // itself.
        idleUntil(() -> read("/GameRooms") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        idleUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
        Intent open = shadowOf(m).getNextStartedActivity();
        assertEquals(GameRoomActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("bot_called", false));
        GameRoomData room = (GameRoomData) open.getSerializableExtra("game_room_data");
        assertEquals("me", room.getOwner().getUid());
        // botVasily is the uid the bot joins under. The player 2 label must show the bot's name.
        assertEquals("botVasily", room.getOpponent().getUid());
        assertEquals(room.getOpponent().getName(), ((TextView) m.findViewById(ViewIds.textViewPlayer2)).getText().toString());
        assertTrue(m.isFinishing());
    }

    private GameRoomData room(int questions) {
        // Takes the first `questions` items of level 1, and subList throws if that is more than
        // the list holds. The items are copied so the room does not keep a view backed by the
        // longer list.
        ArrayList<QuizItem> items = new ArrayList<>(QuizBuilder.buildQuizItems(1, GameMode.FLAGS_RANDOM).subList(0, questions));
        // Each room its own key: the screens of earlier rooms still listen to theirs.
        return new GameRoomData(me, other, items, FirebaseDatabase.getInstance().getReference("/GameRooms").push().getKey(), 0);
    }

    private ActivityController<GameRoomActivity> start(GameRoomData room, boolean bot) {
        // The keys game_room_data and bot_called are the same ones the matcher puts on the intent
        // it starts in aBotJoinsAfter15Seconds.
        Intent intent = new Intent(context, GameRoomActivity.class).putExtra("game_room_data", room).putExtra("bot_called", bot);
        return Robolectric.buildActivity(GameRoomActivity.class, intent).setup();
    }

    private GameRoomActivity open(GameRoomData room, boolean bot) {
        return start(room, bot).get();
    }

    /** One round: the opponent's move (if any) arrives, then this player taps a right or wrong card. */
    private static void play(GameRoomActivity g, GameRoomSession opponent, boolean mine, int theirs) {
        // The round number is read before any move so the wait below can tell when it has gone up.
        int round = g.getRound();
        // The opponent's move goes in first: 1 for a right answer, 0 for a wrong one, as in the
        // case table.
        opponent.submitMove(round, theirs);
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the first card whose correctness matches mine. If no card matches, nothing is
        // tapped and the wait below times out and fails.
        for (AnswerCardView card : Arrays.asList(g.getButton1(), g.getButton2(), g.getButton3(), g.getButton4())) {
            if (card.getData().correct == mine) {
                card.performClick();
                break;
            }
        }
        // A round has ended once the round number rises or, after the last round, once a result
        // screen has been queued.
        idleUntil(() -> g.getRound() > round || shadowOf(g).peekNextStartedActivity() != null);
    }

    @Test
    public void turnsFollowRoomOwnership() {
        GameRoomData mine = room(1);
        // The room's owner has turn 1. The local session gets 1 in a room me owns and 2 in a room
        // other owns, and passing true opens the session for the other side.
        assertEquals(1, new GameRoomSession(context, mine, false).currentTurn);
        assertEquals(2, new GameRoomSession(context, mine, true).currentTurn);
        GameRoomData theirs = new GameRoomData(other, me, mine.getData(), "room2", 0);
        assertEquals(2, new GameRoomSession(context, theirs, false).currentTurn);
    }

    @Test
    public void outcomesRewardsAndResultScreens() {
        // {questions, rounds as my answer right (1) / wrong (0) then theirs, ...} -> screen, coins, respect, counter
        Object[][] cases = {
                {1, new int[]{1, 0}, MpWinnerActivity.class, 25, 500, "online_winner"},
                {1, new int[]{0, 1}, MpLoserActivity.class, 0, 0, "online_loser"},
                {3, new int[]{1, 1, 1, 1, 0, 1}, MpLoserActivity.class, 5, 10, "online_loser"},
                {1, new int[]{0, 0}, MpParityActivity.class, 5, 250, "online_parity"},
                {1, new int[]{1, 1}, MpParityActivity.class, 25, 500, "online_parity"},
        };
        for (Object[] c : cases) {
            // Clearing the preferences also removes the saved session user, so me is saved again.
            // Coins and respect then start from the 850 and 100 that the getInt fallbacks below
            // assume.
            prefs.edit().clear().apply();
            new UserSessionReader(context).save(me);
            GameRoomData room = room((Integer) c[0]);
            // Each case gets a fresh screen and a room under a new key, so screens from earlier
            // cases, still listening, do not touch this room.
            GameRoomActivity g = open(room, false);
            GameRoomSession opponent = new GameRoomSession(context, room, true);
            int[] moves = (int[]) c[1];
            for (int i = 0; i < moves.length; i += 2) {
                // Rounds count from 1 and go up by one for each pair of moves played.
                assertEquals(i / 2 + 1, g.getRound());
                play(g, opponent, moves[i] == 1, moves[i + 1]);
            }
            Intent result = shadowOf(g).getNextStartedActivity();
            assertEquals(((Class<?>) c[2]).getName(), result.getComponent().getClassName());
            assertEquals(c[3], result.getIntExtra("earned_coins", -1));
            assertEquals(c[4], result.getIntExtra("earned_respect", -1));
            // The stored totals must rise by exactly the amounts the result intent reports.
            assertEquals(850 + (Integer) c[3], prefs.getInt("coins_count", 850));
            assertEquals(100 + (Integer) c[4], prefs.getInt("respect_count", 100));

            // The result screen is built from the same intent. It must show "+ " and the coins,
            // plus Bob's name, and raise its own counter from 0 to 1, since the preferences were
            // cleared for this case. Its repeat button must lead back to the matcher.
            Activity screen = Robolectric.buildActivity(((Class<? extends Activity>) c[2]), result).setup().get();
            assertEquals("+ " + c[3], ((TextView) screen.findViewById(ViewIds.textViewCoins)).getText().toString());
            assertEquals("Bob", ((TextView) screen.findViewById(ViewIds.textViewPlayer2)).getText().toString());
            assertEquals(1, prefs.getInt((String) c[5], 0));
            screen.findViewById(ViewIds.buttonRepeat).performClick();
            assertEquals(MatcherActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void unansweredRoundCountsWrongAndOpponentGetsGraceTime() {
        GameRoomData room = room(2);
        GameRoomActivity g = open(room, false);
        GameRoomSession opponent = new GameRoomSession(context, room, true);
        // After 14 seconds with no tap, my answer must count as given, but the game must not end
        // while Bob has not moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(g.getMyAnswered());
        assertNull(shadowOf(g).peekNextStartedActivity());
        opponent.submitMove(1, 1);
        // Bob's right answer in round 1 must bring up the loser screen, even though the room holds
        // two questions.
        idleUntil(() -> shadowOf(g).peekNextStartedActivity() != null);
        assertEquals(MpLoserActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void graceCountdownEndsWithItsRound() {
        GameRoomData room = room(2);
        GameRoomActivity g = open(room, false);
        GameRoomSession opponent = new GameRoomSession(context, room, true);
        for (AnswerCardView card : Arrays.asList(g.getButton1(), g.getButton2(), g.getButton3(), g.getButton4())) {
            if (card.getData().correct) card.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        opponent.submitMove(1, 1);
        idleUntil(() -> g.getRound() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(g.getOpponentAnswered());
    }

    @Test
    public void aDetachedSessionIsNoLongerHeldByTheDatabase() {
        GameRoomSession session = new GameRoomSession(context, room(1), false);
        WeakReference<GameRoomSession> ref = new WeakReference<>(session);
        // After detach and with the local reference dropped, the WeakReference can only clear if
        // nothing the database holds still refers to the session.
        session.detach();
        session = null;
        shadowOf(Looper.getMainLooper()).idle();
        // System.gc is only a request, so it is retried up to ten times with short sleeps between
        // tries.
        for (int i = 0; i < 10 && ref.get() != null; i++) {
            System.gc();
            sleep(10);
        }
        assertNull(ref.get());
    }

    @Test
    public void theBotAnswersThroughItsOwnSessionAndStopsWithTheRoom() {
        ActivityController<GameRoomActivity> c = start(room(2), true);
        GameRoomActivity g = c.get();
        assertEquals(1, g.getRoomController().currentTurn);
        // The player's session takes turn 1, and the bot's own session takes turn 2.
        assertEquals(2, g.getBotGameSetup().getSession().currentTurn);
        assertFalse(g.getOpponentAnswered());
        // 9 seconds of looper time must be enough for the bot to answer. Destroying the activity
        // must then cancel the bot's job.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(g.getOpponentAnswered());
        c.pause().stop().destroy();
        assertTrue(g.getBotJob().isCancelled());
    }
}
