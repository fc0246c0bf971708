/*
 * Shown after a level is lost. It offers buttons to retry the same level, go to the main menu or
 * open the store. It also shows the stored coin and respect totals. If sound is on, it swaps the
 * shared player in SoundEffects for the lose clip.
 */
package com.quiz.worldflags

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView

import com.quiz.quizengine.BaseActivity
import com.quiz.worldflags.store.StoreActivity

import kotlin.jvm.internal.Ref

import unnamed.RetryLevelClickListener
import unnamed.PreferencesHelper
import unnamed.SoundEffects
import unnamed.ViewIds

class LoserActivity : BaseActivity() {

    /**
     * Filled from the "game_mode" extra in onCreate.
     */
    lateinit var gameMode: GameMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loser)

        // The level id is kept in a Ref.IntRef holder, and the holder is what RetryLevelClickListener
        // receives. The id is 1 when the extras or the "level_id" key are absent.
        val levelId = Ref.IntRef()
        levelId.element = 1
        intent.extras?.let { levelId.element = it.getInt("level_id", 1) }

        gameMode = intent?.getSerializableExtra("game_mode") as GameMode

        // The retry listener gets this activity and the id holder, not a copy of the id.
        findViewById<ImageButton>(ViewIds.buttonRepeat).setOnClickListener(RetryLevelClickListener(this, levelId))
        findViewById<ImageButton>(ViewIds.buttonMenu).setOnClickListener { startActivity(Intent(this, MainActivity::class.java)) }
        findViewById<ImageButton>(ViewIds.buttonStore).setOnClickListener { startActivity(Intent(this, StoreActivity::class.java)) }

        // The totals fall back to 850 coins and 100 respect when nothing is stored yet.
        val coins = PreferencesHelper.getPreferences(this).getInt("coins_count", 850)
        val respect = PreferencesHelper.getPreferences(this).getInt("respect_count", 100)
        findViewById<TextView>(ViewIds.textViewTotalCoins).text = coins.toString()
        findViewById<TextView>(ViewIds.textViewTotalRespect).text = respect.toString()

        // Sound defaults to on. The previous shared player is stopped and released before the new
        // one replaces it, so SoundEffects keeps only one active player.
        if (PreferencesHelper.getPreferences(this).getBoolean("sound_state", true)) {
            SoundEffects.mediaPlayer?.stop()
            SoundEffects.mediaPlayer?.release()
            val player = MediaPlayer.create(this, R.raw.sound_lose_round)
            SoundEffects.mediaPlayer = player
            player.start()
        }
    }

    companion object {
      const val DEFAULT_INDEX = 0
    }
}
