/*
 * Declares the entry point that injects members into a DetectorHeadsetActivity.
 */
package com.talberix.airpodsking.ui;

public interface DetectorHeadsetInjector {
   void inject(DetectorHeadsetActivity activity);
}
