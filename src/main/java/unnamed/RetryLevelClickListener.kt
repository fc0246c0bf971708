package unnamed

import android.content.Intent
import android.view.View
import com.quiz.worldflags.GameActivity
import com.quiz.worldflags.LoserActivity
import kotlin.jvm.internal.Ref

/** Starts the level again in the same game mode and closes the current screen. */
class RetryLevelClickListener(val activity: LoserActivity, val levelId: Ref.IntRef) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The ref is read at click time, so later changes to it apply.
        val level = levelId.element
        val intent = Intent(activity, GameActivity::class.java)
        intent.putExtra("level_id", level)
        intent.putExtra("game_mode", activity.gameMode)
        activity.startActivity(intent)
        // Finishing after starting the game keeps this screen off the back stack.
        activity.finish()
    }
}
