/*
 * Reads the ScanResult list the platform places in the intent extra for a PendingIntent scan and
 * hands it to the forwarder, an empty list when the extra is absent. super.onReceive runs first
 * because the Hilt base injects the fields there.
 */
package com.ap.common.bluetooth

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import app.bluetooth.model.ScanResultForwarder
import scope.AppScope

/** Receives the results of a PendingIntent scan and forwards them to the running scan. */
class BleScanResultReceiver : Hilt_BleScanResultReceiver() {
    lateinit var appScope: AppScope
    lateinit var scanResultForwarder: ScanResultForwarder

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val results = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, ScanResult::class.java)
        scanResultForwarder.forward(results.orEmpty())
    }
}
