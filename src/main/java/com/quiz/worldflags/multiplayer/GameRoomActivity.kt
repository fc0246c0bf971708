/*
 * Runs one head-to-head flag quiz round against a remote player or a local bot, on top of the quiz
 * engine's base activity. Each side's answer is stored as a code: 0 for wrong, 1 for correct. The
 * local player's code comes from the card callbacks or the timeout, and the opponent's arrives
 * through the session's turn callback. Every answer sets an answered flag and starts a
 * RoundResultTask. That task waits briefly, then, once both flags are set, opens the winner, loser
 * or parity screen or moves on to the next question. startRound resets the shared flags and the
 * timers for each question.
 */
package com.quiz.worldflags.multiplayer

import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.quiz.quizengine.AnswerItem
import com.quiz.quizengine.BaseGameActivity
import com.quiz.quizengine.QuizItem
import com.quiz.quizengine.controls.AnswerCardView
import com.quiz.worldflags.R

import java.util.Locale

import unnamed.BotGameSetup
import unnamed.BotRoundCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import unnamed.CoinAnimator
import unnamed.CountryDataReader
import unnamed.AdProviderHolder
import unnamed.DefaultAdProvider
import unnamed.FlagCache
import unnamed.GameRoomSession
import unnamed.PreferencesHelper
import unnamed.RussianAdProvider
import unnamed.SoundEffects
import unnamed.UserSessionReader
import unnamed.ViewIds

