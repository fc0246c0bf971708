package unnamed

import android.content.Context

import com.quiz.worldflags.multiplayer.User

object BotFactory {

    /**
     * Finishes the bot made before (its respect, coins and last visit), adds it to the pool and
     * returns a new bot with the given uid, still to be named by BotProfiles.configure.
     */
    fun createBot(context: Context, previous: User, coins: Int, pool: ArrayList<User>, pooled: User, uid: String): User {
        previous.respect = SoundEffects.respectReward(context)
        previous.coins = coins
        previous.lastVisit = System.currentTimeMillis()
        pool += pooled
        return User().apply { this.uid = uid }
    }
}
