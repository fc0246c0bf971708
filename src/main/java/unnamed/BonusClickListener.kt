package unnamed

import android.view.View

import com.quiz.worldflags.store.StoreActivity

/** The store's bonus card: shows the loaded rewarded ad; the reward arrives in the store's ad callback. */
class BonusClickListener(val owner: Any, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        AdProviderHolder.adProvider?.showAltRewardedAd(owner as StoreActivity)
    }
}
