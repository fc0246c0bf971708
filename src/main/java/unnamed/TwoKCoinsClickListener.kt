package unnamed

import android.view.View

import com.quiz.worldflags.store.StoreActivity

/** The store's 2k coin pack: buys the product whose details are the card's tag. */
class TwoKCoinsClickListener(val owner: Any, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (owner as StoreActivity).launchPurchaseFlow(view?.tag)
    }
}
