/*
 * Declares the entry point that injects members into a MainActivity.
 */
package com.talberix.airpodsking.ui;

public interface MainActivityInjector {
   void inject(MainActivity activity);
}
