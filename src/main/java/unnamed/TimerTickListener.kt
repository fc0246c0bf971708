/*
 * Relays a countdown's ticks and end to the game screen, converting the remaining time to whole
 * seconds.
 */
package unnamed

import com.quiz.quizengine.BaseGameActivity

class TimerTickListener(val activity: BaseGameActivity) : CountdownTimer.Listener {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down: 15999 ms becomes 15.
        activity.onTimerTick((millisUntilFinished / 1000).toInt())
    }

    override fun onFinish() {
        activity.onTimeUp()
    }
}
