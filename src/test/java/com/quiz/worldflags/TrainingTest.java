/*
 * Robolectric tests for the training section. The selector's ten buttons must each start
 * TrainingActivity with a level_id from 1 to 10, in order. A training screen must list exactly the
 * items QuizBuilder produces for its level in FLAGS mode. The card test also pins the toggle
 * behaviour: opening a second card closes the first, and tapping an open card closes it.
 */
package com.quiz.worldflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quiz.quizengine.controls.TrainingCardView;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CountryDataReader;
import unnamed.QuizBuilder;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    private static boolean infoShown(TrainingCardView card) {
        // Only VISIBLE counts as shown. INVISIBLE and GONE both count as hidden.
        return card.findViewById(ViewIds.linearLayoutInfo).getVisibility() == View.VISIBLE;
    }

    @Test
    public void everyButtonOpensItsTrainingLevel() {
        TrainingSelectorActivity selector = Robolectric.buildActivity(TrainingSelectorActivity.class).setup().get();
        int[] buttons = {ViewIds.button1, ViewIds.button2, ViewIds.button3, ViewIds.button4, ViewIds.button5,
                ViewIds.button6, ViewIds.button7, ViewIds.button8, ViewIds.button9, ViewIds.button10};
        for (int i = 0; i < buttons.length; i++) {
            selector.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(selector).getNextStartedActivity();
            assertEquals(TrainingActivity.class.getName(), started.getComponent().getClassName());
            // The level is the button's index plus one, so button1 opens level 1 and button10
            // opens level 10. The fallback 0 is never a valid level, so a missing extra fails the
            // check.
            assertEquals(i + 1, started.getIntExtra("level_id", 0));
        }
        // Also checks that the selector's action bar shows the starting coin count of 850.
        assertEquals("850", ((TextView) selector.getSupportActionBar().getCustomView().findViewById(ViewIds.textViewCoins)).getText().toString());
    }

    @Test
    public void theGridHoldsTheLevelsCountriesAndOneCardOpensAtATime() {
        Intent intent = new Intent().putExtra("level_id", 3);
        TrainingActivity training = Robolectric.buildActivity(TrainingActivity.class, intent).setup().get();
        assertEquals(training.getString(R.string.title_level) + " 3", training.getTitle().toString());
        RecyclerView grid = training.findViewById(ViewIds.recyclerViewItems);
        // Loads the items with the same level and mode the screen is expected to use. The grid's
        // item count must equal this list's size.
        ArrayList<?> questions = QuizBuilder.loadModeItems(3, GameMode.FLAGS);
        assertEquals(questions.size(), grid.getAdapter().getItemCount());
        // View holders exist for positions 0 and 1 only because setup() laid out the RecyclerView.
        // With fewer than two items, or with no layout, the lookup returns null.
        TrainingCardView first = (TrainingCardView) grid.findViewHolderForAdapterPosition(0).itemView;
        TrainingCardView second = (TrainingCardView) grid.findViewHolderForAdapterPosition(1).itemView;
        // Each item is a HashMap whose "question" entry holds a country code. The first card must
        // show that country's name.
        String code = (String) ((HashMap<?, ?>) questions.get(0)).get("question");
        assertEquals(CountryDataReader.INSTANCE.getName(code), first.getName());

        first.performClick();
        assertTrue(infoShown(first));
        // Once opened, the card's currency text must equal the "currency" field of the same
        // country's record.
        assertEquals(CountryDataReader.INSTANCE.readCountry(code).get("currency"),
                ((TextView) first.findViewById(ViewIds.textViewCurrency)).getText().toString());
        second.performClick();
        assertTrue(infoShown(second));
        assertTrue(!infoShown(first));
        // A second tap on the open card closes it again.
        second.performClick();
        assertTrue(!infoShown(second));
    }
}
