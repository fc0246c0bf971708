/*
 * Runs one quiz level. It wires the layout's question card, four answer cards, timer bar and hint
 * buttons into the base game engine, then handles its callbacks for correct and wrong answers,
 * time running out, lost levels and extra-life requests. Each shown question stamps
 * questionStartTime, and each correct answer adds the time since then to elapsedTime, which
 * getRespectEarned later turns into a score. Lives are kept in the shared GameState, while the
 * sound switch, extra lives, best results and totals are stored through PreferencesHelper. Ads
 * come from one provider held in AdProviderHolder, which is created on first need from the device
 * language. A level ends either in finishLevel, which saves records and opens WinnerActivity, or
 * in onLevelLost, which opens LoserActivity; both show an interstitial ad and then finish this
 * activity.
 */
package com.quiz.worldflags

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import com.quiz.quizengine.AnswerItem
import com.quiz.quizengine.BaseGameActivity
import com.quiz.quizengine.QuizItem
import com.quiz.quizengine.controls.AnswerCardView

import java.io.FileNotFoundException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import unnamed.AdProviderHolder
import unnamed.CoinAnimator
import unnamed.DefaultAdProvider
import unnamed.GameState
import unnamed.PreferencesHelper
import unnamed.QuizBuilder
import unnamed.RussianAdProvider
import unnamed.SoundEffects

class GameActivity : BaseGameActivity() {

    /**
     * Reward table from QuizBuilder.levelReward, read by the keys "coins" and "respect". It is set
     * in onCreate, so getCoinsEarned and getRespectEarned must not run before onCreate.
     */
    lateinit var levelAttrs: HashMap<String, Int>
    /**
     * Wall-clock millis when the current question appeared. It is reset by showQuestion and by the
     * rewarded ad's onAdOpened.
     */
    var questionStartTime: Long = 0
    /**
     * Total millis spent on questions across the level, summed by updateElapsedTime.
     */
    var elapsedTime: Long = 0
    /**
     * Best coins, respect and lives stored for this mode and level, loaded in onCreate.
     * finishLevel saves a new value only if it beats these, and pays out only the amount above
     * them.
     */
    var bestCoins: Int = 0
    var bestRespect: Int = 0
    var bestLives: Int = 0
    /**
     * Sound toggle item, set in onCreateOptionsMenu. It is null until the menu is built, so
     * updateSoundIcon does nothing before then.
     */
    var soundMenuItem: MenuItem? = null

    /**
     * Layout inflated once, on first access, with no parent. Every findViewById in the setup hooks
     * goes through it, so views can be found before setContentView runs.
     */
    private val contentViewLazy: Lazy<View> = lazy {
        layoutInflater.inflate(R.layout.activity_game, null)
    }
    /**
     * Mode read from the "game_mode" extra on first use. The cast throws if the extra is missing.
     */
    private val gameModeLazy: Lazy<GameMode> = lazy {
        intent?.getSerializableExtra("game_mode") as GameMode
    }

    val contentView: View
        get() = contentViewLazy.value

    val gameMode: GameMode
        get() = gameModeLazy.value

    /**
     * Each hint button gets an icon paired with a number (100, 150 and 0). The extra-life button
     * starts disabled and is only turned on through updateExtraLifeEnabled after a wrong answer,
     * once a rewarded ad is loaded.
     */
    override fun initViews() {
        dwButtonSecondChance = contentView.findViewById(R.id.downBarButtonSecondChance)
        dwButtonExtraLife = contentView.findViewById(R.id.downBarButtonExtraLife)
        dwButton50per = contentView.findViewById(R.id.downBarButton50per)

        dwButton50per.setData(Pair(resources.getDrawable(R.mipmap.ic_50per, null), 100))

        dwButtonSecondChance.setData(Pair(resources.getDrawable(R.mipmap.ic_2x4, null), 150))

        dwButtonExtraLife.setData(Pair(resources.getDrawable(R.mipmap.ic_more_life, null), 0))
        dwButtonExtraLife.isEnabled = false
    }

    override fun findViews() {
        questionCard = contentView.findViewById(R.id.cardViewQuestion)
        button1 = contentView.findViewById(R.id.cardView1)
        button2 = contentView.findViewById(R.id.cardView2)
        button3 = contentView.findViewById(R.id.cardView3)
        button4 = contentView.findViewById(R.id.cardView4)
    }

