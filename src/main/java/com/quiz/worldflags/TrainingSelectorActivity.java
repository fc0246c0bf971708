/*
 * Runs the training menu screen. onCreate loads the layout, shows a toolbar layout as a
 * right-aligned custom view in the action bar, and gives each of ten buttons its own click
 * listener. onResume reads the coin and respect totals from preferences and writes them into that
 * custom view every time the screen comes back to the foreground. startTraining opens
 * TrainingActivity for a chosen level. Views found by id are kept in viewCache so each one is
 * looked up only once.
 */
package com.quiz.worldflags;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.quiz.quizengine.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Button10ClickListener;
import unnamed.Button3ClickListener;
import unnamed.Button4ClickListener;
import unnamed.Button5ClickListener;
import unnamed.Button6ClickListener;
import unnamed.Button7ClickListener;
import unnamed.Button8ClickListener;
import unnamed.Button9ClickListener;
import unnamed.FiveKCoinsClickListener;
import unnamed.PreferencesHelper;
import unnamed.TenKCoinsClickListener;
import unnamed.ViewIds;

public final class TrainingSelectorActivity extends BaseActivity {
    public static final int DEFAULT_LEVEL_ID = 0;

    /**
     * Maps a view id to its found view. Nothing is ever removed, so a cached view stays for the
     * life of the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Returns the cached view, or else looks it up through the AppCompat delegate. Only non-null
     * results are cached, so an id with no view is looked up again on every call.
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_training_selector);
        setTitle(getString(R.string.title_training));

        // Inflating with a null parent drops the root's XML layout params, which is why explicit
        // ActionBar.LayoutParams are set below before the view is attached.
        View actionBarLayout = getLayoutInflater().inflate(R.layout.toolbar_store, null);
        ActionBar actionBar = getSupportActionBar();
        // The action bar draws a custom view only when display-custom is on, so the flag is set
        // before setCustomView.
        if (actionBar != null) actionBar.setDisplayShowCustomEnabled(true);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Show the coins/respect layout as the action bar's custom view, aligned right
            ActionBar.LayoutParams layoutParams =
                new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
            actionBarLayout.setLayoutParams(layoutParams);
            actionBar.setCustomView(actionBarLayout);
        }

        ((Button) findCachedView(ViewIds.button1)).setOnClickListener(new FiveKCoinsClickListener(this, 0));
        ((Button) findCachedView(ViewIds.button2)).setOnClickListener(new TenKCoinsClickListener(this, 0));
        ((Button) findCachedView(ViewIds.button3)).setOnClickListener(new Button3ClickListener(this));
        ((Button) findCachedView(ViewIds.button4)).setOnClickListener(new Button4ClickListener(this, 0));
        ((Button) findCachedView(ViewIds.button5)).setOnClickListener(new Button5ClickListener(this));
        ((Button) findCachedView(ViewIds.button6)).setOnClickListener(new Button6ClickListener(this));
        ((Button) findCachedView(ViewIds.button7)).setOnClickListener(new Button7ClickListener(this));
        ((Button) findCachedView(ViewIds.button8)).setOnClickListener(new Button8ClickListener(this));
        ((Button) findCachedView(ViewIds.button9)).setOnClickListener(new Button9ClickListener(this));
        ((Button) findCachedView(ViewIds.button10)).setOnClickListener(new Button10ClickListener(this));
    }

    @Override
    public void onResume() {
        // The defaults of 850 coins and 100 respect apply only when a key has never been written.
        // ProfileActivity reads the same keys with the same defaults, so on a fresh install both
        // screens show matching totals.
        int coins = PreferencesHelper.getPreferences(this).getInt("coins_count", 850);
        int respect = PreferencesHelper.getPreferences(this).getInt("respect_count", 100);

        // The custom view exists only if the action bar was present in onCreate. Each lookup is
        // null-checked, so a missing action bar or text view skips the update instead of crashing.
        ActionBar actionBar = getSupportActionBar();
        TextView textViewCoins = null;
        if (actionBar != null) {
            View actionBarLayout = actionBar.getCustomView();
            if (actionBarLayout != null) {
                textViewCoins = (TextView) actionBarLayout.findViewById(ViewIds.textViewCoins);
            }
        }
        if (textViewCoins != null) {
            textViewCoins.setText(String.valueOf(coins));
        }

        TextView textViewRespect = null;
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            View actionBarLayout = actionBar.getCustomView();
            if (actionBarLayout != null) {
                textViewRespect = (TextView) actionBarLayout.findViewById(ViewIds.textViewRespect);
            }
        }
        if (textViewRespect != null) {
            textViewRespect.setText(String.valueOf(respect));
        }
        super.onResume();
    }

    /**
     * Starts TrainingActivity with an explicit intent and passes levelId as an int extra under the
     * key "level_id".
     */
    public final void startTraining(int levelId) {
        Intent intent = new Intent(this, TrainingActivity.class);
        intent.putExtra("level_id", levelId);
        startActivity(intent);
    }
}
