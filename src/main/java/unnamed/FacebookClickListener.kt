package unnamed

import android.app.Activity
import android.view.View

import com.quiz.worldflags.R

/** The store's Facebook card: shares the game's store page. */
class FacebookClickListener(val owner: Any, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = owner as Activity
        InstagramClickListener.shareGame(activity, activity.getString(R.string.bnt_text_facebook))
    }
}
