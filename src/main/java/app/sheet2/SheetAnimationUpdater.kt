package app.sheet2

import android.animation.ValueAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Reads from the constructor's animator rather than the update argument, so updates from any other
 * animator still report this animator's value.
 */
class SheetAnimationUpdater(
    val behavior: BottomSheetBehavior<*>,
    val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(updatedAnimator: ValueAnimator)
    {
        // Hands the captured animator's current int value to the sheet behavior
        behavior.peekHeight = animator.getAnimatedValue() as Int
    }
    
}
