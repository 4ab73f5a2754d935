/*
 * Shows a guide overlay: a mask view that highlights a target view's rectangle and lays out
 * component views around it, attached straight to the activity's decor view or, for any other
 * container, shown inside a full-screen PopupWindow. Builder gathers components and a
 * TooltipConfig; show() calls onCreateView, which picks the mask class from tooltipType, applies
 * the config, turns each component into a child with BaseMaskView.LayoutParams and registers this
 * object as touch, key, layout and lifecycle listener. Back key, touch, lifecycle destroy or a
 * direct call lead to dismiss(), which removes the mask on a posted runnable and then clears state
 * in onDestroyView. Rotation and uiMode recorded at creation are compared on each layout pass to
 * fire the configuration callback.
 */
package com.talberix.guides.tooltip

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.talberix.guides.R
import com.talberix.guides.model.GuidesType
import com.talberix.guides.tooltip.lightweight.LightWeightMaskView
import com.talberix.guides.tooltip.normal.NormalMaskView
import com.talberix.guides.utils.GuidesUtils

import util.DisplayUtils

class Tooltip private constructor(
    private val components: Array<out ITooltipComponent>,
    private val toolTipConfig: TooltipConfig,
    private var onTooltipVisibilityChangedListener: OnTooltipVisibilityChangedListener?,
    private var onConfigurationChangedListener: OnConfigurationChangedListener?,
    private val lifecycle: Lifecycle?
) : View.OnTouchListener,
    View.OnKeyListener,
    View.OnLayoutChangeListener,
    DefaultLifecycleObserver {

    companion object {
        /**
         * Duration in milliseconds of each component's slide-and-fade enter animation.
         */
        const val DEFAULT_ENTER_ANIM_DURATION = 250L
    }

    /**
     * Holds only the children actually added to the mask, so showEnterAnim animates exactly those;
     * cleared in onDestroyView.
     */
    private val componentViewList = ArrayList<View>()
    /**
     * Null until show() assigns the created mask, and null again after onDestroyView.
     */
    private var maskView: BaseMaskView? = null
    /**
     * Set only when show() is given a container other than the decor view; dismiss() closes it and
     * drops the reference.
     */
    private var popupWindow: PopupWindow? = null

    //记录当前设备屏幕方向，用于旋转屏幕时候判定是否应该触发回调
    private var currentRotation: Int? = null
    private var currentUiMode: Int? = null   //暗黑模式需要

    /**
     * Returns the view's bounds in window coordinates plus the root offset, shifted by minus the
     * given offset so they become relative to the container. Example: view at window (100, 300),
     * root offset (0, 0), container at (0, 80) gives top 220. A null view yields an empty Rect at
     * the origin.
     */
    private fun getViewAbsRect(view: View?, offsetX: Int, offsetY: Int): Rect {
        val rect = Rect()
        if (view != null) {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            //加上相对根布局的偏移
            val (rootOffsetX, rootOffsetY) = GuidesUtils.getLocationFromRootView(view)
            rect.set(
                location[0] + rootOffsetX,
                location[1] + rootOffsetY,
                location[0] + view.measuredWidth + rootOffsetX,
                location[1] + view.measuredHeight + rootOffsetY
            )
            // The caller passes the container's own window location, so this converts window
            // coordinates into mask coordinates.
            rect.offset(-offsetX, -offsetY)
        }
        return rect
    }

    /**
     * Returns null when the component supplies no view, and onCreateView then skips it.
     */
    private fun componentToView(inflater: LayoutInflater, component: ITooltipComponent): View? {
        return component.getView(inflater)?.apply {
            //特殊处理，重量级模式下，最大宽度为整个屏幕的宽度
            var componentWidth: Int
            // Light-weight tooltips size to content; every other type, null included, uses the
            // capped width below.
            if (toolTipConfig.tooltipType == GuidesType.LIGHT_WEIGHT_TOOLTIP.text) {
                componentWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // If the max width leaves no room for both margins, the child becomes full width
                // and the component's alignPosition is overwritten. Example: max 360px, screen
                // 400px, margin 24px gives 400 - 48 = 352, and 360 >= 352 selects MATCH_PARENT.
                componentWidth = context.resources.getDimensionPixelSize(R.dimen.guide_normal_tooltip_max_width)
                //特殊处理，如果组件宽度大于屏幕宽度，则强制渲染内容，并且按照全屏幕的宽度来渲染
                if (componentWidth >= (DisplayUtils.getScreenWidth(context) - toolTipConfig.horizontalMargin * 2)) {
                    //平铺，不做其他特殊的处理
                    component.alignPosition = 16
                    componentWidth = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            // The mask reads these params to place the child; margins, anchor and align values all
            // come from the config and the component.
            layoutParams = BaseMaskView.LayoutParams(
                componentWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    toolTipConfig.horizontalMargin,
                    toolTipConfig.verticalMargin,
                    toolTipConfig.horizontalMargin,
                    toolTipConfig.verticalMargin
                )
                setTargetAnchorPosition(component.anchorPosition)
                setAlignPosition(component.alignPosition)
            }
        }
    }

    /**
     * Any tooltipType that is not the light-weight text, null included, produces a NormalMaskView
     * with stroke, corner and target-drawing settings.
     */
    private fun getMaskView(activity: Activity): BaseMaskView {
        return if (toolTipConfig.tooltipType == GuidesType.LIGHT_WEIGHT_TOOLTIP.text) {
            LightWeightMaskView(activity).apply {
                setSpacingBetweenChildViews(toolTipConfig.spacingBetweenChildViews)
            }
        } else {
            NormalMaskView(activity).apply {
                setStrokeColor(ContextCompat.getColor(activity, toolTipConfig.strokeColorId))
                setStrokeWidth(toolTipConfig.strokeWidth)
                targetViewCorner = toolTipConfig.targetViewCorner
                shouldDrawTargetView = toolTipConfig.shouldDrawTargetView
            }
        }
    }

    /**
     * Builds and configures the mask without attaching it; show() decides where it goes.
     */
    private fun onCreateView(activity: Activity, containerView: ViewGroup?): BaseMaskView {
        val decorView = containerView ?: activity.window.decorView as ViewGroup
        // Rotation is null if the view has no display yet; onLayoutChange then skips the rotation
        // check.
        currentRotation = decorView.display?.rotation
        currentUiMode = decorView.resources?.configuration?.uiMode ?: null

        return getMaskView(activity = activity).apply {
            // Registering here means lifecycle destroy triggers dismiss(); dismiss() removes the
            // observer again.
            lifecycle?.addObserver(this@Tooltip)

            //mask 设置
            setMaskColor(ContextCompat.getColor(activity, toolTipConfig.maskColorId))
            setMaskAlpha(toolTipConfig.maskAlpha)
            setTargetViewPaddingStart(toolTipConfig.targetViewPaddingStart)
            setTargetViewPaddingTop(toolTipConfig.targetViewPaddingTop)
            setTargetViewPaddingEnd(toolTipConfig.targetViewPaddingEnd)
            setTargetViewPaddingBottom(toolTipConfig.targetViewPaddingBottom)
            val decorViewLocation = intArrayOf(0, 0).apply {
                decorView.getLocationInWindow(this)
            }
            // Target rect is computed once here; it is not recomputed when the target later moves.
            setTargetRect(getViewAbsRect(toolTipConfig.targetView, decorViewLocation[0], decorViewLocation[1]))
            setOnTouchListener(this@Tooltip)                                //监听点击事件
            // Only the plain TOOLTIP type takes focus, so only then do key events such as back
            // reach onKey.
            if (toolTipConfig.tooltipType == GuidesType.TOOLTIP.text) {     //普通模式下，需要处理按钮返回事件
                isFocusableInTouchMode = true                               //由于返回按钮
                requestFocus()
            }
            setOnKeyListener(this@Tooltip)
            // The mask fills its parent so it can catch touches over the whole container.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            //子View逐个添加
            components.forEach { component ->
                componentToView(activity.layoutInflater, component)?.let {
                    addView(it)
                    componentViewList.add(it)
                }
            }

            // Registered last, after all children are added; onDestroyView removes it.
            addOnLayoutChangeListener(this@Tooltip)                         //监听mask view发生变化的回调
        }
    }

    /**
     * Runs from the runnable posted by dismiss(); clearing both listeners stops later callbacks
     * from reaching the caller.
     */
    private fun onDestroyView() {
        maskView?.removeOnLayoutChangeListener(this)
        maskView?.removeAllViews()
        maskView = null
        componentViewList.clear()
        onTooltipVisibilityChangedListener = null
        onConfigurationChangedListener = null
    }

    /**
     * Every setter writes into the single TooltipConfig that build() passes on, so setters called
     * after build() also change the built Tooltip, while components are copied into a new array.
     */
    class Builder {
        private val components = arrayListOf<ITooltipComponent>()

        private var tooltipConfig = TooltipConfig()
        private var onTooltipVisibilityChangedListener: OnTooltipVisibilityChangedListener? = null
        private var onConfigurationChangedListener: OnConfigurationChangedListener? = null
        private var lifecycle: Lifecycle? = null

        fun addComponents(componentList: List<ITooltipComponent>) = apply {
            components.addAll(componentList)
        }

        fun build() = Tooltip(
            components = components.toTypedArray(),
            toolTipConfig = tooltipConfig,
            onTooltipVisibilityChangedListener = onTooltipVisibilityChangedListener,
            onConfigurationChangedListener = onConfigurationChangedListener,
            lifecycle = lifecycle
        )

        /**
         * Stored as the mask alpha and applied through setMaskAlpha in onCreateView.
         */
        fun setAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) = apply {
            tooltipConfig.maskAlpha = alpha
        }

        /**
         * @param horizontalMargin 距离屏幕左右两边的间隙
         */
        fun setHorizontalMargin(horizontalMargin: Int) = apply {
            tooltipConfig.horizontalMargin = horizontalMargin
        }

        /**
         * The same flag decides what onTouch and onKey return, i.e. whether events are consumed or
         * passed to views under the mask.
         */
        fun setInterceptTouchEvent(interceptTouchEvent: Boolean) = apply {
            tooltipConfig.interceptTouchEvent = interceptTouchEvent
        }

        /**
         * Without a lifecycle no observer is added and only explicit calls dismiss the tooltip.
         */
        fun setLifeCycle(lifecycle: Lifecycle?) = apply {
            this.lifecycle = lifecycle
        }

        fun setMaskColorId(@ColorRes maskColorId: Int) = apply {
            tooltipConfig.maskColorId = maskColorId
        }

        fun setOnConfigurationChangedListener(onConfigurationChangedListener: OnConfigurationChangedListener?) =
            apply {
                this.onConfigurationChangedListener = onConfigurationChangedListener
            }

        fun setOnVisibilityChangedListener(onTooltipVisibilityChangedListener: OnTooltipVisibilityChangedListener?) =
            apply {
                this.onTooltipVisibilityChangedListener = onTooltipVisibilityChangedListener
            }

        fun setOverlayTarget(overlayTarget: Boolean) = apply {
            tooltipConfig.overlayTarget = overlayTarget
        }

        fun setShouldDrawTargetView(show: Boolean?) = apply {
            tooltipConfig.shouldDrawTargetView = show
        }

        fun setShowEnterAnim(show: Boolean) = apply {
            tooltipConfig.showEnterAnim = show
        }

        fun setSpacingBetweenChildViews(spacingBetweenChildViews: Int) = apply {
            tooltipConfig.spacingBetweenChildViews = spacingBetweenChildViews
        }

        fun setStrokeColorId(@ColorRes strokeColor: Int) = apply {
            tooltipConfig.strokeColorId = strokeColor
        }

        fun setStrokeWidth(width: Float) = apply {
            tooltipConfig.strokeWidth = width
        }

        fun setTargetView(targetView: View?) = apply {
            tooltipConfig.targetView = targetView
        }

        /**
         * @param targetViewCorner 圆角，<= 0 时按 0 处理
         */
        fun setTargetViewCorner(targetViewCorner: Int) = apply {
            // Clamps negatives, e.g. -5 becomes 0; positive values pass through unchanged.
            tooltipConfig.targetViewCorner = if (targetViewCorner <= 0) 0 else targetViewCorner
        }

        fun setTargetViewPaddingBottom(paddingBottom: Int) = apply {
            tooltipConfig.targetViewPaddingBottom = paddingBottom
        }

        fun setTargetViewPaddingEnd(paddingEnd: Int) = apply {
            tooltipConfig.targetViewPaddingEnd = paddingEnd
        }

        fun setTargetViewPaddingStart(paddingStart: Int) = apply {
            tooltipConfig.targetViewPaddingStart = paddingStart
        }

        fun setTargetViewPaddingTop(paddingTop: Int) = apply {
            tooltipConfig.targetViewPaddingTop = paddingTop
        }

        /**
         * Compared against GuidesType texts: the light-weight text chooses the light mask and
         * wrap-content children, the TOOLTIP text enables focus for back handling.
         */
        fun setTooltipType(tooltipType: String?) = apply {
            tooltipConfig.tooltipType = tooltipType
        }

        /**
         * When true, any ACTION_DOWN on the mask dismisses, including one over the highlighted
         * target.
         */
        fun setTouchOutSideCancelable(touchOutSideCancelable: Boolean) = apply {
            tooltipConfig.touchOutSideCancelable = touchOutSideCancelable
        }

        /**
         * @param verticalMargin 上下的间隙
         */
        fun setVerticalMargin(verticalMargin: Int) = apply {
            tooltipConfig.verticalMargin = verticalMargin
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Closes without animation and reports fromUser = false so the listener can tell this from
        // a user dismissal.
        dismiss(animated = false, fromUser = false)
    }

    /**
     * The listener hears of the dismissal first; the animated and force values go only to it. Mask
     * removal is posted to the view's queue, so it happens after the current event finishes, while
     * the popup closes at once.
     */
    fun dismiss(animated: Boolean, fromUser: Boolean, force: Boolean = false) {
        onTooltipVisibilityChangedListener?.onTooltipDismiss(animated, fromUser, force)
        maskView?.apply {
            post {
                (parent as? ViewGroup)?.removeView(this)
                onDestroyView()
            }
        }
        popupWindow?.dismiss()
        popupWindow = null

        // Stops a later lifecycle destroy from calling dismiss() again.
        lifecycle?.removeObserver(this)
    }

    /**
     * 处理返回按钮
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Dismisses on ACTION_UP only; the matching ACTION_DOWN returns false.
                if (event.action == KeyEvent.ACTION_UP) {
                    dismiss(
                        animated = false,
                        fromUser = true
                    )
                    // Consumption of the back key follows interceptTouchEvent, so with false the
                    // key also reaches the activity.
                    toolTipConfig.interceptTouchEvent
                } else {
                    false
                }
            }
            else -> false
        }
    }

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Rotation is checked before uiMode; a rotation change fires once and returns, leaving the
        // uiMode comparison to a later layout pass.
        val currentRotation1 = v?.display?.rotation
        if ((currentRotation != null && currentRotation1 != null) && currentRotation!! != currentRotation1) {
            //判定为屏幕方向发生了变化
            currentRotation = v?.display?.rotation
            onConfigurationChangedListener?.onChanged()
            return
        }

        val currentOrientation1 = v?.resources?.configuration
        // A null stored uiMode counts as a change, so the first layout pass after creating with no
        // uiMode fires the callback and records the value.
        if (currentOrientation1 != null && (currentUiMode == null || currentUiMode != currentOrientation1.uiMode)) {
            currentUiMode = currentOrientation1.uiMode
            onConfigurationChangedListener?.onChanged()
        }
    }

    /**
     * 如果交互阻断，那么直接返回true
     * 如果交互需要透传，那么这里不消费，即该方法返回false
     * 返回false的话，点击事件就会下发给mask之下的View
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Dismissal needs only a down event; later events of the same gesture still reach this
        // method and return the intercept flag.
        if (motionEvent.action == MotionEvent.ACTION_DOWN &&
            toolTipConfig.touchOutSideCancelable
        ) {
            dismiss(
                animated = false,
                fromUser = true
            )
        }
        // Returned for every action, so the whole gesture is either consumed or passed through.
        return toolTipConfig.interceptTouchEvent
    }

    fun show(activity: Activity, containerView: ViewGroup? = null) {
        onCreateView(activity, containerView).apply {
            maskView = this
            // With no target view nothing is attached, no showing callback fires and no animation
            // runs, although the mask is still created and stored.
            if (parent == null && toolTipConfig.targetView != null) {
                val decorView = containerView ?: activity.window.decorView as ViewGroup
                // A null container resolves to the decor view, so that case also attaches
                // directly.
                if (decorView == activity.window.decorView) {
                    //目标view在最顶层，那么直接添加!
                    decorView.addView(this)
                } else {
                    //嵌套在一个view里面的，那么需要防住statusBar！
                    popupWindow = PopupWindow(this).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                        // Focusable so the popup gets key events; clipping off lets it extend past
                        // window insets, and showing at (0, 0) on the decor view places it over
                        // the whole window.
                        isFocusable = true
                        isClippingEnabled = false
                        windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        //为了盖住statusBar，这里不使用 showAsDropDown(targetView), 而使用 showAtLocation()
                        showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
                    }
                }

                // Called after attaching and before the animation starts, so listeners see the
                // tooltip as already on screen.
                onTooltipVisibilityChangedListener?.onTooltipShowing()
                showEnterAnim()
            }
        }
    }

    /**
     * Each component slides from plus or minus verticalMargin to its place while fading in.
     * Example: verticalMargin 20 and targetAnchorPosition 1 start it at +20; any other anchor
     * starts at -20.
     */
    private fun showEnterAnim() {
        componentViewList.forEach {
            // Checked per view; when the flag is false no view animates and all appear at once.
            if (toolTipConfig.showEnterAnim) {
                val animatorSet = AnimatorSet()
                animatorSet.play(
                    ObjectAnimator.ofFloat(
                        it, "translationY",
                        (if ((it.layoutParams as BaseMaskView.LayoutParams).targetAnchorPosition == 1) 1f else -1f) * toolTipConfig.verticalMargin,
                        0f
                    )
                ).with(
                    ObjectAnimator.ofFloat(
                        it,
                        "alpha",
                        0f,
                        1f
                    )
                )
                // Both animators run together over the same duration because they are joined with
                // play().with().
                animatorSet.duration = DEFAULT_ENTER_ANIM_DURATION
                animatorSet.start()
            }
        }
    }
}
