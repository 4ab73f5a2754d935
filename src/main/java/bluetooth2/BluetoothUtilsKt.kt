/*
 * Extensions on BluetoothDevice that decide whether a device counts as an Apple device and build a
 * one-line description for logs. isAppleDevice needs the BLUETOOTH_CONNECT grant, then compares
 * each reported UUID with APPLE_UUIDS and falls back to a name prefix test; describe calls
 * isAppleDevice and adds the raw UUIDs, type and bond state.
 */
package bluetooth2

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import logging.Logger
import permissions.PermissionHelper
import java.util.Locale

/**
 * Each entry is compared by equality with every UUID the device reports; their order does not
 * matter.
 */
@JvmField
val APPLE_UUIDS = arrayOf(
        ParcelUuid.fromString("74ec2172-0bad-4d01-8f77-997b2be0722a"),
        ParcelUuid.fromString("2a72e02b-7b99-778f-014d-ad0b7221ec74")
)

/**注意: 需要蓝牙权限*/
@SuppressLint("MissingPermission")
fun BluetoothDevice.isAppleDevice(): Boolean {
    // Without the grant this returns false at once, so even a device named AirPods is not
    // recognised.
    if (!PermissionHelper.isPermissionGranted(BLUETOOTH_CONNECT)) {
        Logger.d("用户没有授权蓝牙权限, 无法读取uuid")
        return false
    }

    val uuids = uuids
    val uuidStringBuilder = StringBuilder()
    // When uuids is null or empty, the loop and its log are skipped and only the name test
    // decides.
    if (!uuids.isNullOrEmpty()) { // 可能没有读取到uuid
        for (uuid in uuids) {
            if (uuidStringBuilder.isNotEmpty()) {
                uuidStringBuilder.append(",")
            }
            uuidStringBuilder.append(uuid.toString())
            APPLE_UUIDS.forEach {
                if (uuid == it) {
                    Logger.i("匹配到的uuid : $it")
                    return true
                }
            }
        }

        Logger.i("Device没有匹配的Uuid : $name, address: $address, uuids : $$uuidStringBuilder")
    }

    // fallback: 可以通过名字去匹配
    val nameLowerCase = name?.lowercase(Locale.getDefault()).orEmpty()
    // The name is lowercased first, so "AirPods Pro" becomes "airpods pro" and matches; a null
    // name becomes empty and never matches.
    if (nameLowerCase.startsWith("airpods") || nameLowerCase.startsWith("beats")) {
        return true
    }
    return false
}

/**注意: 需要蓝牙权限*/
@SuppressLint("MissingPermission")
fun BluetoothDevice.describe(): String {
    val uuidBuffer = StringBuffer().apply {
        if (!PermissionHelper.isPermissionGranted(BLUETOOTH_CONNECT)) {
            append("用户没有授权蓝牙权限, 无法读取uuid")
            return@apply
        }

        uuids?.forEach {
            append(it.uuid?.toString() ?: "null")
            append(",")
        }
    }.toString()

    return "isApple Device: ${isAppleDevice()}, name: ${name}, address: ${address}, uuids: ${uuidBuffer}, " +
            "type: $type, bondState: $bondState"
}
