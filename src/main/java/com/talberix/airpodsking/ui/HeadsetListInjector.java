/*
 * Declares a no-argument injection entry point for the headset list screen.
 */
package com.talberix.airpodsking.ui;

public interface HeadsetListInjector {
   void inject();
}
