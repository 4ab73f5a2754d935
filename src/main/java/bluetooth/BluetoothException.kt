/*
 * Defines the closed set of Bluetooth errors, each carrying its own message text.
 */
package bluetooth

/**
 * 蓝牙应用层异常,用于表示蓝牙相关场景的业务异常
 *
 */
sealed class BluetoothException : Exception() {

    /**
     * 蓝牙未启用异常
     *
     */
    object Disabled : BluetoothException() {
        override val message = "蓝牙未启用"
    }

    /**
     * 蓝牙权限被拒绝异常
     *
     * @property permissions 被拒绝的蓝牙权限列表
     */
    data class PermissionDenied(val permissions: List<String>) : BluetoothException() {
        /**
         * The message lists the denied permission names, separated by commas.
         */
        override val message = "蓝牙权限被拒绝: ${permissions.joinToString()}"
    }

}