    override fun setupAdapters() {
        // levelData.size later sets progressStep and both time limits in getRespectEarned.
        levelData = QuizBuilder.buildQuizItems(levelId, gameMode)
    }

    override fun setupTimers() {
        progressBar = contentView.findViewById(R.id.progressBar)
    }

    override fun setupLevelData() {
        textViewQuestionCount = contentView.findViewById(R.id.textViewQuestionCount)
    }

    /**
     * This question's time is added to elapsedTime before the next question is requested, so the
     * last question's time is counted before finishLevel scores it. If no question is left, the
     * timer stops and the level ends. Otherwise the sound plays and the timer restarts.
     */
    override fun onCorrectAnswer(view: AnswerCardView) {
        updateElapsedTime()
        val hasMore = showNextQuestion()
        if (!hasMore) {
            gameTimer.cancel()
            finishLevel()
        } else {
            if (PreferencesHelper.getPreferences(this).getBoolean("sound_state", true)) {
                // Any earlier clip is stopped and released before a new player is created, so
                // SoundEffects holds only one MediaPlayer at a time.
                SoundEffects.mediaPlayer?.run {
                    stop()
                    release()
                }
                SoundEffects.mediaPlayer = MediaPlayer.create(this, R.raw.sound_correct_answer).apply {
                    start()
                }
            }

            // restart the timer with the full time for the next question
            gameTimer.cancel()
            // The remaining time is refilled to the full duration, so each question gets the whole
            // time rather than what was left from the previous one.
            gameTimer.remainingMs = gameTimer.durationMs
            gameTimer.start()
        }
    }

    /**
     * The chosen card is disabled and reveals its extra data. A life is then taken, but the count
     * never drops below zero.
     */
    override fun onWrongAnswer(view: AnswerCardView) {
        view.isEnabled = false
        view.showExtraData()
        if (GameState.lives > 0) {
            GameState.lives -= 1
        }
        // lives above the base three are kept as extra lives
        val extraLives: Any = if (GameState.lives > 3) GameState.lives - 3 else 0
        // Example: with 5 lives left after the loss, 2 is stored as "extra_lives"; with 3 or
        // fewer, 0 is stored. extraLives is typed Any but always holds an Int, so the Int branch
        // is the one taken.
        val editor = PreferencesHelper.getPreferences(this).edit()
        when (extraLives) {
            is Int -> editor.putInt("extra_lives", extraLives)
            is String -> editor.putString("extra_lives", extraLives)
            is Boolean -> editor.putBoolean("extra_lives", extraLives)
            is Long -> editor.putLong("extra_lives", extraLives)
            else -> throw IllegalStateException("Unknown type of preference")
        }.apply()
        //check lives
        if (GameState.lives == 0) {
            // At zero lives the level is lost and the sound and ad checks are skipped, but
            // updateLivesView below still runs.
            loseLevel()
        } else {
            if (PreferencesHelper.getPreferences(this).getBoolean("sound_state", true)) {
                SoundEffects.mediaPlayer?.run {
                    stop()
                    release()
                }
                SoundEffects.mediaPlayer = MediaPlayer.create(this, R.raw.sound_wrong_answer).apply {
                    start()
                }
            }
            // The first caller creates the provider and stores it in AdProviderHolder.adProvider, so every
            // later lookup in this class reuses the same instance. The language is the two-letter
            // code of the default locale.
            var adProvider = AdProviderHolder.adProvider
            if (adProvider == null) {
                val language = Locale.getDefault().language
                adProvider = if (language == "ru" || language == "be") {
                    RussianAdProvider()
                } else {
                    DefaultAdProvider()
                }
                AdProviderHolder.adProvider = adProvider
            }

            // The extra-life button is offered only when a rewarded ad is ready to show.
            if (adProvider.isRewardedAdLoaded()) {
                updateExtraLifeEnabled()
            }
        }
        updateLivesView()
    }

