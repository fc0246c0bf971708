/*
 * Shows the result screen after a drawn online match, laid out like the loss screen. It shows both
 * players' names and flags, the respect and coins earned and the stored totals, and it wires the
 * menu, rematch and store buttons to their Parity listeners. It also raises the stored draw count.
 */
package com.quiz.worldflags.multiplayer

import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.quiz.worldflags.R

import unnamed.FlagCache
import unnamed.ParityMenuClickListener
import unnamed.ParityRepeatClickListener
import unnamed.ParityStoreClickListener
import unnamed.PreferencesHelper
import unnamed.ViewIds

class MpParityActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mp_parity)

        val args = intent.extras
        val r = args?.getInt("earned_respect")
        // Prefixes the earned amount with a plus sign, so 5 becomes "+ 5". A missing key reads as
        // 0.
        val earnedRespect = StringBuilder("+ ").append(r).toString()
        val c = args?.getInt("earned_coins")
        val earnedCoins = StringBuilder("+ ").append(c).toString()
        // Requires both players as User objects in the extras; anything else fails the cast.
        val player1 = args?.getSerializable("player1") as User
        val player2 = args?.getSerializable("player2") as User

        findViewById<TextView>(ViewIds.textViewPlayer1).text = player1.name
        findViewById<TextView>(ViewIds.textViewPlayer2).text = player2.name

        val avatar = findViewById<ImageView>(ViewIds.imageViewAvatarPlayer1)
        // Each avatar is the player's country flag, taken from FlagCache rather than loaded from
        // assets.
        avatar.setImageDrawable(FlagCache.getFlag(player1.country))
        findViewById<ImageView>(ViewIds.imageViewAvatarPlayer2).setImageDrawable(FlagCache.getFlag(player2.country))

        findViewById<TextView>(ViewIds.textViewRespect).text = earnedRespect
        findViewById<TextView>(ViewIds.textViewCoins).text = earnedCoins
        // Shows the stored coin and respect totals, or 850 and 100 when none have been saved.
        findViewById<TextView>(ViewIds.textViewTotalCoins).text = PreferencesHelper.getPreferences(this).getInt(
            "coins_count", 850).toString()
        findViewById<TextView>(ViewIds.textViewTotalRespect).text = PreferencesHelper.getPreferences(this).getInt(
            "respect_count", 100).toString()

        // The menu listener takes only the activity. The repeat and store listeners also get a
        // number, which only they use.
        findViewById<ImageButton>(ViewIds.buttonMenu).setOnClickListener(ParityMenuClickListener(this))
        findViewById<ImageButton>(ViewIds.buttonRepeat).setOnClickListener(ParityRepeatClickListener(this, 1))
        findViewById<ImageButton>(ViewIds.buttonStore).setOnClickListener(ParityStoreClickListener(this, 1))

        // Adds 1 to the stored draw count once per match, e.g. 0 becomes 1; a recreated screen does
        // not count it again.
        if (savedInstanceState == null) {
            val paritiesCount = PreferencesHelper.getPreferences(this).getInt(
                "online_parity", 0) + 1
            PreferencesHelper.getPreferences(this).edit().putInt("online_parity", paritiesCount).apply()
        }
    }

}
