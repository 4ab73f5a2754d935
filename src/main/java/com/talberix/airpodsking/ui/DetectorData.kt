/*
 * A single process-wide slot: null means nothing is pending, and either half of the pair may be
 * null.
 */
package com.talberix.airpodsking.ui

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice

/** The detector screen's shared state: the last signal offered, cleared when the screen closes. */
object DetectorData {
    var pendingDevice: Pair<BluetoothDevice?, PodDevice?>? = null
}