class GameRoomActivity : BaseGameActivity(){
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
    /**
     * Set when the opponent's move arrives or the grace countdown expires, and cleared again by
     * startRound.
     */
    var opponentAnswered = false
    var myAnswered = false
    var player1: User? = null
    var player2: User? = null
    var roomData: GameRoomData? = null
    var roomController: GameRoomSession? = null
    var botGameSetup: BotGameSetup? = null
    var botJob: Job? = null
    var graceTimer: CountDownTimer? = null
    val view: View by lazy {
        layoutInflater.inflate(R.layout.activity_game_room, null)
    }
    /**
     * Result codes for the current question: 0 is wrong and 1 is correct. RoundResultTask compares
     * these pairs to choose the outcome.
     */
    var myAnswer = DEFAULT_VALUE + 1
    var opponentAnswer = DEFAULT_VALUE + 1
    /**
     * One-based question counter; submitMove sends it with each move, and onLevelLost rewards a
     * loss only once it is above 2.
     */
    var round = DEFAULT_VALUE + 1
    /**
     * Receives the opponent's move from the room session, and from the bot session when a bot
     * plays. Codes 0 and 1 show the wrong or correct marker. Code 2 only recolors the marker's
     * background and leaves its visibility unchanged, and RoundResultTask matches no outcome for
     * it.
     */
    var moveListener: GameRoomSession.TurnCallback = object : GameRoomSession.TurnCallback {
        override fun onTurn(position: Int) {
            opponentAnswer = position
            when (position) {
                DEFAULT_VALUE -> {
                    getRootView().findViewById<ImageView>(ViewIds.viewOpponent).apply {
                        visibility = View.VISIBLE
                        setImageResource(R.mipmap.ic_wrong_ans)
                    }
                }
                DEFAULT_VALUE + 1 -> {
                    getRootView().findViewById<ImageView>(ViewIds.viewOpponent).apply {
                        visibility = View.VISIBLE
                        setImageResource(R.mipmap.ic_correct_ans)
                    }
                }
                DEFAULT_VALUE + 2 -> {
                    getRootView().findViewById<ImageView>(ViewIds.viewOpponent).apply {
                        setBackgroundColor(resources.getColor(android.R.color.holo_blue_dark))
                    }
                }
            }
            opponentAnswered = true
            startResultTask()
        }
    }
    /**
     * Sets the icon and the amount paired with each bottom-bar booster; the extra-life button is
     * paired with 0 and disabled from the start.
     */
    override fun initViews() {
        dwButtonSecondChance = getRootView().findViewById(ViewIds.downBarButtonSecondChance)
        dwButtonExtraLife = getRootView().findViewById(ViewIds.downBarButtonExtraLife)
        dwButton50per = getRootView().findViewById(ViewIds.downBarButton50per)
        dwButton50per.setData(Pair(resources.getDrawable(R.mipmap.ic_50per, null), 100))
        dwButtonSecondChance.setData(Pair(resources.getDrawable(R.mipmap.ic_2x4, null), 150))
        dwButtonExtraLife.setData(Pair(resources.getDrawable(R.mipmap.ic_more_life, null), 0))
        dwButtonExtraLife.setEnabled(false)
    }
    override fun findViews() {
        questionCard = getRootView().findViewById(ViewIds.cardViewQuestion)
        button1 = getRootView().findViewById(ViewIds.cardView1)
        button2 = getRootView().findViewById(ViewIds.cardView2)
        button3 = getRootView().findViewById(ViewIds.cardView3)
        button4 = getRootView().findViewById(ViewIds.cardView4)
    }
    /**
     * Takes the serialized room from the launching intent and opens a non-bot session whose moves
     * feed moveListener. levelData is read with !!, so a launch without the "game_room_data" extra
     * throws here.
     */
    override fun setupAdapters() {
        val extras = intent.extras
        if (extras != null) {
            val data = extras.getSerializable("game_room_data") as GameRoomData
            roomData = data
            roomController = GameRoomSession(this, data, false)
            roomController?.apply {
                turnCallback = moveListener
            }
        }
        levelData = roomController?.room?.data!!
    }
    override fun setupTimers() {
        progressBar = getRootView().findViewById(ViewIds.progressBar)
    }
    override fun setupLevelData() {
        textViewQuestionCount = getRootView().findViewById(ViewIds.textViewQuestionCount)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each question allows 11 seconds; this is assigned before super.onCreate runs.
        timerDurationMs = 11000
        super.onCreate(savedInstanceState)
        setContentView(view)
        // For bot games a second session is opened with the bot flag set, and the bot coroutine is
        // launched on the main scope. roomData must already be filled in by setupAdapters, or the
        // !! throws.
        if (intent.extras != null && intent.extras!!.getBoolean("bot_called", false)) {
            val botGameSetup = BotGameSetup(this, roomData!!).apply {
                session = GameRoomSession(context, room, true)
                session?.turnCallback = turnCallback
            }
            this.botGameSetup = botGameSetup
            botJob = MainScope().launch { BotRoundCoroutine(botGameSetup)() }
        }
        // The ad provider is created once and kept in a shared holder, picked by device language:
        // "ru" or "be" selects RussianAdProvider, and any other language selects the default
        // provider.
        if (AdProviderHolder.adProvider == null) {
            AdProviderHolder.adProvider = if (Locale.getDefault().language == ("ru") || Locale.getDefault().language == ("be")) {
                RussianAdProvider()
            } else {
                DefaultAdProvider()
            }
        }
        AdProviderHolder.adProvider!!.loadAltInterstitialAd(this)
        // Starts the first question's timer with cleared flags and hidden markers.
        startRound()
        val currentUser = UserSessionReader(this@GameRoomActivity).readUser()
        val uid = currentUser?.uid
        val ownerUser = roomController?.room?.owner
        val opponentUser = roomController?.room?.opponent
        // player1 is always the local user: if the stored uid matches the room owner's uid, the
        // owner goes on the left. Any other uid puts the opponent on the left and the owner on the
        // right.
        if (uid == ownerUser?.uid) {
            player1 = ownerUser
            player2 = opponentUser
        } else {
            player1 = opponentUser
            player2 = ownerUser
        }

        getRootView().findViewById<TextView>(ViewIds.textViewNamePlayer1).apply {
           text = player1?.name
        }
        getRootView().findViewById<TextView>(ViewIds.textViewRepoPlayer1).apply {
            text = player1?.respect.toString()
        }
        onCoinsChanged()
        getRootView().findViewById<TextView>(ViewIds.textViewNamePlayer2).apply {
            text = player2?.name
        }
        getRootView().findViewById<TextView>(ViewIds.textViewRepoPlayer2).apply {
            text = player2?.respect.toString()
        }
        getRootView().findViewById<ImageView>(ViewIds.imageViewAvatarPlayer1).apply {
            setImageDrawable(FlagCache.getFlag(player1?.country))
        }
        getRootView().findViewById<ImageView>(ViewIds.imageViewAvatarPlayer2).apply {
            setImageDrawable(FlagCache.getFlag(player2?.country))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // hide the action bar
        supportActionBar?.hide()
    }
    /**
     * Needs at least four answers, or the !! lookups throw. The correct answer's value is replaced
     * by the "name" field read from CountryDataReader before it goes on the question card.
     */
    override fun showQuestion(question: QuizItem) {
        enableAnswerButtons()
        button1.setData(loadAnswerItem(question.answers?.get(DEFAULT_VALUE)!!))
        button2.setData(loadAnswerItem(question.answers?.get(DEFAULT_VALUE + 1)!!))
        button3.setData(loadAnswerItem(question.answers?.get(DEFAULT_VALUE + 2)!!))
        button4.setData(loadAnswerItem(question.answers?.get(DEFAULT_VALUE + 3)!!))
        question.correctAnswer!!.answer = CountryDataReader.readCountry(question.correctAnswer!!.answer as String)["name"]
        questionCard.setData(question.correctAnswer!!)
    }

    override fun onCoinsChanged() {
        // Reads the stored coin balance, falling back to 850 when none is saved.
        getRootView().findViewById<TextView>(ViewIds.textViewCoins).text =
            PreferencesHelper.getPreferences(this@GameRoomActivity).getInt("coins_count", 850).toString()
    }
    /**
     * Locks the cards first so the player cannot answer twice. If sound is on, any previous shared
     * player is stopped and released before a new one is created. Then code 1 is sent to the
     * session for this round and the result task is started.
     */
    override fun onCorrectAnswer(card: AnswerCardView) {
        lockAnswers()
        if (PreferencesHelper.getPreferences(this@GameRoomActivity).getBoolean("sound_state", true)) {
            if (SoundEffects.mediaPlayer != null) {
                SoundEffects.mediaPlayer?.stop()
                SoundEffects.mediaPlayer?.release()
            }
            SoundEffects.mediaPlayer = MediaPlayer.create(this@GameRoomActivity, R.raw.sound_correct_answer)
            SoundEffects.mediaPlayer!!.start()
        }
        getRootView().findViewById<ImageView>(ViewIds.viewMe).apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.ic_correct_ans)
        }
        roomController?.submitMove(round, DEFAULT_VALUE + 1)
        myAnswered = true
        myAnswer = DEFAULT_VALUE + 1
        startResultTask()
    }
    /**
     * Mirrors onCorrectAnswer, but plays the wrong-answer sound, shows the wrong marker and
     * submits code 0.
     */
    override fun onWrongAnswer(card: AnswerCardView) {
        lockAnswers()
        if (PreferencesHelper.getPreferences(this@GameRoomActivity).getBoolean("sound_state", true)) {
            if (SoundEffects.mediaPlayer != null) {
                SoundEffects.mediaPlayer?.stop()
                SoundEffects.mediaPlayer?.release()
            }
            SoundEffects.mediaPlayer = MediaPlayer.create(this, R.raw.sound_wrong_answer)
            SoundEffects.mediaPlayer!!.start()
        }
        getRootView().findViewById<ImageView>(ViewIds.viewMe).apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.ic_wrong_ans)
        }
        roomController?.submitMove(round, DEFAULT_VALUE)
        myAnswered = true
        myAnswer = DEFAULT_VALUE
        startResultTask()
    }

    /**
     * Only a loss after round 2 earns anything: 5 coins and 10 respect. For example, a loss in
     * round 3 with the default stored respect of 100 saves 110. Losses in rounds 1 and 2 add 0.
     */
    override fun onLevelLost() {
        val intent = Intent(this@GameRoomActivity, MpLoserActivity::class.java)
        val earnedRespect: Int
        val earnedCoins: Int
        if (round > 2) {
            earnedCoins = 5
            earnedRespect = 10
        } else {
            earnedRespect = DEFAULT_VALUE
            earnedCoins = DEFAULT_VALUE
        }
        CoinAnimator.animateCoins(earnedCoins, this)
        val prefs = PreferencesHelper.getPreferences(this@GameRoomActivity)
        val respect = prefs.getInt("respect_count", 100) + earnedRespect
        prefs.edit().apply {
            putInt("respect_count", respect)
            apply()
        }

        intent.apply {
            putExtra("earned_respect", earnedRespect)
            putExtra("earned_coins", earnedCoins)
            putExtra("player1", player1)
            putExtra("player2", player2)
        }
        startActivity(intent)
        if (AdProviderHolder.adProvider == null) {
            AdProviderHolder.adProvider = if (Locale.getDefault().language == ("ru") || Locale.getDefault().language == ("be")) {
                RussianAdProvider()
            } else {
                DefaultAdProvider()
            }
        }
        AdProviderHolder.adProvider!!.showAltInterstitialAd(this)
        finish()
    }

    /**
     * A win always adds 25 coins and 500 respect to the stored totals; with the default 100, that
     * makes 600. Both players travel to the winner screen.
     */
    fun openWinnerScreen() {
        CoinAnimator.animateCoins(25, this)
        val prefs = PreferencesHelper.getPreferences(this@GameRoomActivity)
        val respect = prefs.getInt("respect_count", 100) + 500
        prefs.edit().apply {
            putInt("respect_count", respect)
            apply()
        }
        val intent = Intent(this@GameRoomActivity, MpWinnerActivity::class.java).apply {
            putExtra("earned_respect", 500)
            putExtra("earned_coins", 25)
            putExtra("player1", player1)
            putExtra("player2", player2)
        }
        startActivity(intent)
        finish()
    }

    /**
     * When the round timer runs out, a player who has not answered is recorded as wrong (code 0),
     * just as if they had tapped a wrong card.
     */
    override fun onTimeUp() {
        lockAnswers()
        if (!myAnswered) {
            roomController?.submitMove(round, DEFAULT_VALUE)
            myAnswered = true
            myAnswer = DEFAULT_VALUE
            startResultTask()
        }
        // The opponent gets a 6-second grace countdown, which is shown by dimming the timer text
        // and revealing the spinner. onTick shows whole seconds, so 5999 ms left reads 5. If no
        // move has arrived by onFinish, the opponent is recorded as wrong and the result task
        // runs.
        if (!opponentAnswered) {
            getRootView().findViewById<TextView>(ViewIds.textViewTimer).apply {
                setTextColor(resources.getColor(R.color.colorSemiTransWhite2))
            }
            getRootView().findViewById<ProgressBar>(ViewIds.progressBarTimer).apply {
                visibility = View.VISIBLE
            }
            // give the opponent a few more seconds before counting the answer as wrong
            graceTimer = object : CountDownTimer(6000, 1000) {
                override fun onFinish() {
                    if (!opponentAnswered) {
                        opponentAnswer = DEFAULT_VALUE
                        opponentAnswered = true
                        startResultTask()
                    }
                }
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = (millisUntilFinished / 1000).toInt()
                    getRootView().findViewById<TextView>(ViewIds.textViewTimer).apply {
                        text = seconds.toString()
                    }
                }
            }.start()
        }
    }
    /**
     * Called with false when both players miss the same question, which gives 5 coins and 250
     * respect. It is called with true when both answered correctly and showNextQuestion returns
     * false, which gives 25 coins and 500 respect.
     */
    fun openParityScreen(levelComplete: Boolean) {
        val intent = Intent(this@GameRoomActivity, MpParityActivity::class.java)
        val earnedRespect: Int
        val earnedCoins: Int
        if (levelComplete) {
            earnedCoins = 25
            earnedRespect = 500
        } else {
            earnedCoins = 5
            earnedRespect = 250
        }
        CoinAnimator.animateCoins(earnedCoins, this)
        val prefs = PreferencesHelper.getPreferences(this@GameRoomActivity)
        val respect = prefs.getInt("respect_count", 100) + earnedRespect
        prefs.edit().apply {
            putInt("respect_count", respect)
            apply()
        }
        intent.apply {
            putExtra("earned_respect", earnedRespect)
            putExtra("earned_coins", earnedCoins)
            putExtra("player1", player1)
            putExtra("player2", player2)
        }
        startActivity(intent)
        finish()
    }
    /**
     * Extra life is disabled in initViews, so a request here does nothing.
     */
    override fun onExtraLifeRequested() {
    }
    override fun onTimerTick(timerSeconds: Int) {
        getRootView().findViewById<TextView>(ViewIds.textViewTimer).apply {
            text = timerSeconds.toString()
        }
    }
    /**
     * Left empty, so the back button cannot leave a running match.
     */
    override fun onBackPressed() {
    }
    override fun onDestroy() {
        super.onDestroy()
        // Detaches the sessions so moves no longer reach this finished activity, and stops the grace
        // countdown and the bot.
        roomController?.detach()
        graceTimer?.cancel()
        botJob?.cancel()
        botGameSetup?.session?.detach()
    }
    /**
     * The answered flags are copied when the task is created, not read when it finishes. So the
     * task started by the first answer sees one false flag and does nothing, and the task started
     * by the second answer decides the round.
     */
    class RoundResultTask(private val activity: GameRoomActivity,
                          private val answered: Boolean,
                          private val opponentAnswered: Boolean) : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Sleeps 500 ms off the main thread so the answer markers stay visible briefly before the
         * outcome is applied in onPostExecute on the main thread.
         */
        override fun doInBackground(vararg params: Unit?) {
            Thread.sleep(500)
            return
        }
        // decides the outcome of the round once both players have answered
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            // Outcome table (my code / opponent code): 1/0 wins, 0/1 loses, 0/0 is parity with the
            // lower reward. For 1/1, either the next question starts or, when showNextQuestion
            // returns false, parity with the higher reward. Any other pair, such as an opponent
            // code of 2, returns without action.
            if (answered && opponentAnswered) {
                var scoreChanged = false
                if (activity.myAnswer == DEFAULT_VALUE + 1 &&
                    activity.opponentAnswer == DEFAULT_VALUE) {
                    activity.gameTimer.cancel()
                    activity.openWinnerScreen()
                } else if (activity.myAnswer == DEFAULT_VALUE &&
                    activity.opponentAnswer == DEFAULT_VALUE + 1) {
                    activity.loseLevel()
                } else if (activity.myAnswer == DEFAULT_VALUE && activity.opponentAnswer == DEFAULT_VALUE) {
                    // scoreChanged is still false at this point, so this always picks the lower
                    // parity reward.
                    activity.openParityScreen(scoreChanged)
                } else if (activity.myAnswer == DEFAULT_VALUE + 1 &&
                    activity.opponentAnswer == DEFAULT_VALUE + 1) {
                    scoreChanged = activity.showNextQuestion()
                    if (!scoreChanged) {
                        activity.openParityScreen(true)
                    } else {
                        // Returns before checkRoundComplete because startRound has already
                        // cleared both flags and restarted the timer for the new round.
                        activity.round++
                        activity.startRound()
                        return
                    }
                } else {
                    // Unmatched code pairs return here, skipping checkRoundComplete.
                    return
                }
                activity.checkRoundComplete()
            }
        }
    }
    /**
     * Disables the four cards and the two boosters, and reveals each card's extra data. If both
     * players have already answered, the round timer is also cancelled.
     */
    fun lockAnswers() {
        button1.isEnabled = false
        button2.isEnabled = false
        button3.isEnabled = false
        button4.isEnabled = false
        button1.showExtraData()
        button2.showExtraData()
        button3.showExtraData()
        button4.showExtraData()
        dwButton50per.setEnabled(false)
        dwButtonSecondChance.setEnabled(false)
        checkRoundComplete()
    }
    /**
     * Loads the flag image from the assets path "flags/<answer>.png", so an answer value of "de"
     * opens "flags/de.png". The asset stream is closed after decoding. If a hint is present, it is
     * replaced by the country "name" field. The returned item keeps the correct flag but carries
     * the drawable in place of the raw answer value.
     */
    fun loadAnswerItem(answerItem: AnswerItem): AnswerItem {
        return answerItem.let {
            val drawable = resources.assets.open(StringBuilder("flags/").append(it.answer).append(".png").toString()).use { ims ->
                Drawable.createFromResourceStream(resources, TypedValue(), ims, null)
            }
            val hint = it.hint
            if (hint != null) {
                it.hint = CountryDataReader.readCountry(hint as String)["name"]
            }
            return@let AnswerItem(it.correct, drawable, it.hint)
        }
    }
    /**
     * Clears both answered flags and markers, stops and hides the opponent's grace countdown, and
     * restarts the round timer from its full duration.
     */
    fun startRound() {
        myAnswered = false
        opponentAnswered = false
        graceTimer?.cancel()
        getRootView().findViewById<ImageView>(ViewIds.viewMe).visibility = View.INVISIBLE
        getRootView().findViewById<ImageView>(ViewIds.viewOpponent).visibility = View.INVISIBLE
        getRootView().findViewById<ProgressBar>(ViewIds.progressBarTimer).visibility = View.GONE
        getRootView().findViewById<TextView>(ViewIds.textViewTimer).setTextColor(resources.getColor(R.color.colorWhite))
        gameTimer.apply {
            cancel()
            // Rewinding to the full duration makes every question start with the whole 11 seconds,
            // whatever was left from the previous one.
            remainingMs = durationMs
            start()
        }
    }
    /**
     * Stops the round timer only when both sides have answered. This keeps onTimeUp from firing
     * after the round has been settled.
     */
    fun checkRoundComplete() {
        if (opponentAnswered && myAnswered) {
            gameTimer.cancel()
        }
    }
    /**
     * Returns the lazily inflated layout that onCreate sets as the content view; every view lookup
     * goes through it.
     */
    fun getRootView(): View {
        return view
    }
    /**
     * Takes a snapshot of both answered flags at this moment; see RoundResultTask for why the
     * snapshot matters.
     */
    fun startResultTask() {
        RoundResultTask(this, myAnswered, opponentAnswered).execute()
    }
}
