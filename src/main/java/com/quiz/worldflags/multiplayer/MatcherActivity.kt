/*
 * Runs the matchmaking screen for an online flag match. It shows the player's own flag and cycles
 * 20 random flags in the opponent slot while a 15-second CountDownTimer runs, and it starts a
 * MatchmakingTask thread on a MatcherProvider built for the signed-in user. When that provider
 * reports a match through matchCallback, the timer is cancelled, the opponent is shown, and
 * DelayedLaunchTask opens GameRoomActivity two seconds later. If the timer runs out first,
 * onFinish builds a pool of bots, picks one at random, starts a second MatcherProvider for it and
 * sets botCalled. Without a network connection the search stops at once and the retry controls
 * come back.
 */
package com.quiz.worldflags.multiplayer

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.quiz.quizengine.BaseActivity
import com.quiz.worldflags.R

import java.io.FileNotFoundException
import kotlin.random.Random

import unnamed.ExtraLifeClickListener
import unnamed.FiftyFiftyClickListener
import unnamed.FlagCache
import unnamed.MatchmakingTask
import unnamed.UserSessionReader
import unnamed.ViewIds
import unnamed.BotFactory
import unnamed.BotProfiles
import unnamed.MatcherProvider

class MatcherActivity : BaseActivity() {

    /**
     * Created in onCreate before startMatchmaking starts it. It is cancelled on a match, when
     * offline, in onFinish and in onDestroy.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Set on each startMatchmaking call. onBackPressed and the home button call stopMatching on
     * the latest one.
     */
    private lateinit var matcherProvider: MatcherProvider
    private lateinit var matchCallback: MatcherProvider.Callback
    /**
     * Becomes true once the timer has expired and a bot search has started. DelayedLaunchTask
     * reads it only at launch time and passes it on as the bot_called extra.
     */
    var botCalled = false
    /**
     * Position of the next frame in avatarDrawables. onTick wraps it to 0 once it reaches the list
     * size.
     */
    private var avatarFrameIndex = 0
    /**
     * Filled in onCreate with 20 flag drawables before the timer starts, so onTick always has a
     * frame to show.
     */
    private val avatarDrawables: ArrayList<Drawable> = ArrayList()


    /**
     * Waits on a background thread, then on the main thread opens the game room and closes the
     * matcher, which leaves time for the player to see the opponent's flag and name.
     */
    private class DelayedLaunchTask(val roomData: GameRoomData, val activity: MatcherActivity) : AsyncTask<Unit, Unit, Unit>() {

        override fun doInBackground(vararg params: Unit) {
            // Two seconds pass between showing the opponent and leaving this screen.
            Thread.sleep(2000)
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            // Passes the room data and the current botCalled value to GameRoomActivity.
            val intent = Intent(activity, GameRoomActivity::class.java)
            intent.putExtra("game_room_data", roomData)
            intent.putExtra("bot_called", activity.botCalled)
            activity.startActivity(intent)
            // Finishing removes the matcher from the back stack, so backing out of the game room
            // does not return here.
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matcher)

        findViewById<Button>(ViewIds.buttonInviteFriends).setOnClickListener(FiftyFiftyClickListener(this, 1))

        // Receives the result from the MatcherProvider that startMatchmaking builds. The bot
        // provider in onFinish is created without this callback.
        matchCallback = object : MatcherProvider.Callback {

            override fun onMatchFound(data: GameRoomData) {
                // Stops the countdown so that onFinish cannot start a bot search after a real
                // match.
                timer.cancel()
                // True when the signed-in user is the room's opponent, for example after joining
                // someone else's room. The enemy is then the owner; otherwise it is the opponent.
                val isOwnerPlayer = UserSessionReader(this@MatcherActivity).readUser()?.uid == data.opponent?.uid
                val enemy = if (isOwnerPlayer) data.owner else data.opponent
                showOpponent(enemy)
                // Comes after showOpponent so the enemy is on screen during the two-second wait.
                DelayedLaunchTask(data, this@MatcherActivity).execute()
            }

        }

