package com.quiz.worldflags;

import android.os.Bundle;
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
     * Number of columns in the training grid.
     */
    public final int spanCount = 2;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View getCachedView(int i) {
        Map<Integer, View> linkedHashMap = this.viewCache;
        View view = linkedHashMap.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View viewE = getDelegate().findViewById(i);
        if (viewE == null) {
            return null;
        }
        linkedHashMap.put(Integer.valueOf(i), viewE);
        return viewE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        Bundle extras = getIntent().getExtras();
        // With no extras, levelId is null and falls back to 1 with an error toast. Extras present
        // but lacking "level_id" silently default to 1.
        this.levelId = extras != null ? Integer.valueOf(extras.getInt("level_id", 1)) : null;
        if (this.levelId == null) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, getString(R.string.msg_error), 0).show();
            this.levelId = 1;
        }
        String str = getResources().getString(R.string.title_level);
        Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.string.title_level)");
        // The title is the resource text, a space and the level, for example level 3 gives
        // "<title_level> 3".
        setTitle(str + " " + this.levelId);
        View inflatedView = getLayoutInflater().inflate(R.layout.toolbar_store, null);
        ActionBar actionBarM = getSupportActionBar();
        if (actionBarM != null) {
            actionBarM.setDisplayShowCustomEnabled(true);
        }
        ActionBar actionBarM2 = getSupportActionBar();
        if (actionBarM2 != null) {
            // Wrap-content (-2) in both directions with gravity 5, Gravity.RIGHT, matching the
            // toolbar in MainActivity.
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(-2, -2, 5);
            inflatedView.setLayoutParams(layoutParams);
            actionBarM2.setCustomView(inflatedView);
        }
        ((RecyclerView) getCachedView(ViewIds.recyclerViewItems)).setLayoutManager(new GridLayoutManager(this, this.spanCount));
        Integer num = this.levelId;
        Intrinsics.checkNotNull(num);
        // Items must be HashMaps whose "question" entry is a country key. A missing entry becomes
        // the string "null" before the record lookup.
        ArrayList trainingQuiz = QuizBuilder.loadModeItems(num, GameMode.FLAGS);
        ArrayList arrayList = new ArrayList();
        for (HashMap hashMap : (ArrayList<HashMap>) trainingQuiz) {
            String questionKey = String.valueOf(hashMap.get("question"));
            CountryDataReader countryData = CountryDataReader.INSTANCE;
            arrayList.add(countryData.readCountry(questionKey));
        }

        // Records are kept in the same order as the loaded quiz items.
        this.adapter = new TrainingCardAdapter(this, arrayList);

        ((RecyclerView) getCachedView(ViewIds.recyclerViewItems)).setAdapter(this.adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adapter != null) {
            // The selection lives on a static holder shared across adapter instances, so it is
            // cleared when this screen is destroyed.
            TrainingCardAdapter.TrainingCardViewHolder.Companion.setSelectedName(null);
        }
    }

    @Override
    public void onResume() {
        // Same preference defaults as MainActivity, so both screens show identical counts before
        // anything is stored.
        int coinsCount = PreferencesHelper.getPreferences(this).getInt("coins_count", 850);
        int respectCount = PreferencesHelper.getPreferences(this).getInt("respect_count", 100);
        ActionBar actionBarM = getSupportActionBar();
        TextView textView = null;
        View customView;
        TextView textView2;
        if (actionBarM != null && (customView = actionBarM.getCustomView()) != null) {
            textView2 = (TextView) customView.findViewById(ViewIds.textViewCoins);
        } else {
            textView2 = null;
        }
        if (textView2 != null) {
            textView2.setText(String.valueOf(coinsCount));
        }
        ActionBar actionBarM3 = getSupportActionBar();
        if (actionBarM3 != null) {
            View customView2 = actionBarM3.getCustomView();
            if (customView2 != null) {
                textView = (TextView) customView2.findViewById(ViewIds.textViewRespect);
            }
        }
        if (textView != null) {
            textView.setText(String.valueOf(respectCount));
        }
        super.onResume();
    }
}
