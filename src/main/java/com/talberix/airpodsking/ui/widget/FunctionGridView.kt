/*
 * Fills a four-column grid with the home screen's function entries. rebuildFunctionList clears the
 * shared list, adds the entries in a fixed order and notifies the adapter. It runs once at
 * construction and again whenever showInEarDetection or isHqbDevice is set. Each entry logs an
 * analytics event on tap, then opens its route through ARouter. The popup, touch and voice entries
 * first check a permission and show a dialog when it is missing.
 */
package com.talberix.airpodsking.ui.widget

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.guides.R
import com.talberix.airpodsking.databinding.ViewFunctionGridBinding
import com.talberix.airpodsking.ui.DialogDismissListener
import com.umeng.analytics.MobclickAgent
import app.coord.NotificationAccessHelper
import app.ads.DialogButtonAction
import app.ui.listener.FunctionItem
import app.storage.AppContext
import common.DialogHelper
import core.PopupSupport

/**
 * 功能网格视图
 */
class FunctionGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * The adapter holds this same list object, so it must be changed in place and never replaced,
     * or the grid would keep showing the old entries.
     */
    val functionItems = mutableListOf<FunctionItem>()
    var adapter: FunctionGridAdapter? = null

    /** 是否显示入耳检测 */
    var showInEarDetection: Boolean = true
        set(value) {
            // Setting either flag rebuilds the whole list even when the value is unchanged; the
            // initial values are stored without calling the setter, so init runs the first build.
            field = value
            rebuildFunctionList()
        }

    /** 是否是HQB设备 */
    var isHqbDevice: Boolean = false
        set(value) {
            field = value
            rebuildFunctionList()
        }

    /** 位置权限请求回调 */
    var onLocationPermissionRequested: (() -> Unit)? = null
    /** 显示广告锁定对话框回调 */
    var onShowAdLockDialog: (() -> Unit)? = null

    init {
        val binding = ViewFunctionGridBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = VERTICAL
        
        // With seven entries the grid shows a row of four and a row of three; hiding in-ear
        // detection leaves six, a row of four and a row of two.
        binding.rvFunctions.layoutManager = GridLayoutManager(binding.rvFunctions.context, 4)
        // The adapter must exist before rebuildFunctionList runs, so the first build's notify
        // reaches it.
        adapter = FunctionGridAdapter(functionItems)
        binding.rvFunctions.adapter = adapter
        
        rebuildFunctionList()
    }

    /**
     * 重建功能列表
     */
    fun rebuildFunctionList() {
        functionItems.clear()

        // 入耳检测
        if (showInEarDetection) {
            // The title is fixed when the list is built, while the route below reads isHqbDevice
            // at tap time; the two agree because setting the flag rebuilds the list.
            val title = if (isHqbDevice) "辅助功能" else "入耳检测"
            functionItems.add(FunctionItem("in_ear_detection", title, R.drawable.ic_function_wear) {
                MobclickAgent.onEvent(AppContext.getContext(), "home_ruer")
                val path = if (isHqbDevice) "/ui/in_ear_hqb" else "/ui/in_ear"
                ARouter.getInstance().build(path).navigation(context)
            })
        }

        // 弹窗通知
        functionItems.add(FunctionItem("popup", "弹窗通知", R.drawable.ic_function_popup) {
            MobclickAgent.onEvent(AppContext.getContext(), "home_popup")
            // Opening the popup screen needs both the overlay permission and
            // PopupSupport.isSupported().
            if (Settings.canDrawOverlays(AppContext.getContext()) && PopupSupport.isSupported()) {
                ARouter.getInstance().build("/ui/popup").navigation(context)
            } else {
                val title = context.getString(R.string.float_permission_title)
                val msg = context.getString(R.string.float_permission_content)
                val btn1 = context.getString(R.string.float_permission_ok_button)
                val btn2 = context.getString(R.string.float_permission_cancel_button)
                // The dialog shows only when the overlay permission is missing; with the
                // permission but no support, a tap only logs the event.
                if (!Settings.canDrawOverlays(AppContext.getContext())) {
                    // The cancel text is passed before the OK text, the same order the touch and
                    // voice dialogs use.
                    DialogHelper.showDialog(context, title, msg, btn2, btn1, DialogDismissListener(2), DialogButtonAction(2))
                }
            }
        })

        // 触摸控制
        functionItems.add(FunctionItem("touch", "触摸控制", R.drawable.ic_function_touch) {
            MobclickAgent.onEvent(AppContext.getContext(), "home_touch_replace")
            // 检查本应用是否已获得通知访问权限
            val appContext = AppContext.getContext()
            val packageName = appContext.packageName
            val hasNotificationAccess = try {
                // Reads the secure setting that lists enabled notification listeners and checks
                // whether this package's name occurs in it; a null value or any exception counts
                // as no access.
                val listeners = Settings.Secure.getString(appContext.contentResolver, "enabled_notification_listeners")
                if (listeners != null) listeners.contains(packageName) else false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (hasNotificationAccess) {
                ARouter.getInstance().build("/ui/tap").navigation(context)
            } else {
                // Without access the user gets a dialog whose second handler is
                // NotificationAccessHelper.
                DialogHelper.showDialog(
                    context,
                    "请求通知访问权限",
                    "开启Pods King的触摸控制功能，需要您授权\"通知访问\"的使用权限",
                    "取消",
                    "去设置",
                    DialogButtonAction(0),
                    NotificationAccessHelper
                )
            }
        })

        // 语音播报
        functionItems.add(FunctionItem("voice", "语音播报", R.drawable.ic_function_voice) {
            MobclickAgent.onEvent(AppContext.getContext(), "home_voice")
            // 检查本应用是否已获得通知访问权限
            val appContext = AppContext.getContext()
            val packageName = appContext.packageName
            val hasNotificationAccess = try {
                // Same access check as the touch entry, done again on each tap.
                val listeners = Settings.Secure.getString(appContext.contentResolver, "enabled_notification_listeners")
                if (listeners != null) listeners.contains(packageName) else false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (hasNotificationAccess) {
                ARouter.getInstance().build("/ui/voice").navigation(context)
            } else {
                DialogHelper.showDialog(
                    context,
                    "请求通知访问权限",
                    "开启Pods King的语音播报功能，需要您授权\"通知访问\"的使用权限",
                    "取消",
                    "去设置",
                    DialogButtonAction(0),
                    NotificationAccessHelper
                )
            }
        })

        // 通知设置
        functionItems.add(FunctionItem("notification", "通知设置", R.drawable.ic_function_notification) {
            MobclickAgent.onEvent(AppContext.getContext(), "home_notification")
            ARouter.getInstance().build("/ui/notification").navigation(context)
        })

        // 桌面小组件
        functionItems.add(FunctionItem("shortcut", "桌面小组件", R.drawable.ic_function_shortcut) {
            MobclickAgent.onEvent(AppContext.getContext(), "home_app_widget")
            ARouter.getInstance().build("/ui/shortcut").navigation(context)
        })

        // 设置
        functionItems.add(FunctionItem("setting", "设置", R.drawable.ic_function_setting) {
            MobclickAgent.onEvent(AppContext.getContext(), "home_setting")
            ARouter.getInstance().build("/ui/setting").navigation(context)
        })

        // The whole list was replaced, so the adapter is told that everything changed.
        adapter?.notifyDataSetChanged()
    }
}
