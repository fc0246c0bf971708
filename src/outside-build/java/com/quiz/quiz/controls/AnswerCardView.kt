/*
 * Shows one quiz answer on a card as either text or an image, with an optional extra item that can
 * later be revealed under a fog overlay. setData stores the AnswerItem, copies its extra, hides
 * the extra views and fog, then picks the text or image view for the answer. showExtra fogs the
 * card and shows the extra as text or image, and lockCard fogs and disables the card. Every method
 * works through the view that initView inflates, so initView must run before any of them.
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

class AnswerCardView : BaseCardView {
    /**
     * Assigned only by a successful setData; getData throws if called before that, because the
     * lateinit property is still uninitialized.
     */
    private lateinit var answerItem: AnswerItem
    /**
     * setData overwrites this with the item's own extra, so setExtraData only takes effect if it
     * is called after setData.
     */
    var extra: Any? = null
    var textSize = 0.0f

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun getData(): AnswerItem {
        return answerItem
    }

    fun setExtraData(extra: Any?) {
        this.extra = extra
    }

    override fun setData(data: Any) {
        if (data !is AnswerItem) {
            // A wrong type only shows a short toast; the card keeps whatever answer and extra it
            // showed before.
            Toast.makeText(this.context, "data must be an AnswerItem", Toast.LENGTH_SHORT).show()
            return
        }
        answerItem = data
        extra = data.extra
        // Hiding both extra views and the fog clears anything left from an earlier answer when the
        // card is filled again.
        this.view.findViewById<TextView>(ViewIds.textViewExtraData).setVisibility(View.GONE)
        this.view.findViewById<ImageView>(ViewIds.imageViewExtraData).setVisibility(View.GONE)
        this.view.findViewById<View>(ViewIds.viewFog).visibility = View.GONE
        // String goes to the text view, Drawable to the image view with the text view hidden; any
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
     * Left empty on purpose for this card: its fog is shown only by showExtra and lockCard, and
     * hidden again by setData.
     */
    override fun updateFog(show: Boolean) {}

    override fun initView() {
        this.view = inflate(context, R.layout.card_view_quiz_answer, null)
        addView(this.view)
    }

    fun showExtra() {
        // With no extra the fog is not shown either, so the card stays fully visible.
        if (extra == null) return
        val viewFog = view.findViewById<View>(ViewIds.viewFog)
        viewFog.visibility = View.VISIBLE
        // Example: an extra of "Paris" shows the text view, while a Drawable extra shows the image
        // view and hides the text view.
        if (extra is String) {
            showExtraText()
        } else if (extra is Drawable) {
            view.findViewById<TextView>(ViewIds.textViewExtraData).visibility = View.GONE
            view.findViewById<ImageView>(ViewIds.imageViewExtraData).visibility = View.VISIBLE
            view.findViewById<ImageView>(ViewIds.imageViewExtraData).setImageDrawable(extra as Drawable)
        } else showExtraText()
    }

    fun showExtraText() {
        view.findViewById<TextView>(ViewIds.textViewExtraData).visibility = View.VISIBLE
        view.findViewById<ImageView>(ViewIds.imageViewExtraData).visibility = View.GONE
        view.findViewById<TextView>(ViewIds.textViewExtraData).text = extra as String
    }

    /**
     * Fogs the card and sets isEnabled to false, but leaves the answer and extra views as they
     * are.
     */
    fun lockCard() {
        val viewFog = view.findViewById<View>(ViewIds.viewFog)
        viewFog.visibility = View.VISIBLE
        isEnabled = false
    }
}
