/*
 * Declares a no-argument injection entry point for color selection.
 */
package com.talberix.airpodsking.ui;

public interface ColorSelectionInjector {
   void inject();
}