        // 15 000 ms with a 600 ms interval gives about 25 ticks, so all 20 frames are shown once
        // and the first few are shown again.
        timer = object : CountDownTimer(15 * 1000L, 600) {

            override fun onTick(millisUntilFinished: Long) {
                // Wraps after the last frame: with 20 drawables, index 20 goes back to 0.
                if (avatarFrameIndex >= avatarDrawables.size)
                    avatarFrameIndex = 0
                findViewById<ImageView>(ViewIds.imageViewAvatarPlayer2).setImageDrawable(avatarDrawables[avatarFrameIndex])
                avatarFrameIndex++
            }

            // No opponent found in time: play against a randomly picked bot
            override fun onFinish() {
                timer.cancel()

                // Holds the bot profiles to choose from. Every BotFactory.createBot call below
                // receives it.
                val timeZeroBots = arrayListOf<User>()

                // Seed bot with a fixed uid, name and flag, passed to the first createBot call.
                var bot = User() // fake user
                bot.uid = "botVasily"
                bot.name = "M@eStR0"
                bot.country = "flag_cz"
                bot.avatar = "default"
                bot.sticker = "none"

                // Each createBot call takes the bot built so far and the pool.
                // BotProfiles.configure is then called on its return value with the next name,
                // flag, avatar and sticker, and the same pair of steps repeats for every profile
                // below.
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "bomj v atake", "flag_ru", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "dazz", "flag_us", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "Bumblebee", "flag_br", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "GhOsTiK", "flag_ru", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "\u041ed\u0457nokiy \u0412\u043elk", "flag_ua", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "VeroN", "flag_ro", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "Queenie", "flag_nz", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "Cherry_Pie", "flag_se", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "Mr.GameFun", "flag_in", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "K_I_N_G", "flag_us", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "Enigma", "flag_de", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "Vitaminka", "flag_ru", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "Ceme4ka", "flag_ru", "default", "none")
                bot = BotFactory.createBot(this@MatcherActivity, bot, 0, timeZeroBots, bot, "botVasily")
                BotProfiles.configure(bot, "JoKeR :D", "flag_us", "default", "none")

                // createBot finished and pooled each earlier bot; the bot held last gets its
                // respect, zero coins and a current lastVisit here before it is added to the pool.
                bot.respect = BotFactory.randomRespect(this@MatcherActivity)
                bot.coins = 0
                bot.lastVisit = System.currentTimeMillis()

                // Adds the last configured bot to the pool itself.
                timeZeroBots += bot

                val list = timeZeroBots
                // Uniform index over the whole pool: with 14 entries, spin is 0 to 13, so each bot
                // is equally likely.
                val spin = Random.nextInt(0, list.size)
                val randomBot = list[spin]

                    // A separate provider with no callback that uses the chosen bot as its user.
                    // matcherProvider still points at the user's own search.
                    val botMatcher = MatcherProvider(
                        this@MatcherActivity,
                        "Public",
                        null,
                        randomBot
                    )
                    Thread(MatchmakingTask(botMatcher)).start()
                    // Set after the thread starts. DelayedLaunchTask later passes it to the game
                    // room.
                    botCalled = true

            }

        }

        findViewById<Button>(ViewIds.buttonTryAgain).setOnClickListener(ExtraLifeClickListener(this, 1))
        // Pick 20 distinct random flags to cycle through while searching
        val flagIndexes = arrayListOf<Int>()
        var count = 0
        // Draws until 20 distinct indexes are held, and a repeated draw is simply retried. The
        // flag map therefore needs at least 20 entries.
        while (count < 20) {
            val c = Random.nextInt(0, FlagCache.getFlagMap().size)
            if (!flagIndexes.contains(c)) {
                flagIndexes.add(c)
                count++
            }
        }

        for (c in flagIndexes) {
            // Converts the map to a list on every pass and takes the value at the drawn index.
            // That value must be a Drawable for the cast to succeed.
            avatarDrawables.add(FlagCache.getFlagMap().toList()[c].second as Drawable)
        }

