package unnamed

/** Starts a search off the main thread; the database calls themselves answer later. */
class MatchmakingTask(val provider: MatcherProvider) : Runnable {
    override fun run() {
        provider.startMatching()
    }
}
