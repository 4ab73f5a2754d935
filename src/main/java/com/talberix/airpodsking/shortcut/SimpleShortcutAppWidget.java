/*
 * Final widget receiver with no members of its own, relying on Hilt_SimpleShortcutAppWidget for
 * injection and PodShortcutWidget for behaviour.
 */
package com.talberix.airpodsking.shortcut;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SimpleShortcutAppWidget extends Hilt_SimpleShortcutAppWidget {
    public static final int $stable = 0;

    public SimpleShortcutAppWidget() {
        super();
    }
}
