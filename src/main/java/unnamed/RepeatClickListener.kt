package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View

import com.quiz.worldflags.multiplayer.MatcherActivity

/** Searches for a new opponent from a multiplayer result screen. */
class RepeatClickListener(val activity: Activity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, MatcherActivity::class.java))
        activity.finish()
    }
}
