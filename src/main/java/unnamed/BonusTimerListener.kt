package unnamed

import com.quiz.quizengine.controls.StoreCardView
import com.quiz.worldflags.store.StoreActivity

import java.util.Locale

/** Shows the time left until the next bonus on the bonus card; when it is up, the card re-arms. */
class BonusTimerListener(val activity: StoreActivity) : CountdownTimer.Listener {
    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        (activity.findCachedView(ViewIds.buttonBonus) as StoreCardView).setBottomText(
            String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        )
    }

    override fun onFinish() {
        activity.refreshBonusState()
    }
}