        // Called after avatarDrawables is filled, because it starts the timer whose ticks read
        // that list.
        startMatchmaking()
        val user = UserSessionReader(this@MatcherActivity).readUser()
        val avatar = findViewById<ImageView>(ViewIds.imageViewAvatarPlayer1)
        // A missing user or country yields a path such as countries/null.png, which falls through
        // to the global flag when no such asset exists.
        val uri = "countries/${user?.country}.png"
        // Falls back to countries/global.png, and to no image at all if that asset is missing too.
        val ims = try {
            resources.assets.open(uri)
        } catch (e: FileNotFoundException) {
            try {
                resources.assets.open("countries/global.png")
            } catch (e: FileNotFoundException) {
                null
            }
        }
        val temp = TypedValue()
        // use closes the asset stream after decoding. A null stream leaves the avatar empty.
        val d = ims?.use { Drawable.createFromResourceStream(resources, temp, it, null) }
        avatar.setImageDrawable(d)
        findViewById<TextView>(ViewIds.textViewPlayer1).text = user?.name

    }

    /**
     * Resets the screen to its searching state and starts a new search. onCreate calls it once
     * timer and avatarDrawables are ready.
     */
    fun startMatchmaking() {
        timer.start()

        findViewById<Button>(ViewIds.buttonTryAgain).visibility = View.GONE
        findViewById<Button>(ViewIds.buttonInviteFriends).visibility = View.GONE
        findViewById<TextView>(ViewIds.textViewVS).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.textViewPlayer2).visibility = View.INVISIBLE
        findViewById<ImageView>(ViewIds.imageViewAvatarPlayer2).visibility = View.VISIBLE

        val user = UserSessionReader(this@MatcherActivity).readUser()
        // Requires a signed-in user: a null session throws a NullPointerException here.
        matcherProvider = MatcherProvider(this@MatcherActivity, "Public", matchCallback, user!!)
        val connManager: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connManager.activeNetworkInfo
        // Treats a network that is still connecting as connected. No active network counts as
        // offline.
        val isConnected = activeNetwork?.isConnectedOrConnecting == true
        if (isConnected) {
            Thread(MatchmakingTask(matcherProvider)).start()
        } else {
            // Stopping the timer keeps an offline player from being given a bot.
            timer.cancel()
            val toastMessage = "Oops you're not connected to the internet \uD83E\uDDD0"
            Toast.makeText(this@MatcherActivity, toastMessage, Toast.LENGTH_SHORT).show()
            matcherProvider.stopMatching()
            val toastFailed = getString(R.string.failed_to_find_challenge)
            Toast.makeText(this@MatcherActivity, toastFailed, Toast.LENGTH_SHORT).show()
            // Undoes the searching layout so that the retry and invite buttons are shown again.
            findViewById<Button>(ViewIds.buttonTryAgain).visibility = View.VISIBLE
            findViewById<Button>(ViewIds.buttonInviteFriends).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.textViewVS).visibility = View.GONE
            findViewById<TextView>(ViewIds.textViewPlayer2).visibility = View.GONE
            findViewById<ImageView>(ViewIds.imageViewAvatarPlayer2).visibility = View.GONE
        }
    }

    /**
     * Called from onMatchFound. The layout changes happen even for a null user, but the name and
     * flag are only set when a user is given; otherwise the last cycled flag stays in place.
     */
    private fun showOpponent(user: User?) {
        findViewById<Button>(ViewIds.buttonTryAgain).visibility = View.GONE
        findViewById<Button>(ViewIds.buttonInviteFriends).visibility = View.GONE
        findViewById<TextView>(ViewIds.textViewVS).visibility = View.VISIBLE
        val avatar = findViewById<ImageView>(ViewIds.imageViewAvatarPlayer2)
        avatar.visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.textViewPlayer2).visibility = View.VISIBLE
        if (user != null) {
            // Uses the same asset lookup and global fallback as the player's own avatar in
            // onCreate.
            val uri = "countries/${user.country}.png"
            val ims = try {
                resources.assets.open(uri)
            } catch (e: FileNotFoundException) {
                try {
                    resources.assets.open("countries/global.png")
                } catch (e: FileNotFoundException) {
                    null
                }
            }
            val temp = TypedValue()
            val d = ims?.use { Drawable.createFromResourceStream(resources, temp, it, null) }
            avatar.setImageDrawable(d)
            findViewById<TextView>(ViewIds.textViewPlayer2).text = user.name
        }
    }

    override fun onBackPressed() {
        // Lets the dispatcher handle the back press first, then stops the running search.
        onBackPressedDispatcher.onBackPressed()
        matcherProvider.stopMatching()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Stops the search before the default home handling. Returning false leaves the
                // event marked as not consumed.
                matcherProvider.stopMatching()
                super.onOptionsItemSelected(item)
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onTick and onFinish from running after the screen is gone, so no
        // bot search starts for a destroyed activity.
        timer.cancel()
    }

}
