/*
 * Builds a bottom sheet for earbud status, styles it from app settings and, on any device-state
 * event, resets it to a no-device view. createContentView inflates and binds the layout, then
 * attaches SysaLiaShowListener and SysaLiaDismissListener, which add and remove eventObserver on
 * the event bus, so events reach the sheet only while it is shown. Views are gathered into
 * podViews and inEarViews so showDisconnected can change their visibility in bulk. uiViewBinding
 * is lateinit, so createContentView must run before showDisconnected or the dismiss listener reads
 * it.
 */
package ui.sysalia

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ads.AppConstants
import app.bluetooth.model.SelectedDevice
import app.sysalia.event.DeviceStateEvent
import app.resource.ResUtils
import app.settings.AppSettings
import app.sheet.BottomSheetDelegate
import app.theme.ThemeUtils
import logging.Logger
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.LayoutSysaliaBottomSheetBinding
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class SysaLiaBottomSheet(val dismissListener: DialogInterface.OnDismissListener?) :
    BottomSheetDelegate() {

    /**
     * Videos, charge texts and battery images that showDisconnected hides together.
     */
    val podViews = ArrayList<View>()
    /**
     * In-ear indicators and pod images that showDisconnected first makes visible in bulk.
     */
    val inEarViews = ArrayList<View>()
    lateinit var uiViewBinding: LayoutSysaliaBottomSheetBinding

    init {
        val largePad = ResUtils.dp2px(16f)
        val smallPad = ResUtils.dp2px(30f)

        mode = 0
        // The corner radius setting is read in dp and converted to pixels once, when the sheet is
        // constructed.
        cornerRadius = ResUtils.dp2px(AppSettings.sheetCornerRadius.toFloat())
        marginTop = largePad
        marginBottom = 0
        marginLeft = largePad
        marginRight = smallPad
    }

    override fun createContentView(
        context: Context,
        dialog: QMUIBottomSheet,
        container: ViewGroup?
    ): View {
        val sysaLiaLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_sysalia_bottom_sheet, container, false)
        uiViewBinding = LayoutSysaliaBottomSheetBinding.bind(sysaLiaLayout)

        dialog.setOnDismissListener(SysaLiaDismissListener(this))
        dialog.setOnShowListener(SysaLiaShowListener(this))

        uiViewBinding.tvDeviceName.setOnClickListener(DeviceNameClickListener())
        uiViewBinding.ivClose.setOnClickListener { dialog.dismiss() }

        // A floor of 40 keeps the sheet from fading too far: a setting of 25 becomes 40 and gives
        // alpha 0.4, while 75 gives 0.75. The alpha applies to the whole layout, text included.
        val apAlpha = if (AppSettings.backgroundAlpha > 40) AppSettings.backgroundAlpha else 40
        val tintAlpha = apAlpha.toFloat() / 100f
        sysaLiaLayout.alpha = tintAlpha


        // themeMode 2 follows the system, 1 forces dark, and any other value stays light. The
        // light case changes no colours, so the layout's own colours remain.
        val isDarkMode = when (AppSettings.themeMode) {
            2 -> ThemeUtils.isSystemDarkMode()
            1 -> true
            else -> false
        }
        if (isDarkMode) {
            uiViewBinding.root.setBackgroundColor(Color.BLACK)
            uiViewBinding.tvDeviceName.setTextColor(Color.WHITE)
            uiViewBinding.tvLeftCharge.setTextColor(Color.WHITE)
            uiViewBinding.tvRightCharge.setTextColor(Color.WHITE)
            uiViewBinding.tvCaseCharge.setTextColor(Color.WHITE)
            uiViewBinding.tvByAirPods.setTextColor(Color.WHITE)
        }

        Logger.log("Ear bottom sheet display alpha: $tintAlpha, isDark : $isDarkMode")

        // Clearing first means a later createContentView call replaces the views from an earlier
        // inflation instead of adding to them.
        podViews.clear()
        inEarViews.clear()

        podViews.add(uiViewBinding.videoPod)
        podViews.add(uiViewBinding.videoCase)

        podViews.add(uiViewBinding.tvLeftCharge)
        podViews.add(uiViewBinding.tvRightCharge)
        podViews.add(uiViewBinding.tvCaseCharge)
        podViews.add(uiViewBinding.tvSinglePodCharge)

        podViews.add(uiViewBinding.ivLeftBatteryImg)
        podViews.add(uiViewBinding.ivRightBatteryImg)
        podViews.add(uiViewBinding.ivCaseBatteryImg)
        podViews.add(uiViewBinding.ivSinglePodBatteryImg)

        // in ear
        inEarViews.add(uiViewBinding.leftInEarImg)
        inEarViews.add(uiViewBinding.rightInEarImg)
        inEarViews.add(uiViewBinding.ivLeftPod)
        inEarViews.add(uiViewBinding.ivRightPod)
        inEarViews.add(uiViewBinding.ivCasePod)
        inEarViews.add(uiViewBinding.ivSinglePodModel)

        return sysaLiaLayout
    }

    /**
     * The event's contents are never read; every DeviceStateEvent leads to the no-device view.
     */
    val eventObserver = Observer<DeviceStateEvent> {
        showDisconnected(it)
    }

    fun showDisconnected(event: DeviceStateEvent) {
        AppConstants.baseValue
        uiViewBinding.videoPod.stopPlayback()
        uiViewBinding.videoCase.stopPlayback()
        Logger.log("currentEarPods : null, isAllPodInCase: false")

        // The individual settings further down override the bulk VISIBLE for all six in-ear views,
        // so every one ends up invisible and ivNoDevice is shown instead.
        podViews.forEach {
            it.visibility = View.INVISIBLE
        }
        inEarViews.forEach {
            it.visibility = View.VISIBLE
        }

        uiViewBinding.tvDeviceName.text = "未匹配蓝牙耳机"
        uiViewBinding.ivNoDevice.visibility = View.VISIBLE
        uiViewBinding.ivSinglePodModel.visibility = View.INVISIBLE
        uiViewBinding.ivLeftPod.visibility = View.INVISIBLE
        uiViewBinding.ivRightPod.visibility = View.INVISIBLE
        uiViewBinding.ivCasePod.visibility = View.INVISIBLE
        uiViewBinding.leftInEarImg.visibility = View.INVISIBLE
        uiViewBinding.rightInEarImg.visibility = View.INVISIBLE
        uiViewBinding.tvDeviceName.text = "未匹配蓝牙耳机"

        // The view updates after this call still run on the same binding.
        dismissBottomSheet()
        uiViewBinding.ivLeftBatteryImg.setImageResource(R.drawable.ic_battery_00)
        uiViewBinding.ivRightBatteryImg.setImageResource(R.drawable.ic_battery_00)
        uiViewBinding.ivCaseBatteryImg.setImageResource(R.drawable.ic_battery_00)
        uiViewBinding.ivSinglePodBatteryImg.setImageResource(R.drawable.ic_battery_00)

        uiViewBinding.tvLeftCharge.text = "未连接"
        uiViewBinding.tvRightCharge.text = "未连接"
        uiViewBinding.tvCaseCharge.text = "未连接"
        uiViewBinding.tvSinglePodCharge.text = "未连接"
        // The loading row shows only while SelectedDevice.selectedDevice is non-null; otherwise
        // GONE removes it from the layout.
        uiViewBinding.llLoadingBattery.visibility = if (SelectedDevice.selectedDevice != null) View.VISIBLE else View.GONE

        // Each call starts a new animator that is not kept in a field. It turns ivPairLoading
        // through one full rotation every 1500 ms and repeats without end.
        ObjectAnimator.ofFloat(uiViewBinding.ivPairLoading, "rotation", 360f).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
