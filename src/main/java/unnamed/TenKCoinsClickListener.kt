/*
 * The owner's type must match the index: index 0 casts it to the training selector, any other
 * index to the store, and a mismatch throws ClassCastException.
 */
package unnamed

import android.view.View

import com.quiz.worldflags.TrainingSelectorActivity
import com.quiz.worldflags.store.StoreActivity

/** 0: training level 2; 1: the store's coin pack. */
class TenKCoinsClickListener(val owner: Any, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> (owner as TrainingSelectorActivity).startTraining(2)
            else -> (owner as StoreActivity).launchPurchaseFlow(view?.tag)
        }
    }
}
