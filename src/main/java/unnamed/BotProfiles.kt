package unnamed

import com.quiz.worldflags.multiplayer.User

object BotProfiles {

    /** Gives a bot the name, country flag key, avatar and sticker a player would have. */
    fun configure(bot: User, name: String, country: String, avatar: String, sticker: String) {
        bot.name = name
        bot.country = country
        bot.avatar = avatar
        bot.sticker = sticker
    }
}
