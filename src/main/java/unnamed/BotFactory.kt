package unnamed

import android.content.Context

import com.quiz.worldflags.multiplayer.User

import kotlin.random.Random

object BotFactory {

    /**
     * Finishes the bot made before (its respect, coins and last visit), adds it to the pool and
     * returns a new bot with the given uid, still to be named by BotProfiles.configure.
     */
    fun createBot(context: Context, previous: User, coins: Int, pool: ArrayList<User>, pooled: User, uid: String): User {
        previous.respect = randomRespect(context)
        previous.coins = coins
        previous.lastVisit = System.currentTimeMillis()
        pool += pooled
        return User().apply { this.uid = uid }
    }

    /** A bot's respect: a peer of the player, between half and one and a half times the player's. */
    fun randomRespect(context: Context): Int {
        val respect = PreferencesHelper.getPreferences(context).getInt("respect_count", 100)
        return respect / 2 + Random.nextInt(respect + 1)
    }
}
