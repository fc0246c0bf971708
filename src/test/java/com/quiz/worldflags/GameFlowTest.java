/*
 * Drives the single-player screens in Robolectric and checks what they store and start: the level
 * list, a game played answer by answer, power-ups, the countdown, the result screens, quiz
 * building and country data. Games open with the same two extras a level row sends. Cards are
 * picked by their correct flag, so no test depends on which question comes up. Preferences start
 * empty in each test, so defaults such as 850 coins and 100 respect underlie the expected numbers.
 */
package com.quiz.worldflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quiz.quizengine.AnswerItem;
import com.quiz.quizengine.QuizItem;
import com.quiz.quizengine.controls.AnswerCardView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.GameState;
import unnamed.PreferencesHelper;
import unnamed.QuizBuilder;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Every media source reports 500 ms and prepares at once, because Robolectric's media
        // player rejects sources it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // This is the same preferences file the screens use, so a test can seed values before a
        // screen opens and read what it wrote.
        prefs = PreferencesHelper.getPreferences(App.getContext());
    }

    /**
     * The same two extras LevelRowClickListener puts on its game intent.
     */
    private static Intent level(GameMode mode, int level) {
        return new Intent().putExtra("level_id", level).putExtra("game_mode", mode);
    }

    /**
     * setup() takes the activity through create, start and resume, so the first question is
     * already on screen.
     */
    private static GameActivity game(GameMode mode, int level) {
        return Robolectric.buildActivity(GameActivity.class, level(mode, level)).setup().get();
    }

    private static List<AnswerCardView> cards(GameActivity game) {
        return Arrays.asList(game.getButton1(), game.getButton2(), game.getButton3(), game.getButton4());
    }

    /**
     * Only enabled cards count, so a card locked by an earlier wrong pick is never picked twice.
     */
    private static AnswerCardView pick(GameActivity game, boolean correct) {
        for (AnswerCardView card : cards(game)) {
            if (card.getData().correct == correct && card.isEnabled()) return card;
        }
        throw new AssertionError("no such card");
    }

    private static boolean shown(View card, int id) {
        return card.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The tall screen lets the list lay out every row, since findViewHolderForAdapterPosition
     * returns null for rows that are not bound.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void levelListLocksLevelsAboveTheReachedOneAndOpensTheOthers() {
        // Reached level 2, with 3 and 2 lives kept. The expected 5/30 is those 3 + 2 lives out of
        // 10 levels × 3, and 16% is 5/30 with its fraction dropped.
        prefs.edit().putInt("max_reached_level_flags", 2).putInt("flags1lives", 3).putInt("flags2lives", 2).apply();
        LevelSelectorActivity activity = Robolectric.buildActivity(LevelSelectorActivity.class, level(GameMode.FLAGS, 0)).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("5/30", ((TextView) activity.findViewById(ViewIds.textViewHeartsCount)).getText().toString());
        assertEquals("16%", ((TextView) activity.findViewById(ViewIds.textViewProgress)).getText().toString());
        assertEquals("850", ((TextView) activity.getSupportActionBar().getCustomView().findViewById(ViewIds.textViewCoins)).getText().toString());

        // Positions start at 0: position 2 is level 3, the level after the reached one, and it is
        // open; position 3, level 4, is fogged.
        View open = list.findViewHolderForAdapterPosition(2).itemView;
        View locked = list.findViewHolderForAdapterPosition(3).itemView;
        assertFalse(shown(open, R.id.linearLayoutFog));
        assertTrue(shown(locked, R.id.linearLayoutFog));
        assertEquals("0/25", ((TextView) open.findViewById(ViewIds.textViewCoinsCount)).getText().toString());
        // A locked row starts nothing, because LevelRowClickListener returns early.
        locked.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        open.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("level_id", 0));
        assertEquals(GameMode.FLAGS, started.getSerializableExtra("game_mode"));
    }

    @Test
    public void playingAFlagsLevelToTheEndSavesBestsUnlocksAndOpensTheWinner() {
        // With no life lost, 20 answers earn 15 coins and 300 respect. The balances rise from the
        // defaults: 850 + 15 = 865 coins and 100 + 300 = 400 respect.
        GameActivity game = game(GameMode.FLAGS, 1);
        int questions = game.getLevelData().size();
        assertEquals(20, questions);
        for (int i = 0; i < questions; i++) {
            // The counter shows questions answered so far, starting at 0/20 before the first pick.
            assertEquals(i + "/" + questions, game.getTextViewQuestionCount().getText().toString());
            pick(game, true).performClick();
        }
        assertTrue(game.isFinishing());
        Intent winner = shadowOf(game).getNextStartedActivity();
        assertEquals(WinnerActivity.class.getName(), winner.getComponent().getClassName());
        assertEquals(15, winner.getIntExtra("earned_coins", -1));
        assertEquals(300, winner.getIntExtra("earned_respect", -1));
        assertEquals(3, winner.getIntExtra("lives_count", -1));
        assertEquals(15, prefs.getInt("flags1coins", 0));
        assertEquals(3, prefs.getInt("flags1lives", 0));
        // Finishing level 1 raises the reached level from 0 to 1.
        assertEquals(1, prefs.getInt("max_reached_level_flags", 0));
        assertEquals(865, prefs.getInt("coins_count", 0));
        assertEquals(400, prefs.getInt("respect_count", 0));
    }

    @Test
    public void eachModeShowsItsQuestionAndAnswersAsTextOrFlags() {
        // mode, question shown as text, answers shown as text
        Object[][] modes = {{GameMode.FLAGS, true, false}, {GameMode.COUNTRIES, false, true},
                {GameMode.CAPITALS, true, false}, {GameMode.CURRENCIES, false, true}};
        // GameState is shared, so each new game must set lives back to 3 for every pass to find 2
        // after one wrong pick.
        for (Object[] mode : modes) {
            GameActivity game = game((GameMode) mode[0], 1);
            assertEquals(mode[1], shown(game.getQuestionCard(), ViewIds.textViewAnswer));
            for (AnswerCardView card : cards(game)) {
                assertEquals(mode[2], shown(card, ViewIds.textViewAnswer));
            }
            AnswerCardView wrong = pick(game, false);
            wrong.performClick();
            assertFalse(wrong.isEnabled());
            // A wrong pick reveals the card's extra detail, as text or as an image depending on
            // the mode.
            assertTrue(shown(wrong, ViewIds.textViewExtraData) || shown(wrong, ViewIds.imageViewExtraData));
            assertEquals(2, GameState.INSTANCE.getLives());
        }
    }

    @Test
    public void losingAllLivesOpensTheLoserScreen() {
        // Three wrong picks take all 3 lives; the loser screen receives the level so it can repeat
        // it.
        GameActivity game = game(GameMode.COUNTRIES, 2);
        for (int i = 0; i < 3; i++) pick(game, false).performClick();
        assertEquals(0, GameState.INSTANCE.getLives());
        assertTrue(game.isFinishing());
        Intent loser = shadowOf(game).getNextStartedActivity();
        assertEquals(LoserActivity.class.getName(), loser.getComponent().getClassName());
        assertEquals(2, loser.getIntExtra("level_id", 0));
    }

    @Test
    public void theCountdownRunsAndItsEndLosesTheLevel() {
        GameActivity game = game(GameMode.CAPITALS, 1);
        TextView timer = game.getToolBarView().findViewById(R.id.textViewTimer);
        // Five seconds into the countdown, 15 or 16 seconds remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int left = Integer.parseInt(timer.getText().toString());
        assertTrue(left >= 15 && left <= 16);
        // A correct pick restarts the countdown: the level survives 20 more seconds but ends
        // within 22.
        pick(game, true).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(game.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(game.isFinishing());
        assertEquals(LoserActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fiftyFiftyLocksTwoWrongCardsForItsCoins() {
        GameActivity game = game(GameMode.FLAGS, 1);
        // 50/50 costs 100 coins, so 850 becomes 750, also on screen, and it locks only wrong
        // cards.
        game.getDwButton50per().performClick();
        int locked = 0;
        for (AnswerCardView card : cards(game)) {
            if (!card.isEnabled()) {
                assertFalse(card.getData().correct);
                locked++;
            }
        }
        assertEquals(2, locked);
        assertEquals(750, prefs.getInt("coins_count", 0));
        assertEquals("750", ((TextView) game.findViewById(R.id.textViewCoins)).getText().toString());
        assertFalse(game.getDwButton50per().isEnabled());
    }

    @Test
    public void secondChanceLetsOneWrongPickCostNoLife() {
        GameActivity game = game(GameMode.FLAGS, 1);
        // Second chance costs 150, taking 850 to 700. The first wrong pick then keeps all 3 lives;
        // the next wrong pick costs one.
        game.getDwButtonSecondChance().performClick();
        assertEquals(700, prefs.getInt("coins_count", 0));
        pick(game, false).performClick();
        assertEquals(3, GameState.INSTANCE.getLives());
        pick(game, false).performClick();
        assertEquals(2, GameState.INSTANCE.getLives());
    }

    @Test
    public void powerUpsCostNothingWithoutEnoughCoins() {
        // 120 coins is below second chance's 150, so it does nothing. The first 50/50 takes 100,
        // leaving 20, and the second takes nothing.
        prefs.edit().putInt("coins_count", 120).apply();
        GameActivity game = game(GameMode.FLAGS, 1);
        game.getDwButtonSecondChance().performClick();
        assertFalse(game.getPendingSelection());
        game.getDwButton50per().performClick();
        game.getDwButton50per().performClick();
        assertEquals(20, prefs.getInt("coins_count", 0));
        // Whatever 50/50 locked, the correct card stays enabled.
        for (AnswerCardView card : cards(game)) assertTrue(card.isEnabled() || !card.getData().correct);
    }

    @Test
    public void theRewardedAdGivesBackALife() {
        GameActivity game = game(GameMode.FLAGS, 1);
        // Idling runs the main-thread work queued during setup before the first pick.
        shadowOf(Looper.getMainLooper()).idle();
        pick(game, false).performClick();
        assertEquals(2, GameState.INSTANCE.getLives());
        assertTrue(game.getDwButtonExtraLife().isEnabled());
        // The rewarded ad pauses the countdown; idling lets it finish, which restores lives from 2
        // to 3 and disables the button.
        game.getDwButtonExtraLife().performClick();
        assertTrue(game.getGameTimer().isPaused());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, GameState.INSTANCE.getLives());
        assertFalse(game.getDwButtonExtraLife().isEnabled());
    }

    @Test
    public void theSoundItemTogglesSound() {
        GameActivity game = game(GameMode.FLAGS, 1);
        // The two reads use opposite defaults, so each assertion fails if the key was never
        // written.
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_sound));
        assertFalse(prefs.getBoolean("sound_state", true));
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_sound));
        assertTrue(prefs.getBoolean("sound_state", false));
    }

    @Test
    public void winnerScreenShowsTheRunAndItsButtonsLeadOn() {
        // Level 3 bests of 20 coins and 450 respect are shown against that level's maxima, 25 and
        // 500.
        prefs.edit().putInt("flags3coins", 20).putInt("flags3respect", 450).apply();
        Intent intent = level(GameMode.FLAGS, 3).putExtra("earned_coins", 20).putExtra("earned_respect", 450).putExtra("lives_count", 2);
        WinnerActivity winner = Robolectric.buildActivity(WinnerActivity.class, intent).setup().get();
        assertEquals("+20", ((TextView) winner.findViewById(ViewIds.textViewEarnedCoins)).getText().toString());
        assertEquals("+450", ((TextView) winner.findViewById(ViewIds.textViewEarnedRespect)).getText().toString());
        assertEquals("20/25", ((TextView) winner.findViewById(ViewIds.textViewCoins)).getText().toString());
        assertEquals("450/500", ((TextView) winner.findViewById(ViewIds.textViewRespect)).getText().toString());
        assertEquals(View.VISIBLE, winner.findViewById(ViewIds.buttonNextLevel).getVisibility());
        winner.findViewById(ViewIds.buttonNextLevel).performClick();
        // Next opens level 4 and repeat opens level 3; level 10, checked below, has no next
        // button.
        assertEquals(4, shadowOf(winner).getNextStartedActivity().getIntExtra("level_id", 0));
        winner.findViewById(ViewIds.buttonRepeat).performClick();
        assertEquals(3, shadowOf(winner).getNextStartedActivity().getIntExtra("level_id", 0));
        WinnerActivity last = Robolectric.buildActivity(WinnerActivity.class, level(GameMode.FLAGS, 10)).setup().get();
        assertEquals(View.GONE, last.findViewById(ViewIds.buttonNextLevel).getVisibility());
    }

    @Test
    public void loserScreenRepeatsTheLevel() {
        LoserActivity loser = Robolectric.buildActivity(LoserActivity.class, level(GameMode.CURRENCIES, 4)).setup().get();
        // No coins are stored, so the total shown is the default 850.
        assertEquals("850", ((TextView) loser.findViewById(ViewIds.textViewTotalCoins)).getText().toString());
        loser.findViewById(ViewIds.buttonRepeat).performClick();
        Intent again = shadowOf(loser).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(4, again.getIntExtra("level_id", 0));
        assertEquals(GameMode.CURRENCIES, again.getSerializableExtra("game_mode"));
        assertTrue(loser.isFinishing());
    }

    @Test
    public void quizItemsHaveFourChoicesWithOneCorrectFromTheModesFields() {
        // Every mode and every level from 1 to 10 gives 20 questions of 4 answers with exactly one
        // correct.
        for (GameMode mode : new GameMode[]{GameMode.FLAGS, GameMode.COUNTRIES, GameMode.CAPITALS, GameMode.CURRENCIES}) {
            for (int level = 1; level <= 10; level++) {
                ArrayList<QuizItem> items = QuizBuilder.buildQuizItems(level, mode);
                assertEquals(20, items.size());
                for (QuizItem item : items) {
                    assertEquals(4, item.answers.size());
                    int correct = 0;
                    for (AnswerItem answer : item.answers) {
                        if (answer.correct) correct++;
                    }
                    assertEquals(1, correct);
                }
            }
        }
        // In currencies mode the item's correctAnswer is a flag key while none of its four answers
        // is; capitals mode is the reverse.
        QuizItem item = QuizBuilder.buildQuizItems(1, GameMode.CURRENCIES).get(0);
        assertTrue(((String) item.correctAnswer.answer).startsWith("flag_"));
        for (AnswerItem answer : item.answers) assertFalse(((String) answer.answer).startsWith("flag_"));
        item = QuizBuilder.buildQuizItems(1, GameMode.CAPITALS).get(0);
        assertFalse(((String) item.correctAnswer.answer).startsWith("flag_"));
        for (AnswerItem answer : item.answers) assertTrue(((String) answer.answer).startsWith("flag_"));
    }

    @Test
    public void rewardsFallWithLostLivesAndSlowAnswers() {
        GameActivity game = game(GameMode.FLAGS, 4);
        // Level 4 gives 30 coins with 3 lives and 20 with 1 life, so each lost life costs 5 coins.
        assertEquals(30, game.getCoinsEarned());
        GameState.INSTANCE.setLives(1);
        assertEquals(20, game.getCoinsEarned());
        // 20 questions at 1.03 s each give the full 600 respect; halfway toward 21 s each gives
        // about 300, so respect falls in step with time.
        game.setElapsedTime(20 * 1030);
        assertEquals(600, game.getRespectEarned());
        game.setElapsedTime(20 * 21000 / 2 + 20 * 1030 / 2);
        assertEquals(300, game.getRespectEarned(), 1);
    }

    @Test
    public void bestsAreOnlyWrittenWhenBeaten() {
        // The stored bests are above anything this run can reach: 15 coins, 5000 respect and level
        // 4 reached.
        prefs.edit().putInt("flags1coins", 15).putInt("flags1respect", 5000).putInt("max_reached_level_flags", 4).apply();
        GameActivity game = game(GameMode.FLAGS, 1);
        pick(game, false).performClick();
        while (!game.isFinishing()) pick(game, true).performClick();
        // One life is lost, so only the lives best, stored as 0 before, is beaten and written as
        // 2. The other bests, the reached level and the 850 balance stay, and the run reports 0
        // earned coins.
        assertEquals(15, prefs.getInt("flags1coins", 0));
        assertEquals(5000, prefs.getInt("flags1respect", 0));
        assertEquals(2, prefs.getInt("flags1lives", 0));
        assertEquals(4, prefs.getInt("max_reached_level_flags", 0));
        assertEquals(850, prefs.getInt("coins_count", 0));
        assertEquals(0, shadowOf(game).getNextStartedActivity().getIntExtra("earned_coins", -1));
    }

    @Test
    public void everyCountryHasItsRecordAndFlagImage() throws Exception {
        // Each country needs all five fields non-empty and a flags/<flag>.png asset that decodes
        // to a drawable.
        for (java.util.Map<String, String> country : unnamed.CountryDataReader.INSTANCE.getAll().values()) {
            for (String field : new String[]{"id", "name", "flag", "capital", "currency"}) assertFalse(country.get(field).isEmpty());
            assertNotNull(Drawable.createFromStream(App.getContext().getAssets().open("flags/" + country.get("flag") + ".png"), null));
        }
    }
}
