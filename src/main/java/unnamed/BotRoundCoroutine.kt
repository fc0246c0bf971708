package unnamed

import kotlinx.coroutines.delay

import kotlin.random.Random

/**
 * Plays the bot. Each round it answers after 1.5 to 9 s (the round lasts 11 s, and a move sent
 * before the last round's 500 ms result pause ends would be lost), right four times in five; it
 * goes on only while both sides were right, as the game does.
 */
class BotRoundCoroutine(val setup: BotGameSetup) {

    suspend operator fun invoke() {
        for (round in 1..setup.room.data!!.size) {
            delay(Random.nextLong(1500, 9000))
            val move = if (Random.nextInt(5) < 4) 1 else 0
            setup.session?.submitMove(round, move)
            if (setup.playerMoves.receive() != 1 || move != 1) return
        }
    }
}
