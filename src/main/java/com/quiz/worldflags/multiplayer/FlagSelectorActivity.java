/*
 * Lets the user pick a country flag from a list and sends the choice back to the calling activity.
 * onCreate loads the country list from CountryDataReader, sorts it with FlagComparator, and binds
 * it to a vertical RecyclerView through a FlagAdapter. When a row is tapped, the adapter calls
 * itemClickListener, which returns the chosen flag as the "flag" extra with RESULT_OK and closes
 * this screen.
 */
package com.quiz.worldflags.multiplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quiz.quizengine.BaseActivity;
import com.quiz.worldflags.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import unnamed.CountryDataReader;
import unnamed.FlagAdapter;
import unnamed.FlagComparator;
import unnamed.ViewIds;

public final class FlagSelectorActivity extends BaseActivity {
    public FlagAdapter selectorAdapter;
    public FlagAdapter.OnFlagSelectedListener itemClickListener;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Only non-null lookups are cached, so an id missing from the layout is searched again on
     * every call.
     */
    private View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    {
        // Returns the chosen flag to the caller and closes the selector
        itemClickListener = new FlagAdapter.OnFlagSelectedListener() {
            @Override
            public void onFlagSelected(final Pair<String, String> flag) {
                Intent data = new Intent();
                // Only the pair's second element is sent back; the first element is dropped.
                data.putExtra("flag", flag.getSecond());
                setResult(RESULT_OK, data);
                finish();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flag_selector);
        setTitle(getString(R.string.title_select_your_flag));

        ArrayList flagList = CountryDataReader.INSTANCE.getCountryList();
        // The sort is skipped for lists of zero or one entry, because those are already in order.
        if (flagList.size() > 1) {
            Collections.sort(flagList, new FlagComparator<>());
        }

        // itemClickListener is set in the instance initializer, which runs during construction and
        // before onCreate, so it is never null here.
        selectorAdapter = new FlagAdapter(this, flagList, itemClickListener);

        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerViewFlags);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(selectorAdapter);
    }
}
