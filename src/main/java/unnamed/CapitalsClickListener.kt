/*
 * Any tap on the view makes MainActivity start its level selector for CAPITALS mode.
 */
package unnamed

import android.view.View

import com.quiz.worldflags.GameMode
import com.quiz.worldflags.MainActivity

class CapitalsClickListener(val activity: MainActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startLevelSelector(GameMode.CAPITALS)
    }
}
