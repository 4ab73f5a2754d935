/*
 * Holds one public static, mutable pair of a Bluetooth device and a second value.
 */
package com.talberix.airpodsking.ui;

import android.bluetooth.BluetoothDevice;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Pair;

@StabilityInferred(
   parameters = 0
)
public final class BluetoothDeviceStoreKt {
   public static Pair<BluetoothDevice, ? extends s1.i_2> devices;
}
