package unnamed

import android.media.MediaPlayer

/** Holds the one MediaPlayer that plays the game's sounds; a new sound stops and releases it first. */
object SoundEffects {
    @JvmField
    var mediaPlayer: MediaPlayer? = null
}
