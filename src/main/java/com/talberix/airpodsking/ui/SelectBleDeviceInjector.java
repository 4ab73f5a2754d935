/*
 * Declares the entry point that injects members into a SelectBleDeviceActivity.
 */
package com.talberix.airpodsking.ui;

public interface SelectBleDeviceInjector {
   void inject(SelectBleDeviceActivity activity);
}