    /**
     * This only acts if a rewarded ad is loaded. The game timer's countdown is cancelled and
     * marked paused so time cannot run out while the ad is on screen, and then the ad is shown. A
     * timer that is already paused is left as it is.
     */
    override fun onExtraLifeRequested() {
        var adProvider = AdProviderHolder.adProvider
        if (adProvider == null) {
            val language = Locale.getDefault().language
            adProvider = if (language == "ru" || language == "be") {
                RussianAdProvider()
            } else {
                DefaultAdProvider()
            }
            AdProviderHolder.adProvider = adProvider
        }
        if (adProvider.isRewardedAdLoaded()) {
            // pause the game timer while the ad is shown
            val timer = gameTimer
            if (!timer.isPaused) {
                if (timer.countDownTimer != null) {
                    timer.countDownTimer?.cancel()
                }
                timer.isPaused = true
            }
            // Because the provider was stored in the holder just above, this second lookup returns
            // the same instance.
            var rewardedAdProvider = AdProviderHolder.adProvider
            if (rewardedAdProvider == null) {
                val language = Locale.getDefault().language
                rewardedAdProvider = if (language == "ru" || language == "be") {
                    RussianAdProvider()
                } else {
                    DefaultAdProvider()
                }
                AdProviderHolder.adProvider = rewardedAdProvider
            }
            rewardedAdProvider.showRewardedAd(this)
            // This adds the time up to now to elapsedTime. The ad's onAdOpened callback later
            // resets questionStartTime, so timing restarts from that point.
            updateElapsedTime()
        }
    }

    /**
     * LoserActivity receives the level id and mode. The interstitial is shown, then this activity
     * finishes, so going back does not return to the lost game.
     */
    override fun onLevelLost() {
        val intent = Intent(this, LoserActivity::class.java)
        intent.putExtra("level_id", levelId)
        intent.putExtra("game_mode", gameMode)
        startActivity(intent)
        var adProvider = AdProviderHolder.adProvider
        if (adProvider == null) {
            val language = Locale.getDefault().language
            adProvider = if (language == "ru" || language == "be") {
                RussianAdProvider()
            } else {
                DefaultAdProvider()
            }
            AdProviderHolder.adProvider = adProvider
        }
        adProvider.showInterstitialAd(this)
        finish()
    }

    /**
     * The start time is stamped and the answers are enabled before the four cards are filled
     * through loadAnswerImage. answers is read by index 0 to 3, so an item whose answers are null
     * or fewer than four throws.
     */
    override fun showQuestion(item: QuizItem) {
        questionStartTime = Calendar.getInstance().timeInMillis
        enableAnswerButtons()

        with(item) {
            button1.setData(loadAnswerImage(answers!![0]))
            button2.setData(loadAnswerImage(answers!![1]))
            button3.setData(loadAnswerImage(answers!![2]))
            button4.setData(loadAnswerImage(answers!![3]))
        }

        // In modes other than FLAGS and CAPITALS, the question card shows a flag image for the
        // correct answer. The answer text names a PNG under assets "flags/"; for example, the
        // answer "peru" opens "flags/peru.png". That drawable takes the answer's place, and
        // correct and hint are kept. In FLAGS and CAPITALS the correct answer is shown unchanged.
        questionCard.setData(item.correctAnswer!!.run {
            if (gameMode != GameMode.FLAGS &&
                gameMode != GameMode.CAPITALS
            ) {
                val fileName = "flags/" + (answer as String) + ".png"
                val imageFileName: String? = "flags/" + null + ".png"
                // Only FileNotFoundException is caught, so a missing file ends with a null
                // drawable, while any other IO error propagates.
                val drawable = try {
                    resources.assets.open(fileName).use {
                        Drawable.createFromResourceStream(
                            resources,
                            TypedValue(),
                            it,
                            null
                        )
                    }
                } catch (e: FileNotFoundException) {
                    if (imageFileName != null) {
                        try {
                            resources.assets.open(imageFileName).use {
                                Drawable.createFromResourceStream(
                                    resources,
                                    TypedValue(),
                                    it,
                                    null
                                )
                            }
                        } catch (ek: FileNotFoundException) {
                            null
                        }
                    } else null
                }
                AnswerItem(correct, drawable, hint)
            } else
                this
        })
    }

    /**
     * The toolbar is inflated in onCreate, so the null check only matters if a tick comes before
     * that.
     */
    override fun onTimerTick(secondsLeft: Int) {
        if (toolBarView != null) {
            toolBarView.findViewById<TextView>(R.id.textViewTimer).text = secondsLeft.toString()
        }
    }

    /**
     * Running out of time loses the level the same way as losing the last life.
     */
    override fun onTimeUp() {
        loseLevel()
    }

    override fun onCoinsChanged() {
        updateCoinsText()
    }

