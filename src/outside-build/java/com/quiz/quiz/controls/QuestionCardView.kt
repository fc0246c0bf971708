/*
 * Shows a quiz question from an AnswerItem as either text or an image, using the same choice as
 * the answer card but with no extra data or fog. setData needs the view inflated by initView.
 * getData does not return the item; callers read answerItem instead.
 */
package com.quiz.quiz.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.quiz.quiz.AnswerItem
import com.quiz.worldflags.R
import unnamed.ViewIds

class QuestionCardView : BaseCardView {
    /**
     * Public and lateinit: reading it before a successful setData throws.
     */
    lateinit var answerItem: AnswerItem

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun getData(): Any {
        // Returns a new placeholder object on each call, not the stored item.
        return Any()
    }

    override fun setData(data: Any) {
        if (data !is AnswerItem) {
            // A wrong type shows a toast and leaves the card's previous content unchanged.
            Toast.makeText(context, "Data must be an AnswerItem", Toast.LENGTH_SHORT).show()
            return
        }
        answerItem = data
        // String uses the text view, Drawable uses the image view with the text hidden, and any
        // other type falls back to the text path.
        if (answerItem.text is String) {
            showTextAnswer()
        } else if (answerItem.text is Drawable) {
            this.view.findViewById<ImageView>(ViewIds.imageViewAnswer).setVisibility(View.VISIBLE)
            this.view.findViewById<TextView>(ViewIds.textViewAnswer).setVisibility(View.GONE)
            this.view.findViewById<ImageView>(ViewIds.imageViewAnswer).setImageDrawable(answerItem.text as Drawable)
        } else showTextAnswer()
    }

    fun showTextAnswer() {
        this.view.findViewById<ImageView>(ViewIds.imageViewAnswer).setVisibility(View.GONE)
        this.view.findViewById<TextView>(ViewIds.textViewAnswer).setVisibility(View.VISIBLE)
        this.view.findViewById<TextView>(ViewIds.textViewAnswer).setText(answerItem.text as String)
    }

    /**
     * This card has no fog, so fog updates are ignored.
     */
    override fun updateFog(show: Boolean) {}

    override fun initView() {
        this.view = inflate(context, R.layout.card_view_quiz_question, null)
        addView(this.view)
    }
}
