/*
 * Declares an injection entry point that takes no activity argument.
 */
package com.talberix.airpodsking.ui;

public interface AirPodsMapInjector {
   void inject();
}
