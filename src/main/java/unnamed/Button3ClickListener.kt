/*
 * A tap on the bound view calls the selector's startTraining with 3.
 */
package unnamed

import android.view.View

import com.quiz.worldflags.TrainingSelectorActivity

class Button3ClickListener(val activity: TrainingSelectorActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startTraining(3)
    }
}
