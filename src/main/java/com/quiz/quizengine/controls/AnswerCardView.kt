/*
 * Shows one answer option as a card. setData stores an AnswerItem, copies its hint into extra,
 * hides the extra views and the fog, then shows the answer as text or as a drawable. showExtraData
 * later shows the stored extra over the fog, and lockCard shows the fog and disables the card.
 * getData returns the stored item, so calling it before setData has received an AnswerItem throws,
 * because answerItem is lateinit.
 */
package com.quiz.quizengine.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.quiz.quizengine.AnswerItem
import com.quiz.worldflags.R

import unnamed.ViewIds

class AnswerCardView(
    context: Context, attrs: AttributeSet
) : BaseCardView(context, attrs) {
    /**
     * Set only by setData when it receives an AnswerItem; the text and image display paths and
     * getData all read it.
     */
    private lateinit var answerItem: AnswerItem

    /**
     * Value that showExtraData reveals. setData overwrites it with the item's hint, so a different
     * value set through setExtraData must come after setData to survive.
     */
    var extra: Any? = null

    var textSize: Float = 0F

    /**
     * Show text answer.
     */
    fun showTextAnswer() {
        this.view.findViewById<ImageView>(ViewIds.imageViewAnswer).visibility = GONE
        val tv = this.view.findViewById<TextView>(ViewIds.textViewAnswer)
        tv.visibility = VISIBLE
        // The answer must be a String here, because setData sends every non-Drawable answer to
        // this method and any other type fails the cast.
        tv.text = answerItem.answer as String
    }

    /**
     * Show extra data.
     */
    fun showExtraText() {
        this.view.findViewById<TextView>(ViewIds.textViewExtraData).visibility = VISIBLE
        this.view.findViewById<ImageView>(ViewIds.imageViewExtraData).visibility = GONE
        val tv = this.view.findViewById<TextView>(ViewIds.textViewExtraData)
        // Like the answer text, extra must be a String on this path, because showExtraData sends
        // every non-Drawable extra here.
        tv.text = extra as String
    }

    /**
     * Does nothing when extra is null. Otherwise it shows the fog first, then shows a Drawable
     * extra as an image and any other value as text.
     */
    fun showExtraData() {
        if (extra != null) {
            view.findViewById<View>(ViewIds.viewFog).visibility = VISIBLE
            if (extra is String || extra !is Drawable) {
                showExtraText()
            } else {
                this.view.findViewById<TextView>(ViewIds.textViewExtraData).visibility = GONE
                this.view.findViewById<ImageView>(ViewIds.imageViewExtraData).visibility = VISIBLE
                val iv = view.findViewById<ImageView>(ViewIds.imageViewExtraData)
                iv.setImageDrawable(extra as Drawable)
            }
        }
    }

    /**
     * BaseGameActivity.onClick calls this for a wrong pick while pendingSelection is set, so the
     * fogged card cannot be tapped again.
     */
    fun lockCard() {
        this.view.findViewById<View>(ViewIds.viewFog).visibility = VISIBLE
        isEnabled = false
    }

    fun setExtraData(extra: Any?) {
        this.extra = extra
    }

    override fun getData(): AnswerItem {
        return this.answerItem
    }

    /**
     * All three overlay views are reset to GONE before the new answer is shown, so a reused card
     * drops the previous fog and extra. Data that is not an AnswerItem only shows a toast and
     * leaves the stored item unchanged.
     */
    override fun setData(data: Any) {
        when (data) {
            is AnswerItem -> {
                answerItem = data
                extra = answerItem.hint
                this.view.findViewById<TextView>(ViewIds.textViewExtraData).visibility = GONE
                this.view.findViewById<ImageView>(ViewIds.imageViewExtraData).visibility = GONE
                this.view.findViewById<View>(ViewIds.viewFog).visibility = GONE
                when {
                    answerItem.answer is String || answerItem.answer !is Drawable -> {
                        showTextAnswer()
                    }
                    else                                                          -> {
                        this.view.findViewById<ImageView>(ViewIds.imageViewAnswer).visibility = VISIBLE
                        this.view.findViewById<TextView>(ViewIds.textViewAnswer).visibility = GONE
                        val iv = view.findViewById<ImageView>(ViewIds.imageViewAnswer)
                        iv.setImageDrawable(answerItem.answer as Drawable)
                    }
                }
            }
            else          -> {
                Toast.makeText(context, "data must be an AnswerItem", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun updateFog(value: Boolean) {
        //ignored.
    }

    override fun initView() {
        // The layout is inflated with no parent and then added as this card's child.
        this.view = View.inflate(context, R.layout.card_view_quiz_answer, null)
        addView(view)
    }
}
