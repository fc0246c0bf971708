/*
 * Base activity that sets up the support action bar when the screen is created. When the home item
 * is selected, it closes the screen; every other menu item goes to the default handling.
 */
package com.quiz.quiz;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.NullChecksKt;

public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item fails at once with an exception that names the parameter.
        if (item == null) {
            NullChecksKt.throwParameterIsNullException("item");
            throw null;
        }

        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            // Home finishes the activity but returns false, so the selection is reported as not
            // consumed.
            finish();
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.c(true);
        }

        // The action bar is fetched and null-checked again before setting elevation 0, which
        // removes its shadow.
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0.0f);
        }
    }
}
