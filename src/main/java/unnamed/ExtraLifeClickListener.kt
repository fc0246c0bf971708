package unnamed

import android.view.View

import com.quiz.quizengine.BaseGameActivity
import com.quiz.worldflags.multiplayer.MatcherActivity

/** 0: the extra-life power-up (shows the rewarded ad); 1: the matcher's try-again button. */
class ExtraLifeClickListener(val owner: Any, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> (owner as BaseGameActivity).onExtraLifeRequested()
            else -> (owner as MatcherActivity).startMatchmaking()
        }
    }
}
