/*
 * Shows and edits the player's profile. onCreate fills in the coin and respect totals and the
 * online winner, loser and parity counts from preferences. It then loads the user with
 * UserSessionReader and shows the user's name and flag. A flag picked on another screen arrives in
 * onActivityResult, which sets the user's country, saves the user under "user" as toMapString text
 * and redraws the flag. onDestroy saves an edited, non-empty name the same way.
 */
package com.quiz.worldflags.multiplayer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quiz.quizengine.BaseActivity;
import com.quiz.worldflags.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.FlagCache;
import unnamed.FlagClickListener;
import unnamed.FlagEditClickListener;
import unnamed.PreferencesHelper;
import unnamed.UserSessionReader;
import unnamed.ViewIds;

public final class ProfileActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Stays null until onCreate reads it. Every use in this class checks for null first.
     */
    public User user;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK reply that carries data is treated as a
        // flag choice.
        if (resultCode == RESULT_OK && data != null) {
            if (user != null) {
                Bundle extras = data.getExtras();
                String flag = extras != null ? extras.getString("flag") : null;
                // A reply without a "flag" extra sets the country to "global".
                user.setCountry(flag == null ? "global" : flag);
            }

            User user = this.user;

            if (user != null) {
                // apply() queues the write to disk instead of blocking the UI thread, and later
                // reads in this process already see the new value.
                SharedPreferences.Editor editor = PreferencesHelper.getPreferences(this).edit();
                editor.putString("user", user.toMapString());
                editor.apply();
            }

            updateFlagImage();
        }
    }

    /**
     * Looks up the drawable for the user's country through FlagCache. When there is no user, it
     * passes a null country.
     */
    public final void updateFlagImage() {
        ((ImageView) findCachedView(ViewIds.imageViewProfileFlag)).setImageDrawable(FlagCache.INSTANCE
                        .getFlag(user != null ? user.getCountry() : null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        int coins = PreferencesHelper.getPreferences(this).getInt("coins_count", 850);
        int respect = PreferencesHelper.getPreferences(this).getInt("respect_count", 100);

        ((TextView)findCachedView(ViewIds.textViewTotalCoins)).setText(String.valueOf(coins));
        ((TextView)findCachedView(ViewIds.textViewTotalRespect)).setText(String.valueOf(respect));

        user = new UserSessionReader(this).readUser();

        EditText textViewUserNameProfile =
                ((EditText)findCachedView(ViewIds.textViewUserName));
        User user = this.user;
        textViewUserNameProfile.setText(user != null ? user.getName() : null);
        // Puts the cursor after the last character. A null name shows as empty text, which gives
        // position 0.
        textViewUserNameProfile.setSelection(textViewUserNameProfile.getText().length());

        ((ImageView)findCachedView(ViewIds.imageViewProfileFlag)).
                setOnClickListener(new FlagClickListener(this, 1));
        ((ImageView)this.findCachedView(ViewIds.imageViewProfileFlagEdit)).
                setOnClickListener(new FlagEditClickListener(this, 1));
        updateFlagImage();


        // Each counter defaults to 0. The total shown below is their sum: for example, 3 winner, 2
        // loser and 1 parity show a total of 6.
        int winner = PreferencesHelper.getPreferences(this).getInt("online_winner", 0);
        int loser = PreferencesHelper.getPreferences(this).getInt("online_loser",0);
        int parity = PreferencesHelper.getPreferences(this).getInt("online_parity", 0);

        ((TextView)findCachedView(ViewIds.textViewOnlineWinner)).setText(String.valueOf(winner));
        ((TextView)findCachedView(ViewIds.textViewOnlineLoser)).setText(String.valueOf(loser));
        ((TextView)findCachedView(ViewIds.textViewOnlineParity)).setText(String.valueOf(parity));

        ((TextView)findCachedView(ViewIds.textViewOnlineTotal)).
                setText(String.valueOf(winner + loser + parity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CharSequence text = ((EditText)findCachedView(ViewIds.textViewUserName)).getText();
        // An empty name field leaves the saved user untouched, so clearing the field never wipes
        // the stored name.
        if ((text.length() > 0)) {
            User user = this.user;
            if (user != null) {
                user.setName(((EditText)findCachedView(ViewIds.textViewUserName)).getText().toString());
            }

            User user1 = this.user;

            if (user1 != null) {
                SharedPreferences.Editor editor = PreferencesHelper.getPreferences(this).edit();
                editor.putString("user", user1.toMapString());
                editor.apply();
            }
        }
    }
}
