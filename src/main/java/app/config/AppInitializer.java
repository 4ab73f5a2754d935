/*
 * Callback that receives the Application to do setup work.
 */
package app.config;

import android.app.Application;

public interface AppInitializer {

    void initialize(Application app);
}
