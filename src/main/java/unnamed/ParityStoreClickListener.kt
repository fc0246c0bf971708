/*
 * Starts the store on top of the draw screen, which stays open beneath it; the draw screen's other
 * buttons finish it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View

import com.quiz.worldflags.store.StoreActivity

/** Opens the store from the draw screen. */
class ParityStoreClickListener(val activity: Activity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, StoreActivity::class.java))
    }
}
