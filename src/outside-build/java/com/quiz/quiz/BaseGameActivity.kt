package com.quiz.quiz

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.quiz.quiz.controls.AnswerCardView
import com.quiz.quiz.controls.BottomBarButton
import com.quiz.quiz.controls.QuestionCardView
import unnamed.ButtonClickListener
import unnamed.GameTimer
import unnamed.LifeCounter
import unnamed.PreferenceUtil

/*
Handles:
Booting Up

Binding UI cards

Setting Click Listeners

Power-up Logic

Game Timers

Questions and Answer Flow

Tracking Remaining Questions
*/
abstract class BaseGameActivity : BaseActivity(), View.OnClickListener {

    lateinit var button1: AnswerCardView
    lateinit var button2: AnswerCardView
    lateinit var button3: AnswerCardView
    lateinit var button4: AnswerCardView
    //
    // Level info
    lateinit var questionCard: QuestionCardView
    lateinit var gameTimer: GameTimer
    lateinit var fiftyFiftyButton: BottomBarButton
    lateinit var extraLifeButton: BottomBarButton
    lateinit var secondChanceButton: BottomBarButton

    var levelId = 0
    lateinit var progressBar: ProgressBar
    lateinit var textViewQuestionCount: TextView
    lateinit var levelData: ArrayList<QuizItem>
    protected lateinit var levelIterator: Iterator<QuizItem>

    protected var questionNumber = 0
    protected var progressStep = 5
    var timerDuration = 21000L // 21 s in ms
    protected var powerUpArmed = false


    lateinit var toolBarView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. Retrieve the navigation data received from the previous screen
        val extras = intent.extras
        if (extras != null) {
            // Get the integer, defaulting to 0 if the key is missing
            levelId = extras.getInt("level_id", 0)
        }

        // Start the Game
        bindViews()
        // Level data has to be loaded before the question count and the first question, which both
        // read levelData.
        loadLevelData()

        // Answer button click listeners
        for (btn in listOf(button1, button2, button3, button4)) {
            btn.setOnClickListener(this)
        }

        secondChanceButton.setOnClickListener(ButtonClickListener(0, this)) // ban 1 sai

        fiftyFiftyButton.setOnClickListener(ButtonClickListener(1, this)) // 50/50 lose 2 answer

        extraLifeButton.setOnClickListener(ButtonClickListener(2, this)) // + 1 live

        // Subclass to init action bar, question card, answer buttons, and bottom bar
        setupButtons() // custom for each activity/subclass
        setupQuestionUi()
        setupBottomBar()
        
