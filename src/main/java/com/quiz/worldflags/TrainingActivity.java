/*
 * Shows the flags of one level as a two-column grid of cards for practice. The level comes from
 * the launching intent, the FLAGS-mode quiz items for that level are turned into country records
 * for TrainingCardAdapter, and the toolbar shows the same coins and respect counters as the main
 * screen, refreshed on every resume.
 */
package com.quiz.worldflags;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quiz.quizengine.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.CountryDataReader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TrainingCardAdapter;
import unnamed.ViewIds;
import unnamed.PreferencesHelper;
import unnamed.QuizBuilder;

public final class TrainingActivity extends BaseActivity {
    public TrainingCardAdapter adapter;
    public Integer levelId;
    /**
     * Number of grid columns passed to GridLayoutManager.
     */
    public final int spanCount = 2;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Same lookup as in MainActivity: non-null results are stored by id, and a miss returns null
     * and is searched again on the next call.
     */
    public View getCachedView(int id) {
        View view = viewCache.get(id);
        if (view != null) {
            return view;
        }
        view = getDelegate().findViewById(id);
        if (view == null) {
            return null;
        }
        viewCache.put(id, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        Bundle extras = getIntent().getExtras();
        // When extras exist, a missing level_id still defaults to 1; levelId is null only when the
        // intent has no extras at all.
        this.levelId = extras != null ? Integer.valueOf(extras.getInt("level_id", 1)) : null;
        if (this.levelId == null) {
            // In that case an error toast is shown and the screen continues with level 1 instead
            // of closing.
            Toast.makeText(this, getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
            this.levelId = 1;
        }
        String title = getResources().getString(R.string.title_level);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.title_level)");
        // The title is the title_level string, a space and the number; for example, with that
        // string resolving to Level and levelId 3, the title reads Level 3.
        setTitle(title + " " + this.levelId);
        View inflatedView = getLayoutInflater().inflate(R.layout.toolbar_store, null);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // WRAP_CONTENT with Gravity.RIGHT, matching the toolbar in MainActivity.
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
            inflatedView.setLayoutParams(layoutParams);
            actionBar.setCustomView(inflatedView);
        }
        ((RecyclerView) getCachedView(ViewIds.recyclerViewItems)).setLayoutManager(new GridLayoutManager(this, this.spanCount));
        // levelId is non-null at this point because of the fallback above.
        Integer level = this.levelId;
        Intrinsics.checkNotNull(level);
        // Items must be HashMaps whose "question" entry is a country key. A missing entry becomes
        // the string "null" before the record lookup.
        ArrayList trainingQuiz = QuizBuilder.loadModeItems(level, GameMode.FLAGS);
        ArrayList countries = new ArrayList();
        // Each item is cast to HashMap, so an item of any other type throws a ClassCastException
        // here.
        for (HashMap hashMap : (ArrayList<HashMap>) trainingQuiz) {
            String questionKey = String.valueOf(hashMap.get("question"));
            countries.add(CountryDataReader.INSTANCE.readCountry(questionKey));
        }

        // Records are kept in the same order as the loaded quiz items.
        this.adapter = new TrainingCardAdapter(this, countries);

        ((RecyclerView) getCachedView(ViewIds.recyclerViewItems)).setAdapter(this.adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The selected name is held statically in the view holder's companion, so it outlives this
        // activity; clearing it here, when an adapter was built, means the next training screen
        // opens with no selection.
        if (this.adapter != null) {
            TrainingCardAdapter.TrainingCardViewHolder.Companion.setSelectedName(null);
        }
    }

    @Override
    public void onResume() {
        // Reread on every resume with the defaults 850 coins and 100 respect, the same as in
        // MainActivity.
        int coinsCount = PreferencesHelper.getPreferences(this).getInt("coins_count", 850);
        int respectCount = PreferencesHelper.getPreferences(this).getInt("respect_count", 100);
        ActionBar actionBar = getSupportActionBar();
        TextView textViewRespect = null;
        View customView;
        TextView textViewCoins;
        if (actionBar != null && (customView = actionBar.getCustomView()) != null) {
            textViewCoins = customView.findViewById(ViewIds.textViewCoins);
        } else {
            textViewCoins = null;
        }
        if (textViewCoins != null) {
            textViewCoins.setText(String.valueOf(coinsCount));
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            customView = actionBar.getCustomView();
            if (customView != null) {
                textViewRespect = customView.findViewById(ViewIds.textViewRespect);
            }
        }
        if (textViewRespect != null) {
            textViewRespect.setText(String.valueOf(respectCount));
        }
        super.onResume();
    }
}
