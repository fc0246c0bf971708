package unnamed

import android.content.Context
import android.media.MediaPlayer

import kotlin.random.Random

/** Holds the one MediaPlayer that plays the game's sounds; a new sound stops and releases it first. */
object SoundEffects {
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /** A bot's respect: a peer of the player, between half and one and a half times the player's. */
    fun respectReward(context: Context): Int {
        val respect = PreferencesHelper.getPreferences(context).getInt("respect_count", 100)
        return respect / 2 + Random.nextInt(respect + 1)
    }
}
