package unnamed

import android.content.Intent
import android.view.View

import com.quiz.worldflags.multiplayer.FlagSelectorActivity
import com.quiz.worldflags.multiplayer.ProfileActivity

/** Opens the flag selector; ProfileActivity stores the flag it hands back. */
class FlagEditClickListener(val activity: ProfileActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivityForResult(Intent(activity, FlagSelectorActivity::class.java), 1)
    }
}
