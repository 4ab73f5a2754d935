/*
 * Five ImageViews in a horizontal row whose images follow rating. setStar is the only way rating
 * changes: it redraws every star and then notifies the single listener, if one is set.
 */
package com.talberix.core.ui.rating.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talberix.airpodsking.ui.MultiActionClickListener
import com.talberix.core.R

/** A row of five stars; a tap on a star sets the rating (see [MultiActionClickListener] kind 1). */
class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class StepSize { Half, Full }

    fun interface RatingChangeListener {
        fun onRatingChange(ratingBar: RatingBar, rating: Float)
    }

    var starClickable = true
    var stepSize = StepSize.Half
    var rating = 0f
        private set
    /**
     * The three drawables are loaded once, and the same instances are set on every star. The !!
     * throws at construction if a drawable cannot be loaded.
     */
    val starEmptyDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.rating_star_empty)!!
    val starFillDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.rating_star_fill)!!
    val starHalfDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.rating_star_half)!!
    private var listener: RatingChangeListener? = null

    init {
        orientation = HORIZONTAL
        // Stars are added left to right, so child i is star i+1.
        repeat(5) {
            val star = ImageView(context)
            star.setImageDrawable(starEmptyDrawable)
            star.setOnClickListener(MultiActionClickListener(1, this, star))
            addView(star)
        }
    }

    fun setOnRatingChangeListener(listener: RatingChangeListener) {
        this.listener = listener
    }

    /** Fills the stars up to [rating] (a half star for .5) and reports the new rating. */
    fun setStar(rating: Float) {
        this.rating = rating
        // Star i is full when i+1 <= rating, half when i < rating, and empty otherwise. A rating
        // of 2.5 gives two full stars, one half and two empty; 3.2 also gives a half fourth star.
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageDrawable(
                when {
                    i + 1 <= rating -> starFillDrawable
                    i < rating -> starHalfDrawable
                    else -> starEmptyDrawable
                }
            )
        }
        // Fires on every call, even when the rating is unchanged.
        listener?.onRatingChange(this, rating)
    }
}
