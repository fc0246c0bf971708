package unnamed

import android.os.CountDownTimer

/**
 * A countdown with one-second ticks that can be cancelled and started again from the time that
 * was left.
 */
class CountdownTimer(val durationMs: Long, val listener: Listener) {

    var remainingMs: Long = durationMs

    var isPaused = false

    var countDownTimer: CountDownTimer? = null

    fun start() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(remainingMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMs = millisUntilFinished
                listener.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                remainingMs = 0
                listener.onFinish()
            }
        }.start()
    }

    fun cancel() {
        countDownTimer?.cancel()
    }

    interface Listener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }
}
