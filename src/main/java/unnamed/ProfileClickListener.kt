/*
 * Opens the profile screen from the main menu without finishing the menu, so Back returns to it.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.quiz.worldflags.MainActivity
import com.quiz.worldflags.multiplayer.ProfileActivity

class ProfileClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, ProfileActivity::class.java))
    }
}
