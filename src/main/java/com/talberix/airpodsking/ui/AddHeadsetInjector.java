/*
 * Declares the entry point that injects members into an AddHeadsetActivity.
 */
package com.talberix.airpodsking.ui;

public interface AddHeadsetInjector {
   void inject(AddHeadsetActivity activity);
}
