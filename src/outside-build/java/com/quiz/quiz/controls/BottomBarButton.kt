/*
 * Draws a bottom-bar button with an icon and either a price or a watch-video marker. setData takes
 * a Pair of icon Drawable and Int price and uses price 0 to choose the video marker. updateFog
 * starts or cancels the icon animation while it switches the fog. findCachedView keeps lookups in
 * a map that is created on first use. initView inflates the layout and starts the icon animation,
 * and the other methods depend on it having run.
 */
package com.quiz.quiz.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quiz.worldflags.R
import unnamed.ViewIds

class BottomBarButton : BaseCardView {
    private lateinit var iconDrawable: Drawable
    /**
     * A value of 0 means the button shows the watch-video marker instead of a price.
     */
    var price = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    override fun getData(): Any {
        return Any()
    }

    override fun setData(data: Any) {
        // Unchecked casts: first must be a Drawable and second an Int, otherwise a
        // ClassCastException is thrown before any view changes.
        val dataExtra = data as Pair<*, *>
        iconDrawable = dataExtra.first as Drawable
        price = dataExtra.second as Int
        (findCachedView(ViewIds.imageViewOption) as ImageView).setImageDrawable(iconDrawable)
        // Example: Pair(icon, 50) shows the price layout with "50" and hides the video marker;
        // Pair(icon, 0) does the reverse.
        if (price == 0) {
            (findCachedView(ViewIds.linearLayoutPriced) as LinearLayout).visibility = View.GONE
            (findCachedView(ViewIds.imageViewWatchVideo) as ImageView).visibility = View.VISIBLE
        } else {
            (findCachedView(ViewIds.linearLayoutPriced) as LinearLayout).visibility = View.VISIBLE
            (findCachedView(ViewIds.imageViewWatchVideo) as ImageView).visibility = View.GONE
            (findCachedView(ViewIds.textViewPrice) as TextView).text = price.toString()
        }
    }

    override fun updateFog(show: Boolean) {
        val viewFog = view.findViewById<View>(ViewIds.viewFog)
        // true removes the fog and restarts the icon animation; false cancels any running icon
        // animation and then shows the fog.
        if (show) {
            startIconAnimation()
            viewFog.visibility = View.GONE
        } else {
            val optionAnimation = (view.findViewById<View>(ViewIds.imageViewOption) as ImageView).animation
            // animation is null when none is attached, and the safe call then skips the cancel.
            optionAnimation?.cancel()
            viewFog.visibility = View.VISIBLE
        }
    }

    /**
     * Calls normal findViewById() if the view hasn't been found and cached yet,
     * otherwise, returns the cached view.
     *
     * @param id R.id.XXXX ID of view you're trying to find
     * @return The view, or null
     */
    private var viewCache: HashMap<Int, View>? = null
    fun findCachedView(id: Int): View? {
        // The first call only creates the map, so it goes straight to findViewById without
        // checking the cache.
        if (viewCache == null) viewCache = HashMap()
        else {
            val possibleView = viewCache!![id]
            // A cache hit returns at once. A stored null reads as a miss, so an id that was not
            // found is looked up again on every call.
            possibleView?.let { return it }
        }
        // Not found, find it, cache it, return it.
        val view = findViewById<View>(id)
        viewCache!![id] = view
        return view
    }

    override fun initView() {
        this.view = inflate(context, R.layout.card_view_quiz_down_bar, null)
        addView(this.view)
        // Starting here makes a new button animate before any updateFog call.
        startIconAnimation()
    }

    fun startIconAnimation() {
        // Loads a fresh animation on each call, and startAnimation replaces whatever animation the
        // icon was running.
        val imageViewOption = view.findViewById<ImageView>(ViewIds.imageViewOption)
        imageViewOption.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_down_bar_buttons))
    }
}
