/*
 * Routes clicks from many screens through one View.OnClickListener. The kind code given at
 * construction picks a branch in onClick, which casts target to the matching screen, dialog, view
 * or function and runs a short action on it. Kind and target must agree, because a mismatched
 * target throws ClassCastException only when the click arrives.
 */
package com.talberix.airpodsking.ui

import android.view.View
import app.ads.AppConstants
import com.talberix.airpodsking.R
import com.talberix.airpodsking.ui.dialog.UnlockFunctionDialog
import com.talberix.airpodsking.widget.state.ScanStateView
import com.talberix.core.ui.activity.business.AboutMineActivity
import com.talberix.core.ui.fragment.MSWebViewFragment
import com.talberix.pay.ui.TestPayActivity
import com.talberix.pay.view.PayItemView
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.tencent.mmkv.MMKV

/**
 * Kinds 0 to 11 select fixed branches; any other value, negatives included, falls to the
 * PayItemView branch.
 */
internal class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The suppression covers kind 6, where the cast to () -> Unit cannot check its type arguments
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> blePermClick(target as BlePermissionActivity)
            1 -> popupClick(target as PopupStyleActivity)
            2 -> backClick(target as SettingActivity)
            3 -> shortcutClick(target as ShortcutStyleActivity)
            4 -> tapClick(target as TapReplaceActivity)
            5 -> unlockClose(target as UnlockFunctionDialog)
            6 -> retryClick(target as () -> Unit)
            7 -> bottomClose(target as QMUIBottomSheet)
            8 -> scanRetry(target as ScanStateView)
            9 -> backClick(target as AboutMineActivity)
            10 -> reloadClick(target as MSWebViewFragment)
            11 -> testPayBack(target as TestPayActivity)
            else -> itemClick(target as PayItemView)
        }
    }
    /**
     * The flag is written before the permission request starts; the !! throws if MMKV returns no
     * default instance.
     */
    private fun blePermClick(activity: BlePermissionActivity) { MMKV.defaultMMKV()!!.putBoolean("KEY_BLE_PERMISSION_REQUESTED", true); activity.requestBlePermissions() }
    private fun popupClick(activity: PopupStyleActivity) { activity.binding.rgPopupStyle.check(R.id.rb_popup2) }
    private fun backClick(activity: QMUIActivity) { activity.finish() }
    /**
     * Text colors and alphas are reapplied after the check, so they run once the group already
     * shows the light option.
     */
    private fun shortcutClick(activity: ShortcutStyleActivity) { activity.binding.rgShortcutStyle.check(R.id.rb_light); activity.applyTextColors(); activity.applyAlphas() }
    private fun tapClick(activity: TapReplaceActivity) { activity.showChoiceSheet(AppConstants.tapOptions, 3) }
    private fun unlockClose(dialog: UnlockFunctionDialog) { dialog.dismiss() }
    private fun retryClick(onClickAction: () -> Unit) { onClickAction() }
    private fun bottomClose(dialog: QMUIBottomSheet) { dialog.dismiss() }
    /**
     * If no retry callback is set, the click does nothing.
     */
    private fun scanRetry(view: ScanStateView) { view.onScanRetry?.invoke() }
    private fun reloadClick(fragment: MSWebViewFragment) { fragment.webView.reload() }
    private fun testPayBack(activity: TestPayActivity) { activity.finish() }
    private fun itemClick(view: PayItemView) { PayItemView.onItemClicked(view) }
}
