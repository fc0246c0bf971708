package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View

import com.quiz.worldflags.R

/** The store's Instagram card: shares the game's store page. */
class InstagramClickListener(val owner: Any, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = owner as Activity
        shareGame(activity, activity.getString(R.string.bnt_text_instagram))
    }

    companion object {
        /** Opens the share sheet, headed [title], with a link to the game's store page. */
        @JvmStatic
        fun shareGame(activity: Activity, title: String) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
            activity.startActivity(Intent.createChooser(intent, title))
        }
    }
}
