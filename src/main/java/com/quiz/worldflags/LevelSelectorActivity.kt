/*
 * Shows the level list for one game mode, with a summary of the hearts earned across its levels
 * and the player's coin and respect totals. onCreate reads the mode from the intent, builds the
 * levels, attaches the adapter to the RecyclerView and installs a custom action bar view. onResume
 * then builds the levels again, replaces the adapter's items, sums the stored hearts into a count
 * and a percentage, and fills the custom bar view. onResume depends on gameMode and the custom
 * view that onCreate sets up first.
 */
package com.quiz.worldflags

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quiz.quizengine.BaseActivity

import unnamed.GameLevelAdapter
import unnamed.PreferencesHelper
import unnamed.QuizBuilder
import unnamed.ViewIds

class LevelSelectorActivity : BaseActivity() {

    /**
     * Set once in onCreate from the intent; onResume uses its key to build the preference keys for
     * each level.
     */
    private lateinit var gameMode: GameMode
    private lateinit var selectorAdapter: GameLevelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_levels_selector)

        title = resources.getString(R.string.title_levels_selector)

        // The cast needs a GameMode stored under "game_mode" in the starting intent.
        gameMode = intent?.getSerializableExtra("game_mode") as GameMode

        val levels = QuizBuilder.buildLevels(gameMode, this)
        selectorAdapter = GameLevelAdapter(this, gameMode, levels)

        val rv = findViewById<RecyclerView>(ViewIds.recyclerView)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = selectorAdapter

        // Inflated without a parent, so its layout params are set explicitly before it becomes the
        // custom view.
        val toolbarView = layoutInflater.inflate(R.layout.toolbar_store, null)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.apply {
            // Wraps its content and sits at the right edge of the action bar.
            val params = ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT)
            toolbarView.layoutParams = params
            customView = toolbarView
            setDisplayShowCustomEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()

        // Levels are built again on every resume and copied into the adapter's own list, which
        // notifyDataSetChanged then redraws.
        val levels = QuizBuilder.buildLevels(gameMode, this)
        if (::selectorAdapter.isInitialized) {
            selectorAdapter.items.clear()
            selectorAdapter.items.addAll(levels)
            selectorAdapter.notifyDataSetChanged()
        }

        var hearts = 0
        val maxLevels = levels.size
        for (level in levels) {
            // The key joins the mode key, the level id and "lives", for example "easy" and level 3
            // give "easy3lives"; a missing key counts as 0 hearts.
            val key = gameMode.key + level.id + "lives"
            hearts += PreferencesHelper.getPreferences(this).getInt(key, 0)
        }

        // every level holds up to three hearts
        val percent = (hearts * 100) /  (maxLevels * 3)

        val textHeartsCount = findViewById<TextView>(ViewIds.textViewHeartsCount)
        val earnedHearts = hearts.toString()
        val maxHearts = (maxLevels*3).toString()
        val heartsTitle = earnedHearts + "/" + maxHearts
        val spanHeartsTitle = SpannableString(heartsTitle)
        // The earned part is red and the "/max" part is semi-transparent white, for example
        // "17/30" gets red over 0..2 and the other colour over 2..5.
        spanHeartsTitle.setSpan(ForegroundColorSpan(App.getContext().resources.getColor(R.color.colorRed)), 0, earnedHearts.length, 0)
        spanHeartsTitle.setSpan(ForegroundColorSpan(App.getContext().resources.getColor(R.color.colorSemiTransWhite2)), earnedHearts.length, spanHeartsTitle.length, 0)
        textHeartsCount.text = spanHeartsTitle

        // The percent uses integer division, so 17 hearts over 10 levels gives 1700 / 30 = 56 and
        // shows "56%".
        findViewById<TextView>(ViewIds.textViewProgress).text = "${percent}%"
        findViewById<ProgressBar>(ViewIds.progressBar).progress = percent

        // 850 and 100 are the fallback values when the keys have never been written.
        val coins = PreferencesHelper.getPreferences(this).getInt("coins_count", 850)
        val respect = PreferencesHelper.getPreferences(this).getInt("respect_count", 100)

        // Safe calls leave the texts unset if the action bar or its custom view is absent.
        supportActionBar?.customView?.findViewById<TextView>(ViewIds.textViewCoins)?.text = coins.toString()
        supportActionBar?.customView?.findViewById<TextView>(ViewIds.textViewRespect)?.text = respect.toString()
    }
}
