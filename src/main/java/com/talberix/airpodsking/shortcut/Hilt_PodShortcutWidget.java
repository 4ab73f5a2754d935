/*
 * inject does nothing on this base, so calling it here alone injects nothing.
 */
package com.talberix.airpodsking.shortcut;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * Hilt's base for {@link PodShortcutWidget}. The provider itself isn't registered; each registered
 * subclass's own base injects it on receive through {@link #inject(Context)}.
 */
public abstract class Hilt_PodShortcutWidget extends AppWidgetProvider {
    public void inject(Context context) {
    }
}
