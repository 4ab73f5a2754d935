/*
 * Subclasses supply only the content view. Callers set the public fields first and then call
 * createBottomSheet, which styles the sheet's root, builds the content with that root as its
 * container, keeps the sheet and returns it. dismissBottomSheet acts on the most recently built
 * sheet and does nothing before the first one is built.
 */
package app.sheet

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

/**
 * Builds a QMUI bottom sheet around the content a subclass creates. [mode] is the side whose
 * corners stay square (QMUI's hide-radius side: 0 none, 3 bottom), [cornerRadius] the corners'
 * radius in pixels, and the margins place the sheet inside the window.
 */
abstract class BottomSheetDelegate {
    var mode = 0
    var cornerRadius = 0
    var marginLeft = 0
    var marginTop = 0
    var marginRight = 0
    var marginBottom = 0
    private var sheet: QMUIBottomSheet? = null

    abstract fun createContentView(context: Context, dialog: QMUIBottomSheet, container: ViewGroup?): View

    fun createBottomSheet(activity: Activity): QMUIBottomSheet {
        val sheet = QMUIBottomSheet(activity)
        val root = sheet.rootView
        // Radius and the hidden side are read only when the sheet is built, so later changes to
        // these fields do not reach an existing sheet.
        root.setRadius(cornerRadius, mode)
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        sheet.addContentView(createContentView(activity, sheet, root))
        // Only the newest sheet is kept, so a sheet built earlier can no longer be dismissed
        // through this delegate.
        this.sheet = sheet
        return sheet
    }

    fun dismissBottomSheet() {
        sheet?.dismiss()
    }
}
