package unnamed

import android.content.Context

import com.quiz.worldflags.multiplayer.GameRoomData

import kotlinx.coroutines.channels.Channel

/** The bot's side of the player's room: its own session (turn 2) and the player's moves it hears. */
class BotGameSetup(val context: Context, val room: GameRoomData) {
    var session: GameRoomSession? = null
    val playerMoves = Channel<Int>(Channel.UNLIMITED)
    val turnCallback = GameRoomSession.TurnCallback { playerMoves.trySend(it) }
}
