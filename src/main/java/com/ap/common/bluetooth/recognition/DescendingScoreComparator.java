/*
 * Orders ProximityCandidate objects by score, highest first, by comparing the second argument's
 * score against the first's; any other element type throws ClassCastException.
 */
package com.ap.common.bluetooth.recognition;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DescendingScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ProximityCandidate) obj2).getScore(), ((ProximityCandidate) obj).getScore());
    }
}
