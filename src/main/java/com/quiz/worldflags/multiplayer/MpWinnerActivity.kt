/*
 * Fills the winner screen from the intent extras: both players' names and country flags, the
 * earned respect and coins shown with a "+ " prefix, and the stored totals. The three buttons lead
 * to the main menu, a new opponent search, or the store.
 */
package com.quiz.worldflags.multiplayer

import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.quiz.worldflags.R

import unnamed.FlagCache
import unnamed.MenuClickListener
import unnamed.PreferencesHelper
import unnamed.RepeatClickListener
import unnamed.StoreClickListener
import unnamed.ViewIds

/**
 * Result screen after winning an online match. It shows what was earned (GameRoomActivity has
 * already credited it) and the current totals, and counts the win.
 */
class MpWinnerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mp_winner)

        val args = intent.extras
        // A key missing from the extras reads as 0, so the label then shows "+ 0".
        val r = args?.getInt("earned_respect")
        val earnedRespect = StringBuilder("+ ").append(r).toString()
        val c = args?.getInt("earned_coins")
        val earnedCoins = StringBuilder("+ ").append(c).toString()
        // The players arrive as serialized User objects; the cast throws if either extra is absent
        // or of another type.
        val player1 = args?.getSerializable("player1") as User
        val player2 = args?.getSerializable("player2") as User

        findViewById<TextView>(ViewIds.textViewPlayer1).text = player1.name
        findViewById<TextView>(ViewIds.textViewPlayer2).text = player2.name

        val avatar = findViewById<ImageView>(ViewIds.imageViewAvatarPlayer1)
        avatar.setImageDrawable(FlagCache.getFlag(player1.country))
        findViewById<ImageView>(ViewIds.imageViewAvatarPlayer2).setImageDrawable(FlagCache.getFlag(player2.country))

        findViewById<TextView>(ViewIds.textViewRespect).text = earnedRespect
        findViewById<TextView>(ViewIds.textViewCoins).text = earnedCoins
        // GameRoomActivity has already credited the win, so these totals include the earned
        // amounts; the defaults 850 and 100 match those used elsewhere in the app.
        findViewById<TextView>(ViewIds.textViewTotalCoins).text = PreferencesHelper.getPreferences(this).getInt(
            "coins_count", 850).toString()
        findViewById<TextView>(ViewIds.textViewTotalRespect).text = PreferencesHelper.getPreferences(this).getInt(
            "respect_count", 100).toString()

        // The menu and repeat listeners finish this screen, so it leaves the back stack; the store
        // listener does not, so Back returns here.
        findViewById<ImageButton>(ViewIds.buttonMenu).setOnClickListener(MenuClickListener(this, 1))
        findViewById<ImageButton>(ViewIds.buttonRepeat).setOnClickListener(RepeatClickListener(this, 1))
        findViewById<ImageButton>(ViewIds.buttonStore).setOnClickListener(StoreClickListener(this, 0))

        // Adds 1 to the stored win count once per match (not again when the screen is recreated).
        if (savedInstanceState == null) {
            // For example, a stored 4 becomes 5; apply() saves it in the background.
            val winCount = PreferencesHelper.getPreferences(this).getInt(
                "online_winner", 0) + 1
            PreferencesHelper.getPreferences(this).edit().putInt("online_winner", winCount).apply()
        }

    }

}
