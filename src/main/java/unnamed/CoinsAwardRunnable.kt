package unnamed

import com.quiz.worldflags.store.StoreActivity

/** Refreshes the store's counters after a coin pack has been credited. */
class CoinsAwardRunnable(val activity: StoreActivity) : Runnable {
    override fun run() {
        activity.updateCounters()
    }
}
