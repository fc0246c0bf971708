package unnamed

import android.content.Intent
import android.view.View

import com.quiz.worldflags.MainActivity
import com.quiz.worldflags.store.StoreActivity

/** 0: the main menu's "ad free" card opens the store; 1: the store's card buys ad-free. */
class AdFreeClickListener(val owner: Any, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val activity = owner as MainActivity
                activity.startActivity(Intent(activity, StoreActivity::class.java).putExtra("ad_free", true))
            }
            else -> (owner as StoreActivity).launchPurchaseFlow(view?.tag)
        }
    }
}
