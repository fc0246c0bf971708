/*
 * Shows a quiz item's question. setData takes an AnswerItem and shows its answer field as an image
 * when it is a Drawable, and as text otherwise, hiding the other view. Data of any other type only
 * shows a toast. getData returns a new empty object, not the item, so callers read answerItem
 * directly.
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

class QuestionCardView(
    context: Context, attrs: AttributeSet
) : BaseCardView(context, attrs) {
    /**
     * Replaced on each setData call with an AnswerItem; reading it before the first such call
     * throws.
     */
    lateinit var answerItem: AnswerItem

    /**
     * Show text question.
     */
    fun showTextQuestion() {
        this.view.findViewById<ImageView>(ViewIds.imageViewAnswer).visibility = GONE
        val tv = this.view.findViewById<TextView>(ViewIds.textViewAnswer)
        tv.visibility = VISIBLE
        // The answer must be a String here, since every non-Drawable answer takes this path.
        tv.text = answerItem.answer as String
    }

    override fun getData(): Any = Any()

    override fun setData(data: Any) {
        when (data) {
            is AnswerItem -> {
                answerItem = data
                when {
                    // True for any answer that is not a Drawable, so only a Drawable reaches the
                    // image branch.
                    answerItem.answer is String || answerItem.answer !is Drawable -> {
                        showTextQuestion()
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
                Toast.makeText(context, "Data must be an AnswerItem", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initView() {
        // Inflated with no parent, then attached as the card's only added child.
        this.view = View.inflate(context, R.layout.card_view_quiz_question, null)
        addView(view)
    }

    override fun updateFog(value: Boolean) {
        //ignored.
    }
}
