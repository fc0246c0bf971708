/*
 * Shows one TrainingCardView per map in items and lets a tap switch a card between its flag view
 * and its info view. When a different card is tapped, the card tracked in selectedCard is switched
 * back to flags. selectedName lets onBindViewHolder restore the open card after recycling. Both
 * fields live in the companion, so every adapter and holder shares them.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.quiz.quizengine.controls.TrainingCardView
import com.quiz.worldflags.R

import java.util.ArrayList
import java.util.HashMap

class TrainingCardAdapter(val context: Context, val items: ArrayList<HashMap<*, *>>) : RecyclerView.Adapter<TrainingCardAdapter.TrainingCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingCardViewHolder {
        // Views are built in code from the adapter's context; viewType is ignored, so every row is
        // the same card type.
        val v = TrainingCardView(context)
        return TrainingCardViewHolder(v)
    }

    override fun onBindViewHolder(holder: TrainingCardViewHolder, position: Int) {
        val item = items[position]
        holder.card.setData(item)

        // Only the card whose name matches the stored one is reopened, and every other card is
        // reset, since a recycled view may still show a previous item's info.
        if (TrainingCardViewHolder.selectedName != null &&
                TrainingCardViewHolder.selectedName!! == holder.card.getName()) {
            holder.card.showInfoView()
        } else {
            holder.card.showFlagView()
        }
    }

    // gets the size of the collection
    override fun getItemCount(): Int {
        return items.size
    }

    class TrainingCardViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        val card: TrainingCardView

        init {
            v.setOnClickListener(this)
            // The cast holds because onCreateViewHolder only ever passes TrainingCardView
            // instances.
            card = v as TrainingCardView
        }

        override fun onClick(v: View?) {
            val current = v as TrainingCardView

            if (selectedCard == null)
                selectedCard = current

            val rootView = current.view
            val linearLayoutFlag = rootView.findViewById<View>(R.id.linearLayoutFlag) as LinearLayout
            // A GONE flag layout is treated as the open state, so this tap switches the card back
            // to flags.
            if (linearLayoutFlag.visibility == View.GONE)
                current.showFlagView()
            else
                current.showInfoView()

            if (current != selectedCard) {
                selectedCard?.showFlagView()
                selectedCard = current
            }
            // The name of an opened card is stored, and cleared when it is closed, so that
            // onBindViewHolder can restore the state after views are recycled.
            selectedName = if (linearLayoutFlag.visibility == View.GONE) current.getName() else null
        }

        companion object {
            var selectedName: String? = null
            var selectedCard: TrainingCardView? = null
        }
    }
}
