/*
 * Locates the view a guide should anchor to, and supplies small layout helpers.
 * findTargetViewAndRootView drives the search. It resolves the accessibility key as a string
 * resource and the id name as a view id. It then walks the activity's decor view breadth-first,
 * collecting each descendant that passes the given filters, and keeps the first candidate that is
 * visible and on screen. When the decor view yields nothing, it repeats the search in the other
 * window roots, such as a dialog's. The remaining helpers convert dp to pixels, read a window's
 * offset and parse dotted dates.
 */
package com.talberix.guides.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.talberix.guides.tooltip.windowinspector.WindowInspectorCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import logging.Logger
import app.storage.AppContext
import util.DisplayUtils

object GuidesUtils {

    private const val TAG = "GuidesUtils"

    @JvmStatic
    fun checkIsTargetView(
        target: View,
        accessibility: String?,
        resId: Int?,
        className: String?,
    ): Boolean {
        // A null filter, or an empty string filter, is skipped, so with no filters every view
        // matches. The class filter is a case-sensitive substring test on the runtime class's full
        // name, so "Button" matches android.widget.Button.
        return (resId == null || target.id == resId) &&
                (accessibility.isNullOrEmpty() || matchTextOrContentDescription(target, accessibility)) &&
                (className.isNullOrEmpty() || target::class.java.name.contains(className, false))
    }

    /**
     * Check if target view is match accessibility
     */
    @JvmStatic
    fun matchTextOrContentDescription(target: View, accessibility: String): Boolean {
        val nodeInfo = target.createAccessibilityNodeInfo()
        // The node text is compared with equals, while the content description only has to start
        // with the key, so the key "Save" matches the description "Save draft" but not the text
        // "Save draft".
        val textCheckResult = nodeInfo.text != null && nodeInfo.text == accessibility
        val contentDescCheckResult = target.contentDescription != null && target.contentDescription.toString().startsWith(
            accessibility
        )
        return textCheckResult || contentDescCheckResult
    }

    /**
     * Check if the target view is out of the current screen area
     */
    @JvmStatic
    fun checkTargetViewIsOutOfScreen(targetView: View): Boolean {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        val screenSize = DisplayUtils.getRealSize(AppContext.getContext())
        val screenWidth = screenSize.x
        val screenHeight = screenSize.y
        // Only the top-left corner is checked against the real display size; the exact (0, 0) case
        // also rejects a view sitting at the screen's top-left corner.
        return (location[0] < 0 || location[0] > screenWidth
                || location[1] < 0 || location[1] > screenHeight || (location[0] == 0 && location[1] == 0))
    }

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to nearest for positive values: 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, so 26.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun findTargetView(context: Context, view: View, accessibility: String?, targetViewId: String?, className: String?) : View? {
        // Returns null at once when no filter is given; otherwise the accessibility value names a
        // string resource whose text becomes the match key.
        val tid = when {
            accessibility.isNullOrEmpty() && targetViewId.isNullOrEmpty() && className.isNullOrEmpty() -> {
                return null
            }
            !accessibility.isNullOrEmpty() -> {
                try {
                    val resId = context.resources.getIdentifier(accessibility, "string", context.packageName)
                    context.resources.getString(resId)
                } catch (e: Resources.NotFoundException) {
                    Logger.e(TAG, "${e.message} accessibility = $accessibility")
                    // getIdentifier gives 0 for an unknown name and getString(0) then throws; the
                    // search is dropped only when no id or class filter remains, else it continues
                    // without a text key.
                    if (targetViewId.isNullOrEmpty() && className.isNullOrEmpty()) return null
                    null
                }
            }
            else -> null
        }

        val resId = when {
            // An unknown id name resolves to 0, and that 0 is still used as the id filter.
            targetViewId.isNullOrEmpty() -> null
            else -> context.resources.getIdentifier(targetViewId, "id", context.packageName)
        }
        val candidates = findTargetView(view, tid, resId, className)
        return if (candidates.isNotEmpty()) getSuitableTargetView(candidates) else null
    }

