/*
 * A BottomSheetDialogFragment base that caps the dialog width on wide screens and sets the sheet's
 * peek height from its content's measured height. onViewCreated stores the content view, which the
 * later steps depend on. onStart and each configuration change resize the window, then queue a
 * peek-height update that runs after the next layout pass. Subclasses tune this through maxWidth,
 * largeScreenThreshold and computePeekHeight.
 */
package com.talberix.core.ui.view.bottomsheet

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.sheet2.SheetAnimationUpdater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talberix.common.R
import logging.Logger
import util.DisplayUtils

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    
    /**
     * Set in onViewCreated. getBottomSheetBehavior and the height update read it, so they must not
     * run before then.
     */
    private lateinit var contentView: View

    /**
     * The max width of bottom sheet, in pixels. If the bottom sheet is not in large
     * layout, this value will be ignored.
     */
    open val maxWidth: Int
        get() {
            // -1 means no cap, and updateDialogWidth then returns without touching the window.
            return -1
        }

    /**
     * The threshold of large screen, in pixels. If the screen width is larger
     * than this value, the bottom sheet will be treated as in large layout.
     */
    open val largeScreenThreshold: Int
        get() {
            // Read from a resource on each access, so it needs an attached fragment.
            return resources.getDimensionPixelSize(R.dimen.dimen_480dp)
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a rotation the screen width may cross the threshold, so the width and the peek
        // height are both recomputed.
        updateDialogWidth()
        updateBottomSheetHeight()
    }

    override fun onStart() {
        super.onStart()
        // The dialog is shown by now, so its window can be sized.
        updateDialogWidth()
        updateBottomSheetHeight()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view
    }

    /**
     * Update bottom sheet height.
     */
    @JvmOverloads
    fun updateBottomSheetHeight(animate: Boolean = false) {
        val instance = dialog
        // Without a dialog only a log line is written and no height is changed.
        if (instance == null) {
            Logger.log(TAG, "Bottom sheet dialog is null")
            return
        }

        customizeBottomSheetHeight(animate)
    }

    open fun customizeBottomSheetHeight(animate: Boolean = false) {
        // Returns quietly when the content's parent is not inside a CoordinatorLayout.
        val behavior = getBottomSheetBehavior() ?: return

        // The content height is only known after layout, so the peek height is updated
        // once the next layout pass has finished.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so each call updates the height once. Otherwise every later layout
                // pass would set the peek height again.
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                if (animate) {
                    // The animation starts from the current peek height, or from MATCH_PARENT when
                    // that height is PEEK_HEIGHT_AUTO. Each frame goes to SheetAnimationUpdater
                    // together with the behavior.
                    ValueAnimator.ofInt(
                        if (behavior.peekHeight == BottomSheetBehavior.PEEK_HEIGHT_AUTO) {
                            ViewGroup.LayoutParams.MATCH_PARENT
                        } else {
                            behavior.peekHeight
                        },
                        computePeekHeight(contentView.measuredHeight)
                    ).apply {
                        duration = UPDATE_HEIGHT_ANIMATION_DURATION
                        addUpdateListener(SheetAnimationUpdater(behavior, this))
                    }.start()
                } else {
                    // The non-animated path sets the peek height in one step.
                    val height = computePeekHeight(contentView.measuredHeight)
                    behavior.peekHeight = height
                }
            }
        })
    }

    /**
     * Hook for subclasses. By default the content's measured height is used as is, so content
     * measured at 600 px gives a peek of 600.
     */
    open fun computePeekHeight(height: Int): Int {
        return height
    }

    fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        // The behavior is looked up on the content's parent, whose layout params must come from a
        // CoordinatorLayout.
        val parentView = contentView.parent as View

        if (parentView.layoutParams !is CoordinatorLayout.LayoutParams) {
            Logger.log(TAG, "The content view is not a child of CoordinatorLayout")
            return null
        }

        return BottomSheetBehavior.from(parentView)
    }

    private fun updateDialogWidth() {
        val width = maxWidth
        if (width == -1) {
            return
        }

        val screenWidth = DisplayUtils.screenWidth(requireContext())
        // Example: with a threshold of 960 px, a 900 px screen gets full width and a 1200 px
        // screen gets maxWidth.
        val newWidth = if (screenWidth <= largeScreenThreshold) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            width
        }

        dialog?.run {
            // Only the width varies. The height is always MATCH_PARENT.
            window?.setLayout(
                newWidth,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    companion object {
        private const val TAG = "BaseBottomSheetFragment"

        /**
         * Milliseconds, used as the ValueAnimator duration.
         */
        private const val UPDATE_HEIGHT_ANIMATION_DURATION = 300L
    }
}
