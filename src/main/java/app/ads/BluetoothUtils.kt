/*
 * Wraps the platform Bluetooth service for three jobs: checking that Bluetooth LE scanning can
 * work, reading a display name for a device, and asking the user to turn Bluetooth on. The name
 * lookup reads the public name when permitted and then lets a reflective alias replace it when
 * that alias is non-empty. The enable prompt requests BLUETOOTH_CONNECT through StringResolver and
 * opens the system enable screen only after the grant; a refusal shows a toast.
 */
package app.ads

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.ui.util.StringResolver
import com.talberix.airpodsking.R
import toast.ToastUtils
import app.storage.AppContext
import common.DialogHelper
import logging.Logger
import permissions.PermissionHelper

/**
 * 蓝牙工具类
 */
object BluetoothUtils {

    /**
     * Fetched once, when BluetoothUtils is first used, and kept for the life of the process.
     */
    val bluetoothManager =
        AppContext.context().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * 检查蓝牙是否可用
     */
    fun isBluetoothAvailable(): Boolean {
        // A null adapter means the device has no Bluetooth, so the checks stop with false.
        val bluetoothAdapter = bluetoothManager.adapter ?: return false
        return when {
            !bluetoothAdapter.isEnabled -> false
            // The platform returns no LE scanner while Bluetooth is off, so this also rejects that
            // state.
            bluetoothAdapter.bluetoothLeScanner == null -> false
            !AppContext.context().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) -> false
            else -> true
        }
    }

    /**
     * 获取设备名称,处理空值和异常
     * @param device 蓝牙设备
     * @return 设备名称,如果无法获取则返回空字符串
     */
    @SuppressLint("MissingPermission")
    fun getDeviceName(device: BluetoothDevice?): String? {
        var deviceName: String?
        device ?: return ""
        // Starts empty, so without permission the name stays empty unless the reflective lookup
        // below finds one.
        deviceName = "";
        // Without BLUETOOTH_CONNECT the public name calls are skipped rather than attempted.
        if (!PermissionHelper.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
            Logger.warn("没有蓝牙权限, 无法读取设备名称")
        }else
        {
            // getAlias exists only from API 30, so older releases fall back to name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                deviceName = device.alias
            } else {
                deviceName = device.name
            }

        }

        // 用反射获取 aliasName 属性，非空时优先返回
        try {
            // getMethod throws when no public getAliasName exists; the empty catch then keeps the
            // name read above.
            val aliasNameMethod = device.javaClass.getMethod("getAliasName")
            if (aliasNameMethod != null) {
                val result = aliasNameMethod.invoke(device) as String?
                if (result != null && result.isNotEmpty()) {
                    // A non-empty reflective result replaces whatever alias or name was read
                    // earlier.
                    return result
                }
            }
        } catch (e: Exception) {
        }
        // alias and name may return null; the elvis operator turns that into an empty string.
        return deviceName ?: ""
    }

    /**
     * 弹框提示开启蓝牙
     */
    fun showEnableBluetoothDialog(activity: FragmentActivity) {
        // The left button does nothing; the right button starts the permission request chain.
        DialogHelper.showDialog(
            activity,
            title = "提示",
            content = "请打开手机的蓝牙功能，才可以正常使用Pods King的蓝牙耳机管理功能。",
            leftString = "取消",
            rightString = "打开蓝牙",
            leftListener = { },
            rightListener = {
                StringResolver.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                    PermissionGrantHandler(activity),
                    PermissionDenyHandler(activity)
                )
            }
        )
    }

    /**
     * Receives the request result and opens ACTION_REQUEST_ENABLE only when every permission was
     * granted.
     */
    private class PermissionGrantHandler(private val activity: FragmentActivity) : (List<String>, Boolean) -> Unit {
        override fun invoke(permissions: List<String>, allGranted: Boolean) {
            if (allGranted) {
                Logger.debug("蓝牙连接权限已授权 : $permissions")
                activity.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else {
                Logger.debug("蓝牙连接权限未授权 : $permissions")
                ToastUtils.showToastRes(activity, R.string.permission_bluetooth, 0)
            }
        }
    }

    /**
     * Runs on denial; isNever is only logged, and both denial cases show the same toast.
     */
    private class PermissionDenyHandler(private val activity: FragmentActivity) : (List<String>, Boolean) -> Unit {
        override fun invoke(permissions: List<String>, isNever: Boolean) {
            Logger.warn("蓝牙权限已被拒绝 : $permissions, isNever : $isNever")
            ToastUtils.showToastRes(activity, R.string.permission_bluetooth, 0)
        }
    }
}