    /**
     * Order matters here: the content view is set first, then the toolbar is inflated and
     * attached, the coins are shown, the best results are read, both ad kinds are loaded, and
     * finally progressStep is computed from levelData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(contentView)

        toolBarView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.toolbar_quiz, null
        )

        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 120f, resources.displayMetrics
        )

        val actionBar = supportActionBar
        if (actionBar != null) {
            // attach the toolbar layout as the action bar's custom view
            toolBarView.layoutParams = ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT)
            actionBar.setCustomView(toolBarView)
        }
        supportActionBar?.setDisplayShowCustomEnabled(true)

        updateCoinsText()

        levelAttrs = QuizBuilder.levelReward(levelId)

        // Best-result keys join the mode key, the level id and a suffix; for example, mode key K
        // and level 4 give "K4coins". A value that was never stored reads as 0.
        bestCoins = PreferencesHelper.getPreferences(this).getInt(gameMode.key + levelId + "coins", 0)

        bestRespect = PreferencesHelper.getPreferences(this).getInt(gameMode.key + levelId + "respect", 0)

        bestLives = PreferencesHelper.getPreferences(this).getInt(gameMode.key + levelId + "lives", 0)

        var adProvider = AdProviderHolder.adProvider
        if (adProvider == null) {
            val language = Locale.getDefault().language
            adProvider = if (language == "ru" || language == "be") {
                RussianAdProvider()
            } else {
                DefaultAdProvider()
            }
            AdProviderHolder.adProvider = adProvider
        }
        // Both ad lookups below resolve to the single provider in AdProviderHolder, so the
        // interstitial and the rewarded ad are loaded from the same object.
        adProvider.loadInterstitialAd(this)

        var rewardedAdProvider = AdProviderHolder.adProvider
        if (rewardedAdProvider == null) {
            val language = Locale.getDefault().language
            rewardedAdProvider = if (language == "ru" || language == "be") {
                RussianAdProvider()
            } else {
                DefaultAdProvider()
            }
            AdProviderHolder.adProvider = rewardedAdProvider
        }
        // When the ad opens, the extra-life button is disabled and the question clock restarts.
        // The reward adds one life only while lives are below 3, so a player with 3 or more gains
        // nothing; the hearts view is refreshed either way.
        rewardedAdProvider.loadRewardedAd(this, object : AdProviderHolder.AdCallback {
            override fun onAdLoaded() {
            }

            override fun onAdOpened() {
                dwButtonExtraLife.isEnabled = false
                questionStartTime = Calendar.getInstance().timeInMillis
            }

            override fun onRewardEarned() {
                GameState.lives = if (GameState.lives < 3) GameState.lives + 1 else GameState.lives
                dwButtonExtraLife.isEnabled = false
                updateLivesView()
            }
        })

        updateLivesView()
        // Progress per question, as a percent rounded up: 7 questions give 100/7 = 14.28..., which
        // becomes 15.
        progressStep = BigDecimal(100.0 / levelData.size).setScale(0, RoundingMode.UP).toInt()

    }

    /**
     * Flips "sound_state" (on by default) and refreshes the icon, returning false once handled.
     * soundOn always holds a Boolean, so the Boolean branch stores it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_sound) {
            //change pref value, update menu icon
            val soundOn: Any = !PreferencesHelper.getPreferences(this).getBoolean("sound_state", true)
            val editor = PreferencesHelper.getPreferences(this).edit()
            when (soundOn) {
                is Int -> editor.putInt("sound_state", soundOn)
                is String -> editor.putString("sound_state", soundOn)
                is Boolean -> editor.putBoolean("sound_state", soundOn)
                is Long -> editor.putLong("sound_state", soundOn)
                else -> throw IllegalStateException("Unknown type of preference")
            }.apply()
            updateSoundIcon()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.quiz_menu, menu)
        // soundMenuItem must be found before updateSoundIcon runs, so the icon shows the saved
        // state as soon as the menu appears.
        soundMenuItem = menu?.findItem(R.id.action_sound)
        super.onCreateOptionsMenu(menu)
        updateSoundIcon()
        return true
    }

    /**
     * Coins drop by 5 for each life below 3. For example, a reward of 50 with 1 life left gives 50
     * - 5*2 = 40, and 3 or more lives give the full reward. finishLevel treats any gain below zero
     * as 0.
     */
    fun getCoinsEarned(): Int = if (GameState.lives < 3) {
        levelAttrs["coins"]!! - 5 * (3 - GameState.lives)
    } else {
        levelAttrs["coins"]!!
    }

