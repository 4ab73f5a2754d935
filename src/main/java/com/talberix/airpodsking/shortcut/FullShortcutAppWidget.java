/*
 * Final app widget receiver that adds nothing of its own; its broadcast handling comes from
 * PodShortcutWidget and its injection from Hilt_FullShortcutAppWidget.
 */
package com.talberix.airpodsking.shortcut;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Implementation of App Widget functionality.
 */
@StabilityInferred(parameters = 0)
public final class FullShortcutAppWidget extends Hilt_FullShortcutAppWidget {
    public static final int $stable = 0;

    public FullShortcutAppWidget() {
        super();
    }
}
