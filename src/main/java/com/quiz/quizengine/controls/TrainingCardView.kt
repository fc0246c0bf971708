/*
 * Shows one country's training card from a map of strings. setData loads the PNG named by "flag"
 * from the assets "flags" folder into one Drawable, used by both flag image views, and fills the
 * name, capital and currency text. showFlagView and showInfoView switch which of the two sections
 * is visible. getData and getName read the same stored map.
 */
package com.quiz.quizengine.controls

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
     * Set in setData. The keys "name", "capital", "flag" and "currency" are read from it.
     */
    lateinit var dataMap: HashMap<String, Any>

    /**
     * The constructor without attributes allows the card to be built in code rather than inflated
     * from XML.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun updateFog(value: Boolean) {
        //ignored.
    }

    fun showFlagView() {
        this.view.findViewById<LinearLayout>(ViewIds.linearLayoutFlag).visibility = VISIBLE
        this.view.findViewById<LinearLayout>(ViewIds.linearLayoutInfo).visibility = GONE
    }

    fun showInfoView() {
        this.view.findViewById<LinearLayout>(ViewIds.linearLayoutFlag).visibility = GONE
        this.view.findViewById<LinearLayout>(ViewIds.linearLayoutInfo).visibility = VISIBLE
    }

    override fun getData(): Any = dataMap

    /**
     * Throws if setData has not run or "name" is not a String.
     */
    fun getName(): String = dataMap["name"] as String

    override fun setData(data: Any) {
        // The cast is unchecked, so a map with other key or value types fails only later, at a
        // String cast.
        dataMap = data as HashMap<String, Any>
        val flagFile = "flags/${dataMap["flag"]}.png"
        // A missing asset makes open throw. use closes the stream even if decoding fails.
        val drawable = resources.assets.open(flagFile).use {
            Drawable.createFromResourceStream(resources, TypedValue(), it, null)
        }
        // For name "Peru" and capital "Lima" this gives "Peru" and "(Lima)" on two lines. A
        // missing key prints "null".
        val description = "${dataMap["name"]}\n(${dataMap["capital"]})"
        this.view.findViewById<TextView>(ViewIds.textViewDescription).text = description
        this.view.findViewById<ImageView>(ViewIds.imageViewFlag).setImageDrawable(drawable)
        this.view.findViewById<ImageView>(ViewIds.imageViewTitleFlag).setImageDrawable(drawable)
        this.view.findViewById<TextView>(ViewIds.textViewCurrency).text = dataMap["currency"] as String
    }

    override fun initView() {
        this.view = View.inflate(context, R.layout.card_view_quiz_training, null)
        addView(view)
        radius = 25F
        useCompatPadding = true
    }
}
