/*
 * Creates one throwaway Canvas when the class is first initialised.
 */
package app.ui.util2;

import android.graphics.Canvas;

public final class CanvasWarmup {
    public static final int placeholder;

    static {
        placeholder = 0;
        new Canvas();
    }
}