        // This runs before the first question loads, so it shows "0/N". Each load then raises
        // questionNumber, and each correct answer refreshes the text.
        updateQuestionCount()
        startTimer(timerDuration) // start timer
        // Stored extra lives are added on top of a base of three, so a stored 2 starts the level
        // with 5 lives.
        LifeCounter.lives = PreferenceUtil.getPreferences(this)
                                            .getInt("extra_lives", 0) + 3
        // Show first question
        loadNextQuestion()
    }

    override fun onResume() {
        // Only a paused timer is resumed here, which avoids starting one that is already running.
        if (this::gameTimer.isInitialized && gameTimer.isPaused) {
            gameTimer.start()
            gameTimer.isPaused = false
        }
        super.onResume()
    }

    override fun onClick(view: View?) {
        // Only answer cards may use this listener. Any other view makes the cast throw.
        val answerView = view as AnswerCardView
        if (answerView.data.isCorrect) {
            advanceProgress()
            updateQuestionCount()
            onCorrectAnswer(answerView)
        } else if (powerUpArmed) {
            answerView.lockCard()
        } else {
            onWrongAnswer(answerView)
        }
        // reset the flag regardless
        powerUpArmed = false
    }

    /**
     * While armed, a wrong answer only locks its card.
     */
    fun armPowerUp() {
        powerUpArmed = true
    }

    /**
     * Returns false once the questions run out. It does not finish the level itself, so callers
     * must act on that result.
     */
    fun loadNextQuestion(): Boolean {
        // The iterator is created on the first call, after loadLevelData has filled levelData.
        if (!this::levelIterator.isInitialized) {
            levelIterator = levelData.iterator()
        }
        return if (levelIterator.hasNext()) {
            showQuestion(levelIterator.next())
            questionNumber++
            true
        } else {
            false
        }
    }

    /**
     * Called after the user answers correctly. Subclasses decide how to proceed.
     */
    abstract fun onCorrectAnswer(view: AnswerCardView)

    /**
     * Called after the user answers incorrectly. Subclasses decide consequences.
     */
    abstract fun onWrongAnswer(view: AnswerCardView)

    /**
     * Only wrong cards that are still enabled count, so cards locked earlier are not picked twice.
     * With one candidate only that card is locked, and with none nothing happens.
     */
    fun disableTwoWrongAnswers() {
        val wrongAnswers = ArrayList<AnswerCardView>()

        if (!button1.data.isCorrect) {
            if (button1.isEnabled) wrongAnswers.add(button1)
        }
        if (!button2.data.isCorrect) {
            if (button2.isEnabled) wrongAnswers.add(button2)
        }
        if (!button3.data.isCorrect) {
            if (button3.isEnabled) wrongAnswers.add(button3)
        }
        if (!button4.data.isCorrect) {
            if (button4.isEnabled) wrongAnswers.add(button4)
        }

        // Randomly select up to 2 wrong answers
        wrongAnswers.shuffle()
        if (wrongAnswers.isEmpty()) return
        else if (wrongAnswers.size > 1) {
            wrongAnswers[0].lockCard()
            wrongAnswers[1].lockCard()
        } else wrongAnswers[0].lockCard()
    }

    fun disableExtraLifeButton() {
        extraLifeButton.isEnabled = false
    }

    fun grantExtraLife() {
        var current = LifeCounter.lives
        // Lives are only raised while below three. The button is disabled even when no life was
        // added.
        if (current < 3) {
            // add one life
            current++
            LifeCounter.lives = current
        }
        // 2. Disable the power-up button immediately
        disableExtraLifeButton()
    }

    override fun onDestroy() {
        if (this::gameTimer.isInitialized) {
            gameTimer.stop()
        }
        super.onDestroy()
    }

    /** Start a countdown timer and stop it when it finishes  */
    fun startTimer(durationMs: Long) {
        gameTimer = GameTimer(
            durationMs,
            object : GameTimer.TimerCallback {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division rounds down, so 20999 ms shows 20 and anything under 1000
                    // ms shows 0.
                    onTimerTick((millisUntilFinished / 1000).toInt())
                }

                override fun onFinish() {
                    gameTimer.stop()
                }
            })
        gameTimer.start()
    }

    /** Show the seconds left and report expiry when they reach 0  */
    fun onTimerTick(seconds: Int) {
        showTimeLeft(seconds)
        // Expiry fires on every tick that reports zero seconds.
        if (seconds == 0) {
            onTimeExpired()
        }
    }

    /** Load level-specific data  */
    abstract fun loadLevelData()

    /** Initialize views and bottom bar buttons  */
    abstract fun bindViews()

    abstract fun setupButtons()

    abstract fun setupQuestionUi()

    abstract fun setupBottomBar()

    /** Display a question and its answer options  */
    abstract fun showQuestion(item: QuizItem)

    /** Hook for subclasses  */
    abstract fun onGameReady()

    /** Called on each timer tick with time in seconds  */
    abstract fun showTimeLeft(timeLeft: Int)

    /** Called when timer runs out  */
    abstract fun onTimeExpired()

    /** Called when the level is successfully completed  */
    abstract fun onLevelFinished()

    /** Pause the game (stops timer)  */
    fun pauseGame() {
        gameTimer.stop()
        onPaused()
    }

    abstract fun onPaused()

    /** Stop the game entirely  */
    fun stopGame() {
        gameTimer.stop()
        onStopped()
    }

    abstract fun onStopped()

    /** Inflate the top-right toolbar layout  */
    fun inflateToolbar(layoutResId: Int) {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        toolBarView = inflater.inflate(layoutResId, null)

        // Placeholder widthDp
        val widthDp = 120f
        val widthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            widthDp,
            resources.displayMetrics
        ).toInt()

        // The custom view sits on the right at its own size, and it shows only once custom display
        // is enabled below.
        supportActionBar?.setCustomView(toolBarView, ActionBar.LayoutParams(
                                                                    ActionBar.LayoutParams.WRAP_CONTENT,
                                                                    ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT) )

        supportActionBar?.let {
            it.setDisplayShowCustomEnabled(true)
        }
    }

    /** Enable all answer and bottom bar buttons  */
    fun enableAllButtons() {
        button1.isEnabled = true
        button2.isEnabled = true
        button3.isEnabled = true
        button4.isEnabled = true
        if (!secondChanceButton.isEnabled) secondChanceButton.isEnabled = true
        if (!fiftyFiftyButton.isEnabled) fiftyFiftyButton.isEnabled = true
        // The extra-life button is not simply enabled, so it stays off at three or more lives.
        updateExtraLifeButton()
    }

    /** Update extra-life button state  */
    fun updateExtraLifeButton() {
        // Keeps the extra-life button in step with the three-life limit used by grantExtraLife.
        if (LifeCounter.lives >= 3) {
            // not adding lives
            extraLifeButton.isEnabled = false
        }
        else if (!extraLifeButton.isEnabled) extraLifeButton.isEnabled = true
    }

    fun updateQuestionCount(){
        if (this::textViewQuestionCount.isInitialized) {
            val current = questionNumber.toString() + "/" + levelData.size
            textViewQuestionCount.text = current
        }
    }
    /**
     * Call this whenever the user completes a question.
     */
    fun advanceProgress() {
        if (this::progressBar.isInitialized) {
            // Each correct answer adds progressStep, so 20 answers add 100.
            progressBar.progress = progressBar.progress + progressStep
        }
    }

    fun restartTimer() {
        gameTimer.stop()
        // Resetting the remaining time first makes start run the full duration instead of
        // resuming.
        gameTimer.remainingMillis = gameTimer.duration
        gameTimer.start()
    }

    fun hasToolBarView():Boolean{
        // Lets callers check before touching toolBarView, which throws until inflateToolbar has
        // run.
        return this::toolBarView.isInitialized
    }

}
