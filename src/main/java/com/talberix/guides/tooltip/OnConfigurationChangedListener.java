/*
 * One no-argument callback, onChanged, for configuration change notifications.
 */
package com.talberix.guides.tooltip;

public interface OnConfigurationChangedListener {

    void onChanged();
}
