/*
 * Declares the entry point that injects members into a SettingActivity.
 */
package com.talberix.airpodsking.ui;

public interface SettingInjector {
   void inject(SettingActivity activity);
}
