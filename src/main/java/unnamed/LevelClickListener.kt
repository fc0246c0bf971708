/*
 * Starts the level whose id the shared IntRef holds when clicked, not when built.
 */
package unnamed

import android.view.View

import com.quiz.worldflags.WinnerActivity

import kotlin.jvm.internal.Ref

class LevelClickListener(val activity: WinnerActivity, val levelId: Ref.IntRef) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startLevel(levelId.element)
    }
}
