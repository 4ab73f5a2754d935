/*
 * Orders device entries by ascending sortOrder alone; entries with equal sortOrder compare as
 * equal.
 */
package com.ap.ui.compose.earphones

import app.device.model.DeviceEntry

internal class ModelNameComparator : Comparator<DeviceEntry> {
    override fun compare(o1: DeviceEntry, o2: DeviceEntry): Int {
        return compareValues(o1.sortOrder, o2.sortOrder)
    }
}
