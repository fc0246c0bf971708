package unnamed

import android.app.Activity

object CoinAnimator {

    /** Adds the amount to the stored coins; the caller refreshes the counters afterwards. */
    @JvmStatic
    fun animateCoins(amount: Int, activity: Activity) {
        val prefs = PreferencesHelper.getPreferences(activity)
        prefs.edit().putInt("coins_count", prefs.getInt("coins_count", 850) + amount).apply()
    }
}
