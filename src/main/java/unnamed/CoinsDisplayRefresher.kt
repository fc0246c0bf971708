package unnamed

import com.quiz.worldflags.store.StoreActivity

/** Refreshes the store's counters once product details or the ad-free purchase have arrived. */
class CoinsDisplayRefresher(val activity: StoreActivity) : Runnable {
    override fun run() {
        activity.updateCounters()
    }
}
