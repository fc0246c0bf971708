/*
 * Base activity that shows the action bar's up arrow without a shadow and closes the screen when
 * that arrow is tapped.
 */
package com.quiz.quizengine;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow reports android.R.id.home; the activity finishes and the method then
        // returns false rather than true.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return false;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Each setting fetches the action bar again and is skipped when this activity has none.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Setting elevation 0.0f leaves the bar with no elevation shadow.
            actionBar.setElevation(0.0f);
        }
    }
}
