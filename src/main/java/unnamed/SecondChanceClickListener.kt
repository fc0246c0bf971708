/*
 * Charges 150 coins for the second-chance power-up and arms it on the game screen.
 */
package unnamed

import android.view.View

import com.quiz.quizengine.BaseGameActivity

/** The second-chance power-up: the next wrong pick only locks its card. */
class SecondChanceClickListener(val activity: BaseGameActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val prefs = PreferencesHelper.getPreferences(activity)
        // 850 is the balance read when none is stored, so a first purchase leaves 700.
        val coins = prefs.getInt("coins_count", 850)
        // Too few coins: nothing is charged or armed, and 120 coins stay 120.
        if (coins < 150) return
        prefs.edit().putInt("coins_count", coins - 150).apply()
        // The game reads this flag on the next wrong pick; disabling the button keeps it from
        // being bought again.
        activity.pendingSelection = true
        activity.dwButtonSecondChance.isEnabled = false
        activity.onCoinsChanged()
    }
}
