package com.quiz.quizengine;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.ActionBarContainer;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import unnamed.Intrinsics;
import unnamed.ViewAnimation;
import unnamed.ViewSupport;

public class BaseActivity extends AppCompatActivity {

    public BaseActivity() {
        new LinkedHashMap();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The home arrow finishes this activity. Returning false reports the item as not consumed.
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
            actionBar.d(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            // The cast requires the support action bar to be a WindowDecorActionBar. Setting
            // elevation 0.0f leaves the container with no elevation shadow.
            ActionBarContainer actionBarContainer = ((WindowDecorActionBar) actionBar2).d;
            WeakHashMap<View, ViewAnimation> weakHashMap = ViewSupport.viewAnimators;
            ViewSupport.Impl.setElevation(actionBarContainer, 0.0f);
        }
    }
}
