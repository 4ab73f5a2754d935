/*
 * Stops every scan held by the data source's active session and clears it, under the data source
 * lock.
 */
package app.bluetooth.scan

class ClearCurrentScanAction(
    private val dataSource: BluetoothDataSourceImpl,
) : () -> Unit {
    override fun invoke() {
        synchronized(dataSource.lock) {
            dataSource.activeSession?.stopAll(dataSource.bluetoothPlatform)
            dataSource.activeSession = null
        }
    }
}
