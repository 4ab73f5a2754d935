/*
 * Declares the entry point that injects members into a BlePermissionActivity.
 */
package com.talberix.airpodsking.ui;

public interface BlePermissionInjector {
   void inject(BlePermissionActivity activity);
}
