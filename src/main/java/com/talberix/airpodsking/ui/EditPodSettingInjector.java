/*
 * Declares the entry point that injects members into an EditPodSettingActivity.
 */
package com.talberix.airpodsking.ui;

public interface EditPodSettingInjector {
   void inject(EditPodSettingActivity activity);
}
