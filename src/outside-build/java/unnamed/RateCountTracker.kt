/*
 * Logs the stored user_rate_count with a label, today's date and the current result text, and adds
 * one to that count on each increment call.
 */
package unnamed

import android.text.format.DateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class RateCountTracker(val owner: RateOwner, val userLabel: String,
                       val resultLabel: Ref.ObjectRef<String>) : RateListener {
    override fun evaluate(rateContext: RateContext): RateResult {
        // A missing key reads as 0.
        val rateCount = PrefsProvider.get(owner.context).getInt("user_rate_count", 0)
        rateContext.log("(" + userLabel + ", " + rateCount + ", " + DateFormat.format("MM.dd.yy", Date().time) + ") " + resultLabel.element)
        return RateResult(true, rateContext.build(), null)
    }

    /**
     * The event, flag and callback are ignored.
     */
    override fun incrementRateCount(rateEvent: RateEvent, isCompletedEvent: Boolean, callback: RateCallback) {
        PrefsProvider.get(owner.context).edit()
            .putInt("user_rate_count", PrefsProvider.get(owner.context).getInt("user_rate_count", 0) + 1)
            .apply()
    }
}
