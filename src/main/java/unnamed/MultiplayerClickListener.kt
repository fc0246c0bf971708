/*
 * Opens the opponent search from the main menu without finishing the menu, so Back returns to it.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.quiz.worldflags.MainActivity
import com.quiz.worldflags.multiplayer.MatcherActivity

class MultiplayerClickListener(val activity: MainActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, MatcherActivity::class.java))
    }
}