    /**
     * Full respect is given if elapsedTime is at most 1030 ms per question; past that, respect
     * falls linearly and reaches zero at 21000 ms per question. Example: with 10 questions and a
     * reward of 100, fullTime is 10300 and zeroRespectTime is 199700. An elapsed time of 50000
     * gives (199700 - 39700) * 100 / 199700 = 80.1, which truncates to 80.
     */
    fun getRespectEarned(): Int {
        val fullResp = levelAttrs["respect"]!!.toFloat()
        val levelLength = levelData.size
        val fullTime = 1030 * levelLength.toLong()
        if (elapsedTime <= fullTime) {
            return fullResp.toInt()
        } else {
            // respect falls linearly to zero at 21 seconds per question
            val zeroRespectTime = 21000L * levelLength - fullTime
            return ((zeroRespectTime - (elapsedTime - fullTime)) * (fullResp / (zeroRespectTime))).toInt()
        }
    }

    /**
     * In FLAGS and CAPITALS, each answer's text names a flag PNG whose drawable becomes the shown
     * content, and correct and hint are kept. In other modes the correct answer is returned
     * unchanged. Each wrong answer keeps its text as content and gets the flag named by its hint
     * as its third value.
     */
    fun loadAnswerImage(item: AnswerItem): AnswerItem {
        return if (gameMode == GameMode.FLAGS || gameMode == GameMode.CAPITALS) {
            item.run {
                val fileName = "flags/" + (answer as String) + ".png"
                val imageFileName: String? = "flags/" + null + ".png"
                val drawable = try {
                    resources.assets.open(fileName).use {
                        Drawable.createFromResourceStream(
                            resources,
                            TypedValue(),
                            it,
                            null
                        )
                    }
                } catch (e: FileNotFoundException) {
                    if (imageFileName != null) {
                        try {
                            resources.assets.open(imageFileName).use {
                                Drawable.createFromResourceStream(
                                    resources,
                                    TypedValue(),
                                    it,
                                    null
                                )
                            }
                        } catch (ek: FileNotFoundException) {
                            null
                        }
                    } else null
                }
                AnswerItem(correct, drawable, hint)
            }
        } else {
            if (item.correct) {
                item
            } else {
                item.run {
                    // hint is cast to String here, so a hint that is not a String throws
                    // ClassCastException.
                    val fileName = "flags/" + (hint as String) + ".png"
                    val imageFileName: String? = "flags/" + null + ".png"
                    val drawable = try {
                        resources.assets.open(fileName).use {
                            Drawable.createFromResourceStream(
                                resources,
                                TypedValue(),
                                it,
                                null
                            )
                        }
                    } catch (e: FileNotFoundException) {
                        if (imageFileName != null) {
                            try {
                                resources.assets.open(imageFileName).use {
                                    Drawable.createFromResourceStream(
                                        resources,
                                        TypedValue(),
                                        it,
                                        null
                                    )
                                }
                            } catch (ek: FileNotFoundException) {
                                null
                            }
                        } else null
                    }
                    AnswerItem(correct, answer, drawable)
                }
            }
        }
    }

    /**
     * questionStartTime is not reset here; showQuestion or onAdOpened resets it.
     */
    fun updateElapsedTime() {
        elapsedTime += Calendar.getInstance().timeInMillis - questionStartTime
    }

