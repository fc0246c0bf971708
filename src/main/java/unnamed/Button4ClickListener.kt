/*
 * A tap on the bound view calls the training selector's startTraining with 4.
 */
package unnamed

import android.view.View

import com.quiz.worldflags.TrainingSelectorActivity

class Button4ClickListener(val activity: TrainingSelectorActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startTraining(4)
    }
}