    @JvmStatic
    fun findTargetView(view: View, accessibility: String?, resId: Int?, className: String?): List<View> {
        val candidateViews = mutableListOf<View>()
        if (view is ViewGroup) {
            // The walk is breadth-first over descendants only, so the starting view itself is
            // never tested, a non-group start gives an empty list and shallower matches come
            // first.
            val targetViewGroups = LinkedList<ViewGroup>().apply { add(view) }
            while (targetViewGroups.isNotEmpty()) {
                val currentViewGroup = targetViewGroups.removeFirst()
                for (idx in 0 until currentViewGroup.childCount) {
                    val childView = currentViewGroup.getChildAt(idx)
                    if (checkIsTargetView(childView, accessibility, resId, className)) {
                        candidateViews.add(childView)
                    }
                    if (childView is ViewGroup) {
                        targetViewGroups.addLast(childView)
                    }
                }
            }
        }
        return candidateViews
    }

    @JvmStatic
    fun findTargetViewAndRootView(
        activity: Activity,
        highLightViewForAnchor: View?,
        accessibility: String?,
        targetViewId: String?,
        className: String?,
    ): Pair<View?, ViewGroup?> {
        // A supplied anchor is returned as is, with no root, and the search is skipped.
        if (highLightViewForAnchor != null) {
            return Pair(
                highLightViewForAnchor,
                null,
            )
        }

        val decorView = activity.window.decorView
        val decorViewGroup = decorView as? ViewGroup
        val decorTargetView = findTargetView(activity, activity.window.decorView, accessibility, targetViewId, className)
        if (decorTargetView == null) {
            // anchor to dialog view
            val dialogViews = WindowInspectorCompat.getGlobalWindowViews()
            // Iterates over a copy of the window list and skips the already searched decor view;
            // the first window whose subtree yields a suitable target wins, paired with that
            // window's root view.
            for (dialogRootView in dialogViews.toList()) {
                if (dialogRootView != null && dialogRootView != activity.window.decorView) {
                    val dialogTargetView = findTargetView(activity, dialogRootView, accessibility, targetViewId, className)
                    if (dialogTargetView != null) {
                        val dialogRootGroup = dialogRootView.rootView as? ViewGroup
                        return Pair(
                            dialogTargetView,
                            dialogRootGroup,
                        )
                    }
                }
            }
        }

        // When nothing matches anywhere, the target is null but the decor view group is still
        // returned.
        return Pair(
            decorTargetView,
            decorViewGroup,
        )
    }

    @JvmStatic
    fun getLocationFromRootView(view: View): Pair<Int, Int> {
        val rootLP = view.rootView?.layoutParams ?: null
        // When the root's layout params are WindowManager.LayoutParams, their x and y offsets are
        // returned; any other root gives (0, 0).
        val (dialogX, dialogY) = if (view.rootView != null && rootLP is WindowManager.LayoutParams) {
            rootLP.x to rootLP.y
        } else {
            0 to 0
        }
        return Pair(
            dialogX,
            dialogY,
        )
    }

    @JvmStatic
    fun getSuitableTargetView(viewList: List<View>): View? {
        var list = mutableListOf<View>()
        viewList.forEach {
            // A candidate must be VISIBLE, pass the corner check and have some visible area on
            // screen; the first such view in traversal order is chosen.
            if (it.visibility == View.VISIBLE && !checkTargetViewIsOutOfScreen(it)) {
                val targetRect = Rect()
                if (it.getGlobalVisibleRect(targetRect)) {
                    list.add(it)
                }
            }
        }
        return if (list.isNotEmpty()) {
            list[0]
        } else {
            null
        }
    }

    /**
     * Converts a date string formatted as "yyyy.MM.dd" to the total number of milliseconds since January 1, 1970, 00:00:00 GMT.
     *
     * @param date The date string in the format "yyyy.MM.dd".
     * @return The total number of milliseconds from Unix epoch to the given date, or null if parsing yields no date.
     * @throws ParseException if the date string cannot be parsed.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun string2Millis(date: String): Long? {
        // The result marks midnight of the parsed day in the default time zone, so the same string
        // can give different millis on devices in different zones.
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        return simpleDateFormat.parse(date)?.time
    }

}
