/*
 * Shows a country card for training from a map read by the keys "name", "flag", "capital" and
 * "currency". setData loads the flag image from assets and puts it into both flag image views,
 * then fills in the description and currency text. The card has a flag pane and an info pane, and
 * the show and toggle methods keep exactly one of them visible. initView inflates the layout and
 * styles the card, and all other methods depend on it.
 */
package com.quiz.quiz.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quiz.worldflags.R
import unnamed.ViewIds

class TrainingCardView : BaseCardView {
    /**
     * Holds the last map given to setData; getData and name throw until setData has succeeded.
     */
    lateinit var dataMap: HashMap<*, *>

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    val name: String
        get() = dataMap["name"] as String

    override fun getData(): Any {
        return dataMap
    }

    override fun setData(data: Any) {
        dataMap = data as HashMap<*, *>
        // Example: flag "fr" opens "flags/fr.png". use closes the stream even when decoding fails,
        // and a missing asset makes open throw.
        val drawable = resources.assets.open("flags/" + dataMap["flag"] + ".png").use {
            Drawable.createFromResourceStream(resources, TypedValue(), it, null)
        }
        // Example: name "France" and capital "Paris" give "France\n(Paris)"; a missing key shows
        // up as the text "null".
        val description = dataMap["name"].toString() + "\n(" + dataMap["capital"] + ')'
        (view.findViewById<View>(ViewIds.textViewDescription) as TextView).text = description
        (view.findViewById<View>(ViewIds.imageViewFlag) as ImageView).setImageDrawable(drawable)
        (view.findViewById<View>(ViewIds.imageViewTitleFlag) as ImageView).setImageDrawable(drawable)
        (view.findViewById<View>(ViewIds.textViewCurrency) as TextView).text = dataMap["currency"] as String
    }

    override fun updateFog(show: Boolean) {}

    override fun initView() {
        this.view = inflate(context, R.layout.card_view_quiz_training, null)
        addView(this.view)
        // Sets the card's own inherited radius and useCompatPadding after the layout is added.
        radius = 25f
        useCompatPadding = true
    }

    fun showFlagView() {
        val linearLayoutFlag = view.findViewById<LinearLayout>(ViewIds.linearLayoutFlag)
        linearLayoutFlag.visibility = View.VISIBLE
        val linearLayoutInfo = view.findViewById<LinearLayout>(ViewIds.linearLayoutInfo)
        linearLayoutInfo.visibility = View.GONE
    }

    fun showInfoView() {
        val linearLayoutFlag = view.findViewById<LinearLayout>(ViewIds.linearLayoutFlag)
        linearLayoutFlag.visibility = View.GONE
        val linearLayoutInfo = view.findViewById<LinearLayout>(ViewIds.linearLayoutInfo)
        linearLayoutInfo.visibility = View.VISIBLE
    }

    fun toggleView() {
        val linearLayoutFlag = view.findViewById<LinearLayout>(ViewIds.linearLayoutFlag)
        // Decides only from the flag pane: if it is GONE the flag pane is shown; if it is VISIBLE
        // or INVISIBLE the info pane is shown.
        if (linearLayoutFlag.visibility == View.GONE) showFlagView() else showInfoView()
    }
}
