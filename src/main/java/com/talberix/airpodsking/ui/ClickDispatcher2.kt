/*
 * Routes clicks from several screens through one View.OnClickListener: kind picks a branch, and
 * target is cast to the object that branch needs, so a listener built with a mismatched pair
 * throws ClassCastException on the first click. Depending on the branch, a click opens a dialog or
 * bottom sheet, finishes an activity, navigates by ARouter path, logs an analytics event, launches
 * a feedback coroutine or starts a payment. The instance holds only its two constructor values, so
 * each click reads the current state of the target again.
 */
package com.talberix.airpodsking.ui

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.airpodsking.R
import com.talberix.airpodsking.ui.fragment.HomeFragment
import com.talberix.airpodsking.ui.widget.DeviceInfoCardView
import com.talberix.core.ui.activity.business.UserFeedbackActivity
import com.talberix.pay.bean.PayType
import com.talberix.pay.ui.TestUserPayActivity
import com.talberix.pay.util.DonateUtil
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.umeng.analytics.MobclickAgent
import app.bluetooth.model.SelectedDevice
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import feedback.FeedbackSubmitAction
import logging.Logger
import app.ads.AppConstants
import app.ads.DeviceNameProvider
import toast.ToastUtils
import app.storage.AppContext
import common.DialogHelper

/**
 * Kinds 0 to 8 each have their own branch; any other value, negatives included, falls into the
 * payment branch.
 */
class ClickDispatcher2(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as EditPodSettingActivity
                // The clicked view is matched against the activity's two items, so a click coming
                // from any other view does nothing.
                when (view) {
                    activity.itemSysaLiaRename -> {
                        MobclickAgent.onEvent(AppContext.get(), "home_rename")
                        // Cancel is handled by DialogDismissListener(2); confirm closes the dialog
                        // first and then opens the system Bluetooth settings screen.
                        DialogHelper.show(
                            activity,
                            "修改耳机名称",
                            "进入系统的蓝牙耳机的设备列表，点击设备名称可以修改设备名称",
                            "取消",
                            "去修改",
                            DialogDismissListener(2),
                            QMUIDialogAction.ActionListener { dialog, _ ->
                                dialog.dismiss()
                                activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                            }
                        )
                    }
                    activity.itemSysaLiaSelectModel -> activity.navigateToSelectModel()
                }
            }
            1 -> {
                val activity = target as NotificationStyleActivity
                // Always applies the style of the rbFull radio button, whichever view was clicked.
                activity.updateNotificationStyle(activity.uiViewBinding.rbFull)
            }
            2 -> {
                // Builds a bottom sheet of the popup display times, the stored one checked.
                val context = target as PopupStyleActivity
                val options = AppConstants.OPTIONS
                QMUIBottomSheet.BottomListSheetBuilder(context).apply {
                    setSkinManager(QMUISkinManager.defaultInstance(context))
                    setTitle(context.getString(R.string.custom_style))
                    setAddCancelBtn(true)
                    setAllowDrag(true)
                    setNeedRightMark(true)
                    // Tapping a row closes the sheet and stores that row's position, 0 to 6, as
                    // the popup time index that setCheckedIndex reads the next time the sheet
                    // opens.
                    setOnSheetItemClickListener { sheet, _, position, _ ->
                        sheet.dismiss()
                        AppConstants.setPopupTimeIndex(position)
                    }
                    setCheckedIndex(AppConstants.getPopupTimeIndex())
                    // Exactly seven entries are read, so OPTIONS must hold at least seven or this
                    // throws IndexOutOfBoundsException; a row position equals its index in
                    // OPTIONS.
                    for (i in 0 until 7) {
                        val label = options[i]
                        addItem(label, label)
                    }
                }.build().show()
            }
            3 -> {
                val activity = target as SelectBleDeviceActivity
                activity.finish()
            }
            4 -> {
                val activity = target as VoiceNotificationActivity
                activity.finish()
            }
            5 -> {
                val fragment = target as HomeFragment
                MobclickAgent.onEvent(AppContext.get(), "home_setting")
                ARouter.getInstance().build("/ui/setting").navigation(fragment.activity)
            }
            6 -> {
                val view2 = target as DeviceInfoCardView
                // Clicks do nothing unless the card reports a case; with a case but no selected
                // device, a toast is shown instead of navigating.
                if (view2.hasCase) {
                    val device = SelectedDevice.selectedDevice
                    if (device != null) {
                        // The model picker gets the selected device's address and the default
                        // device name as string extras.
                        ARouter.getInstance()
                            .build("/ui/select_model")
                            .withString("deviceAddress", device.address)
                            .withString("deviceName", DeviceNameProvider.defaultDeviceName)
                            .navigation()
                    } else {
                        ToastUtils.show(1, "当前没有连接蓝牙耳机")
                    }
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as () -> Unit
                // The log entry is written before the action runs, so it appears even if the
                // action throws.
                Logger.e("PreScanConfirmationView", "用户点击重新搜索")
                action.invoke()
            }
            8 -> {
                val activity = target as UserFeedbackActivity
                // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed; FeedbackSubmitAction is the suspend block.
                activity.lifecycleScope.launch(block = FeedbackSubmitAction(activity))
            }
            else -> {
                val activity = target as TestUserPayActivity
                val binding = activity.binding
                // Only a checked zfb checkbox selects TYPE_ZFB; with it unchecked, even if nothing
                // is checked, TYPE_WX is used.
                val payType = if (binding.zfbPayItemView.binding.cbPay.isChecked) {
                    PayType.TYPE_ZFB
                } else {
                    PayType.TYPE_WX
                }
                val binding2 = activity.binding
                // The first selected money item wins: with only item two selected and showing 6,
                // amount is "6"; with none selected it is "0.0".
                val amount = when {
                    binding2.moneyContentView1.binding.llPayMoneyItem.isSelected ->
                        activity.binding.moneyContentView1.binding.tvMoney.text.toString()
                    activity.binding.moneyContentView2.binding.llPayMoneyItem.isSelected ->
                        activity.binding.moneyContentView2.binding.tvMoney.text.toString()
                    activity.binding.moneyContentView3.binding.llPayMoneyItem.isSelected ->
                        activity.binding.moneyContentView3.binding.tvMoney.text.toString()
                    else -> "0.0"
                }
                // The amount goes over as the shown text, unparsed, with an empty string as the
                // fourth argument; the activity's payResultListener receives the outcome.
                DonateUtil.donate(activity, payType, amount, "", activity.payResultListener)
            }
        }
    }
}
