/*
 * The power-up branch charges 100 coins, locks up to two wrong answers that are still enabled, and
 * then disables its own button. The invite branch opens the share sheet with a link to the game's
 * store page.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.quiz.quizengine.BaseGameActivity
import com.quiz.quizengine.controls.AnswerCardView
import com.quiz.worldflags.multiplayer.MatcherActivity

/** 0: the 50/50 power-up of a game screen; 1: the matcher's invite button. */
class FiftyFiftyClickListener(val owner: Any, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val activity = owner as BaseGameActivity
                val prefs = PreferencesHelper.getPreferences(activity)
                val coins = prefs.getInt("coins_count", 850)
                // With fewer than 100 coins the tap does nothing: no coins are taken and no answer
                // is locked.
                if (coins < 100) return
                prefs.edit().putInt("coins_count", coins - 100).apply()
                disableTwoWrongAnswers(activity)
                activity.dwButton50per.isEnabled = false
                // Refreshes the coin count shown on screen after the charge.
                activity.onCoinsChanged()
            }
            else -> {
                val activity = owner as MatcherActivity
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
                activity.startActivity(Intent.createChooser(intent, null))
            }
        }
    }

    fun disableTwoWrongAnswers(activity: BaseGameActivity) {
        val wrongAnswers = ArrayList<AnswerCardView>()
        for (button in listOf(activity.button1, activity.button2, activity.button3, activity.button4)) {
            // Cards that are already locked or disabled are skipped, so a question with one wrong
            // card left loses only that card.
            if (!button.getData().correct && button.isEnabled) wrongAnswers.add(button)
        }
        // The shuffle makes the choice random: of three wrong cards, any two may be locked, and
        // take(2) returns fewer when fewer remain.
        wrongAnswers.shuffle()
        for (button in wrongAnswers.take(2)) button.lockCard()
    }
}
