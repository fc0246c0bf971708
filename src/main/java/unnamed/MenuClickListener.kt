package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View

import com.quiz.worldflags.MainActivity

/** Back to the main menu from a multiplayer result screen. */
class MenuClickListener(val activity: Activity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
