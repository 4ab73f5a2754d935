/*
 * Declares a no-argument injection entry point for the brand models screen.
 */
package com.talberix.airpodsking.ui;

public interface BrandModelsInjector {
   void inject();
}
