/*
 * Declares the entry point that injects members into a SelectModelActivity.
 */
package com.talberix.airpodsking.ui;

public interface SelectModelInjector {
   void inject(SelectModelActivity activity);
}
