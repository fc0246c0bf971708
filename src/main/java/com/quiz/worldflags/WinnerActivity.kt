package com.quiz.worldflags

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.quiz.quizengine.BaseActivity
import com.quiz.worldflags.store.StoreActivity

import kotlin.jvm.internal.Ref

import unnamed.LevelClickListener
import unnamed.PreferencesHelper
import unnamed.QuizBuilder
import unnamed.SoundEffects
import unnamed.ViewIds

class WinnerActivity : BaseActivity() {

    /**
     * Read from the intent in onCreate, then passed on by startLevel.
     */
    private lateinit var gameMode: GameMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_winner)

        // The id lives in a holder that the replay listener and the next-level click both read. It
        // stays 1, and the earned values stay 0, when the intent has no extras.
        val levelId = Ref.IntRef()
        levelId.element = 1
        var earnedRespect = 0
        var earnedCoins = 0
        var livesCount = 0
        // Each key falls back on its own default if it is missing from the extras.
        intent.extras?.let {
            levelId.element = it.getInt("level_id", 1)
            earnedRespect = it.getInt("earned_respect", 0)
            earnedCoins = it.getInt("earned_coins", 0)
            livesCount = it.getInt("lives_count", 0)
        }

        gameMode = intent?.getSerializableExtra("game_mode") as GameMode

        findViewById<ImageButton>(ViewIds.buttonRepeat).setOnClickListener(LevelClickListener(this, levelId))
        findViewById<ImageButton>(ViewIds.buttonMenu).setOnClickListener { startActivity(Intent(this, MainActivity::class.java)) }
        findViewById<ImageButton>(ViewIds.buttonStore).setOnClickListener { startActivity(Intent(this, StoreActivity::class.java)) }

        // The rate text first tries the store app's market scheme. If no activity handles it, the
        // ActivityNotFoundException branch opens the same package's store page in a browser
        // instead.
        findViewById<TextView>(ViewIds.textViewRate).setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
            } catch (ex: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)))
            }
        }

        val levels = QuizBuilder.buildLevels(gameMode, this)
        // The next-level button shows only while the id is below the level count. For example,
        // with 20 levels, id 19 leads to 20 and id 20 hides the button.
        if (levelId.element < levels.size) {
            findViewById<ImageButton>(ViewIds.buttonNextLevel).visibility = View.VISIBLE
            // The holder is read when the button is clicked, and startLevel receives the id plus
            // one.
            findViewById<ImageButton>(ViewIds.buttonNextLevel).setOnClickListener { startLevel(levelId.element + 1) }
        } else {
            findViewById<ImageButton>(ViewIds.buttonNextLevel).visibility = View.GONE
        }

        // Same player swap as on the lose screen: stop and release the old shared player, then
        // store and start the win clip.
        if (PreferencesHelper.getPreferences(this).getBoolean("sound_state", true)) {
            SoundEffects.mediaPlayer?.stop()
            SoundEffects.mediaPlayer?.release()
            val player = MediaPlayer.create(this, R.raw.sound_win_round)
            SoundEffects.mediaPlayer = player
            player.start()
        }

        // The per-level values use the key pattern mode key + level id + suffix, for example
        // "easy5respect", and read 0 when the key is absent.
        var key = gameMode.key + levelId.element + "respect"
        val respect = PreferencesHelper.getPreferences(this).getInt(key, 0)
        key = gameMode.key + levelId.element + "coins"
        val coins = PreferencesHelper.getPreferences(this).getInt(key, 0)

        // The shown total is the "respect" entry of the level's reward map, turned into text.
        val spannableRespectTitle = buildScoreTitle(
            respect.toString(), QuizBuilder.levelReward(levelId.element)["respect"].toString()
        )
        val textEarnedRespect = "+$earnedRespect"

        val spannableCoinsTitle = buildScoreTitle(
            coins.toString(), QuizBuilder.levelReward(levelId.element)["coins"].toString()
        )
        val textEarnedCoins = "+$earnedCoins"

        // Only 0, 1 and 2 get their own images; any other count, including negatives, shows three
        // hearts.
        val livesImage = when (livesCount) {
            0 -> R.mipmap.ic_0heart_new
            1 -> R.mipmap.ic_1heart_new
            2 -> R.mipmap.ic_2heart_new
            else -> R.mipmap.ic_3heart_new
        }

        // Same fallbacks as elsewhere: 850 coins and 100 respect when nothing is stored.
        val totalCoins = PreferencesHelper.getPreferences(this).getInt("coins_count", 850)
        val totalRespect = PreferencesHelper.getPreferences(this).getInt("respect_count", 100)
        findViewById<TextView>(ViewIds.textViewRespect).text = spannableRespectTitle
        findViewById<TextView>(ViewIds.textViewCoins).text = spannableCoinsTitle
        findViewById<TextView>(ViewIds.textViewEarnedCoins).text = textEarnedCoins
        findViewById<TextView>(ViewIds.textViewEarnedRespect).text = textEarnedRespect
        findViewById<ImageView>(ViewIds.imageViewLives).setImageResource(livesImage)
        findViewById<TextView>(ViewIds.textViewTotalCoins).text = totalCoins.toString()
        findViewById<TextView>(ViewIds.textViewTotalRespect).text = totalRespect.toString()
        findViewById<TextView>(ViewIds.textViewRate).text = resources.getString(R.string.rate_us_text)
    }

    // "current/total" with the current value bold and dark, the rest light
    private fun buildScoreTitle(current: String, total: String): Spannable {
        val title = SpannableString(current + "/" + total)
        // For "7/12", characters 0..1 are bold and dark gray, and 1..4, including the slash, are
        // light gray.
        title.setSpan(StyleSpan(Typeface.BOLD), 0, current.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        title.setSpan(ForegroundColorSpan(App.getContext().resources.getColor(R.color.colorTextDarkGray)), 0, current.length, 0)
        title.setSpan(ForegroundColorSpan(App.getContext().resources.getColor(R.color.colorTextLightGray)), current.length, title.length, 0)
        return title
    }

    /**
     * Passes the new level id and the current mode to GameActivity. finish removes this screen, so
     * going back from the game does not land here again.
     */
    fun startLevel(id: Int) {
        val intent = Intent(this, GameActivity::class.java)
        intent.putExtra("level_id", id)
        intent.putExtra("game_mode", gameMode)
        startActivity(intent)
        finish()
    }

    companion object {
      const val DEFAULT_INDEX = 0
    }
}
