/*
 * Runs one of nine click actions, picked by the integer actionType given at construction. Each
 * branch casts the untyped target to the class it expects. Types 0 to 7 each have a fixed target
 * class, and any other value falls to the else branch, which expects TestAdActivity. A mismatched
 * target and type pair is not caught when the listener is built; it throws ClassCastException when
 * the view is clicked.
 */
package com.talberix.airpodsking.ui

import android.provider.Settings
import android.view.View
import android.widget.Toast
import app.storage.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ActivityNotificationStyleBinding
import com.talberix.airpodsking.ui.fragment.HomeFragment
import com.talberix.core.ui.activity.business.UserFeedbackActivity
import com.talberix.test.TestAdActivity
import com.umeng.analytics.MobclickAgent
import app.floating.SysaLiaFloatingManager
import app.ui.listener.FunctionItem
import logging.Logger
import app.floatwindow.QqGroupUtil
import toast.ToastUtils
import app.util2.AppUtils

class ActionClickListener3(private val target: Any, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val activity = target as NotificationStyleActivity
                val rb = (activity.uiViewBinding as ActivityNotificationStyleBinding).rbSimple
                // The rbSimple button from the activity's notification-style binding is passed in
                // as the chosen option.
                activity.updateNotificationStyle(rb)
            }
            1 -> {
                val activity = target as PopupStyleActivity
                // The floating pod dialog needs overlay permission, so without it a long toast
                // asks for the permission and nothing is shown.
                if (!Settings.canDrawOverlays(AppContext.get())) {
                    ToastUtils.show(activity, R.string.ambient_stickiness_permission_request, Toast.LENGTH_LONG)
                    return
                }
                SysaLiaFloatingManager.showPodDialog(activity, true, null)
            }
            2 -> {
                val activity = target as SelectBleDeviceActivity
                // The analytics event is logged before the group card opens, so it is counted even
                // if opening fails.
                MobclickAgent.onEvent(AppContext.get(), "select_model_feedback_qq")
                QqGroupUtil.openQqGroupCard(activity, QqGroupUtil.getQqGroupKey())
            }
            3 -> {
                val activity = target as TapReplaceActivity
                activity.finish()
            }
            4 -> {
                val fragment = target as HomeFragment
                MobclickAgent.onEvent(AppContext.get(), "home_donate_click")
                ARouter.getInstance().build("/user/donate").navigation(fragment.activity)
            }
            5 -> {
                val item = target as FunctionItem
                item.onClick.invoke()
            }
            6 -> {
                // This is an unchecked cast, so any Function0 passes here, whatever its return
                // type.
                val onRescan = target as Function0<Unit>
                Logger.e("PreScanConfirmationView", "用户点击重新搜索")
                onRescan.invoke()
            }
            7 -> {
                val activity = target as UserFeedbackActivity
                QqGroupUtil.joinQqGroup(activity)
            }
            else -> {
                // Every actionType outside 0 to 7, including negative values, ends here.
                val activity = target as TestAdActivity
                AppUtils.showAwardDialog(activity)
            }
        }
    }
}
