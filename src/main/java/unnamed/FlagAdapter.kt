/*
 * Inflates row_flag_selector rows and fills each from the pair at its position, looking the flag
 * drawable up in FlagCache by its key. The list is read live, so its size is the row count.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quiz.worldflags.R

/** Rows of (country name, flag key): the flag and the name; a tap hands the pair to the listener. */
class FlagAdapter(val context: Context, val items: ArrayList<Pair<String, String>>, val listener: OnFlagSelectedListener) :
    RecyclerView.Adapter<FlagAdapter.FlagViewHolder>() {

    interface OnFlagSelectedListener {
        fun onFlagSelected(flag: Pair<String, String>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlagViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return FlagViewHolder(LayoutInflater.from(context).inflate(R.layout.row_flag_selector, parent, false))
    }

    override fun onBindViewHolder(holder: FlagViewHolder, position: Int) {
        val item = items[position]
        holder.flag.setImageDrawable(FlagCache.getFlag(item.second))
        holder.name.text = item.first
        // A fresh listener on every bind captures this position's pair, so a recycled row reports
        // the item it now shows.
        holder.itemView.setOnClickListener { listener.onFlagSelected(item) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class FlagViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val flag: ImageView = v.findViewById(ViewIds.imageViewFlag)
        val name: TextView = v.findViewById(ViewIds.textViewCountry)
    }
}
