package unnamed

/** Lives left in the level being played. */
object GameState {
    var lives = 0
}
