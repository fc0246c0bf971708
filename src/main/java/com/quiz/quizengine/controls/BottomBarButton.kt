/*
 * Draws a bottom-bar action button from a pair of an icon and a price. setData shows the icon and,
 * for a price of 0, the watch-video image instead of the price row. Child lookups in setData go
 * through getCachedView, which remembers each found view by id. updateFog(true) hides the fog and
 * restarts the icon animation, and updateFog(false) cancels the animation and shows the fog.
 */
package com.quiz.quizengine.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.quiz.worldflags.R

import kotlin.Pair

import unnamed.ViewIds

class BottomBarButton(
    context: Context, attrs: AttributeSet
) : BaseCardView(context, attrs) {
    private lateinit var iconDrawable: Drawable

    /**
     * A value of 0 selects the watch-video image; any other value is shown as text in the price
     * row.
     */
    var price: Int = 0

    /**
     * Only non-null lookups are stored, so an id with no view is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun initView() {
        this.view = View.inflate(context, R.layout.card_view_quiz_down_bar, null)
        addView(view)
        startIconAnimation()
    }

    override fun updateFog(value: Boolean) {
        // The animation is started inside the branch, before its result is assigned as the fog
        // visibility.
        this.view.findViewById<View>(ViewIds.viewFog).visibility = if (value) {
            startIconAnimation()
            GONE
        } else {
            // The safe call skips cancelling when no animation is attached to the icon.
            this.view.findViewById<ImageView>(ViewIds.imageViewOption).animation?.cancel()
            VISIBLE
        }
    }

    /**
     * Finds the child [View] with the given id, caching the result.
     *
     * @param id the id of the inflated `View` instance.
     * @return a [View] instance, or null if none was found.
     */
    fun getCachedView(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById(id)
            if (v != null) viewCache[id] = v
        }
        return v
    }

    fun startIconAnimation() {
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.anim_down_bar_buttons)
        this.view.findViewById<ImageView>(ViewIds.imageViewOption).startAnimation(animation)
    }

    /**
     * Returns a new object on each call; the icon and price are not exposed through it.
     */
    override fun getData(): Any = Any()

    override fun setData(data: Any) {
        // Expects a Pair of a Drawable and an Int; any other shape fails one of the casts.
        val pair = data as Pair<*, *>
        iconDrawable = pair.first as Drawable
        price = pair.second as Int
        val iv = getCachedView(ViewIds.imageViewOption) as ImageView
        iv.setImageDrawable(iconDrawable)
        if (price == 0) {
            (getCachedView(ViewIds.linearLayoutPriced) as LinearLayout).visibility = GONE
            (getCachedView(ViewIds.imageViewWatchVideo) as ImageView).visibility = VISIBLE
        } else {
            (getCachedView(ViewIds.linearLayoutPriced) as LinearLayout).visibility = VISIBLE
            (getCachedView(ViewIds.imageViewWatchVideo) as ImageView).visibility = GONE
            (getCachedView(ViewIds.textViewPrice) as TextView).text = price.toString()
        }
    }
}