    /**
     * Coins, respect and lives are each saved only if they beat the stored best, and the mode's
     * max reached level is raised if needed. Only the gain over the previous best is paid: coins
     * through CoinAnimator, and respect added to "respect_count".
     */
    fun finishLevel() {
        //save coins, respect
        val coinsEarned = getCoinsEarned()
        if (coinsEarned > bestCoins) {
            val key = gameMode.key + levelId + "coins"
            val value: Any = coinsEarned
            val editor = PreferencesHelper.getPreferences(this).edit()
            when (value) {
                is Int -> editor.putInt(key, value)
                is String -> editor.putString(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Long -> editor.putLong(key, value)
                else -> throw IllegalStateException("Unknown type of preference")
            }.apply()
        }

        val respectEarned = getRespectEarned()
        if (respectEarned > bestRespect) {
            val key = gameMode.key + levelId + "respect"
            val value: Any = respectEarned
            val editor = PreferencesHelper.getPreferences(this).edit()
            when (value) {
                is Int -> editor.putInt(key, value)
                is String -> editor.putString(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Long -> editor.putLong(key, value)
                else -> throw IllegalStateException("Unknown type of preference")
            }.apply()
        }

        val livesLeft = GameState.lives
        if (livesLeft > bestLives) {
            val key = gameMode.key + levelId + "lives"
            val value: Any = livesLeft
            val editor = PreferencesHelper.getPreferences(this).edit()
            when (value) {
                is Int -> editor.putInt(key, value)
                is String -> editor.putString(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Long -> editor.putLong(key, value)
                else -> throw IllegalStateException("Unknown type of preference")
            }.apply()
        }

        //save max level
        if (levelId > PreferencesHelper.getPreferences(this).getInt("max_reached_level_" + gameMode.key, 0)) {
            PreferencesHelper.getPreferences(this).edit().putInt("max_reached_level_" + gameMode.key, levelId).apply()
        }

        // These use bestCoins and bestRespect as loaded in onCreate, not the values just saved.
        // Example: an old best of 30 and 40 earned gives 10; earning 25 gives 0 after clamping.
        val extraCoins = getCoinsEarned() - bestCoins
        val extraRespect = getRespectEarned() - bestRespect
        val lives = GameState.lives

        CoinAnimator.animateCoins(if (extraCoins < 0) 0 else extraCoins, this)

        // The respect total counts as 100 when it was never stored, and a negative gain adds
        // nothing.
        val respectCount: Any = PreferencesHelper.getPreferences(this)
            .getInt("respect_count", 100) + if (extraRespect >= 0) extraRespect else 0
        val editor = PreferencesHelper.getPreferences(this).edit()
        when (respectCount) {
            is Int -> editor.putInt("respect_count", respectCount)
            is String -> editor.putString("respect_count", respectCount)
            is Boolean -> editor.putBoolean("respect_count", respectCount)
            is Long -> editor.putLong("respect_count", respectCount)
            else -> throw IllegalStateException("Unknown type of preference")
        }.apply()

        // WinnerActivity receives the clamped gains, the level, the mode and the lives left.
        val intent = Intent(this, WinnerActivity::class.java)
        intent.putExtra("earned_coins", if (extraCoins < 0) 0 else extraCoins)
        intent.putExtra("earned_respect", if (extraRespect < 0) 0 else extraRespect)
        intent.putExtra("level_id", levelId)
        intent.putExtra("game_mode", gameMode)
        intent.putExtra("lives_count", lives)
        startActivity(intent)

        var adProvider = AdProviderHolder.adProvider
        if (adProvider == null) {
            val language = Locale.getDefault().language
            adProvider = if (language == "ru" || language == "be") {
                RussianAdProvider()
            } else {
                DefaultAdProvider()
            }
            AdProviderHolder.adProvider = adProvider
        }
        // As in onLevelLost, the interstitial is shown and this activity then finishes.
        adProvider.showInterstitialAd(this)
        finish()
    }

    /**
     * The coin total reads as 850 when it was never stored.
     */
    fun updateCoinsText() {
        contentView.findViewById<TextView>(R.id.textViewCoins).text =
                PreferencesHelper.getPreferences(this).getInt("coins_count", 850)
                    .toString()
    }

    /**
     * Hearts are shown for 0, 1 or 2 lives; any higher count shows three hearts. Above 3 lives a
     * "+N" label also appears, so 5 lives show "+2".
     */
    fun updateLivesView() {
        if (toolBarView != null) {
            val res = when (GameState.lives) {
                0 -> R.mipmap.ic_0heart_new
                1 -> R.mipmap.ic_1heart_new
                2 -> R.mipmap.ic_2heart_new
                else -> R.mipmap.ic_3heart_new
            }
            toolBarView.findViewById<ImageView>(R.id.imageViewLife).setImageResource(res)

            if (GameState.lives > 3) {
                toolBarView.findViewById<TextView>(R.id.textViewExtraLives).visibility =
                        View.VISIBLE
                toolBarView.findViewById<TextView>(R.id.textViewExtraLives).text =
                        "+" + (GameState.lives - 3).toString()
            } else {
                toolBarView.findViewById<TextView>(R.id.textViewExtraLives).visibility =
                        View.GONE
            }
        }
    }

    /**
     * The icon follows "sound_state", which defaults to on, the same default the answer sounds
     * use.
     */
    fun updateSoundIcon() {
        soundMenuItem?.setIcon(
            if (PreferencesHelper.getPreferences(this).getBoolean(
                    "sound_state",
                    true
                )
            ) {
                R.mipmap.ic_sound_on
            } else R.mipmap.ic_sound_off
        )
    }
}
