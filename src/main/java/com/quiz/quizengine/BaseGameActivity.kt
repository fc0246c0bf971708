package com.quiz.quizengine

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.quiz.quizengine.controls.AnswerCardView
import com.quiz.quizengine.controls.BottomBarButton
import com.quiz.quizengine.controls.QuestionCardView

import java.math.BigDecimal

import unnamed.CountdownTimer
import unnamed.ExtraLifeClickListener
import unnamed.FiftyFiftyClickListener
import unnamed.GameState
import unnamed.PreferencesHelper
import unnamed.SecondChanceClickListener
import unnamed.TimerTickListener

abstract class BaseGameActivity : BaseActivity(), View.OnClickListener {
    lateinit var gameTimer: CountdownTimer

    lateinit var toolBarView: View

    lateinit var textViewQuestionCount: TextView

    lateinit var dwButton50per: BottomBarButton

    lateinit var dwButtonExtraLife: BottomBarButton

    lateinit var dwButtonSecondChance: BottomBarButton

    lateinit var questionCard: QuestionCardView

    lateinit var button1: AnswerCardView

    lateinit var button2: AnswerCardView

    lateinit var button3: AnswerCardView

    lateinit var button4: AnswerCardView

    lateinit var progressBar: ProgressBar

    var levelId = INITIAL_VALUE

    var questionIndex = INITIAL_VALUE

    var timerDurationMs: Long = 21000

    lateinit var levelData: ArrayList<QuizItem>

    lateinit var levelIterator: Iterator<QuizItem>

    var pendingSelection = false

    var progressStep = 5

    /**
     * Initialize required views.
     */
    abstract fun findViews()

    /**
     * Initialize additional required views.
     */
    abstract fun initViews()

    /** Initialize the level data. */
    abstract fun setupLevelData()

    /** Initialize required timers. */
    abstract fun setupTimers()

    /** Define behaviour on a level lost. */
    abstract fun onLevelLost()

    /** Define behaviour on a correct answer. */
    abstract fun onCorrectAnswer(sender: AnswerCardView)

    /** Define behaviour on a wrong answer. */
    abstract fun onWrongAnswer(sender: AnswerCardView)

    /** Show current question. */
    abstract fun showQuestion(quizItem: QuizItem)

    /** Initialize required adapters for display. */
    abstract fun setupAdapters()

    /** Called on each timer tick with the seconds left. */
    abstract fun onTimerTick(secondsLeft: Int)

    /** Define behaviour when the timer runs out. */
    abstract fun onTimeUp()

    /**
     * Define the behavior when the player asks for an extra life.
     */
    abstract fun onExtraLifeRequested()

    /**
     * End the level as lost.
     */
    fun loseLevel() {
        // The timer is cancelled before the subclass hook runs, so it cannot fire again while the
        // hook leaves the level.
        gameTimer.cancel()
        onLevelLost()
    }

    /**
     * Show the coin count after it has changed.
     */
    abstract fun onCoinsChanged()

    /**
     * Show next question from the level data.
     *
     * @return whether a next question was shown.
     */
    fun showNextQuestion(): Boolean {
        // The iterator is created on the first call only, so levelData must already be set by
        // then. Replacing levelData later does not affect the questions that are shown.
        if (!this::levelIterator.isInitialized) levelIterator = levelData.iterator()
        val result = levelIterator.hasNext()
        if (result) {
            showQuestion(levelIterator.next())
            // The index counts questions shown so far. It is 0 before the first question and N
            // after the last one.
            questionIndex++
        }
        return result
    }

    /**
     * Updates question counter.
     */
    fun updateQuestionCounter() {
        if (this::textViewQuestionCount.isInitialized) {
            textViewQuestionCount.text = "${questionIndex}/${levelData.size}"
        }
    }

    /**
     * Updates [dwButtonExtraLife] enabled state.
     */
    fun updateExtraLifeEnabled() {
        // The extra-life button is enabled only while lives are below 3. Because onCreate sets
        // lives to 3 plus any stored extra lives, the button starts disabled.
        if (GameState.lives < 3) {
            if (!dwButtonExtraLife.isEnabled) {
                dwButtonExtraLife.isEnabled = true
            }
        } else {
            dwButtonExtraLife.isEnabled = false
        }
    }

    /**
     * Enables game answer buttons.
     */
    fun enableAnswerButtons() {
        button1.isEnabled = true
        button2.isEnabled = true
        button3.isEnabled = true
        button4.isEnabled = true
        if (!dwButtonSecondChance.isEnabled) dwButtonSecondChance.isEnabled = true
        if (!dwButton50per.isEnabled) dwButton50per.isEnabled = true
        updateExtraLifeEnabled()
    }

    override fun onClick(sender: View?) {
        // Every view given this listener must be an AnswerCardView, or the cast throws. The
        // power-up buttons get their own listeners in onCreate.
        val button = sender as AnswerCardView
        when {
            // The correct answer is checked first, so a pending selection never locks the right
            // card.
            button.getData().correct -> {
                if (this::progressBar.isInitialized) {
                    var progress = progressBar.progress + progressStep
                    // The step is rounded up, so the sum can pass 100. For example, with 3
                    // questions the step is 34, and three correct answers give 102, which is
                    // capped to 100.
                    if (progress > 100) progress = 100
                    progressBar.progress = progress
                }
                updateQuestionCounter()
                onCorrectAnswer(button)
            }
            // While a selection is pending, a wrong pick only locks that card and is not counted
            // as a wrong answer.
            pendingSelection    -> {
                button.lockCard()
            }
            else                -> {
                onWrongAnswer(button)
            }
        }
        // The pending flag is cleared after any click, so it covers a single pick.
        pendingSelection = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // The level id stays 0 when there are no extras or the key is absent.
        if (extras != null) levelId = extras.getInt(
            "level_id",
            INITIAL_VALUE
        )
        // Views must be found before listeners are attached, because they are lateinit and would
        // throw if still unset.
        findViews()
        initViews()
        button1.setOnClickListener(this)
        button2.setOnClickListener(this)
        button3.setOnClickListener(this)
        button4.setOnClickListener(this)
        dwButtonSecondChance.setOnClickListener(SecondChanceClickListener(this))
        dwButton50per.setOnClickListener(FiftyFiftyClickListener(this, 0))
        dwButtonExtraLife.setOnClickListener(ExtraLifeClickListener(this, 0))
        setupAdapters()
        setupTimers()
        setupLevelData()
        updateQuestionCounter()
        gameTimer = CountdownTimer(timerDurationMs, TimerTickListener(this))
        gameTimer.start()
        // Lives are reset every time the activity is created, including when it is recreated.
        GameState.lives = 3 + PreferencesHelper.getPreferences(this).getInt("extra_lives", 0)
        // Progress gained per correct answer, rounded up.
        progressStep = BigDecimal(100.0 / levelData.size).setScale(0, BigDecimal.ROUND_UP).toInt()
        showNextQuestion()
    }

    override fun onResume() {
        if (this::gameTimer.isInitialized) {
            // The timer is restarted only if it was marked paused, and the mark is then cleared.
            if (gameTimer.isPaused) {
                gameTimer.start()
                gameTimer.isPaused = false
            }
        }
        super.onResume()
    }

    override fun onDestroy() {
        // This is guarded because onDestroy can run before onCreate has created the timer.
        if (this::gameTimer.isInitialized) gameTimer.cancel()
        super.onDestroy()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
