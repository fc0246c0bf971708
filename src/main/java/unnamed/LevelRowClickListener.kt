package unnamed

import android.content.Intent
import android.view.View

import com.quiz.worldflags.GameActivity

/** A level row: an unlocked level opens the game; a locked one does nothing. */
class LevelRowClickListener(val adapter: GameLevelAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val level = adapter.items[position]
        if (level.locked) return
        val intent = Intent(adapter.context, GameActivity::class.java)
        intent.putExtra("level_id", level.id)
        intent.putExtra("game_mode", adapter.gameMode)
        adapter.context.startActivity(intent)
    }
}
