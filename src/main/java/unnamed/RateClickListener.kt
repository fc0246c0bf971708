/*
 * Sends the player to this app's store page, in the store app if one handles the link, otherwise
 * in a browser.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.quiz.worldflags.MainActivity

/** Opens this app's store page, as the winner screen's rate text does. */
class RateClickListener(val activity: MainActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            // The market scheme needs an installed store app; without one, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (ex: ActivityNotFoundException) {
            // The same page by package name, over the web.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
    }
}
