/*
 * Declares the entry point that injects members into a SelectModelComposeActivity.
 */
package com.talberix.airpodsking.ui;

public interface SelectModelComposeInjector {
   void inject(SelectModelComposeActivity activity);
}
