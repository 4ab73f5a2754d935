/*
 * Sorts ParsedCandidate objects by a primary comparator, and when it reports a tie, puts
 * candidates whose knownSignal is true ahead of those where it is false.
 */
package com.ap.common.bluetooth.recognition;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class FlagTieBreakComparator<T> implements Comparator {
    public final Comparator primary;

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = this.primary.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        // Arguments are swapped so that true, which compares above false, comes first.
        return ComparisonsKt.compareValues(Boolean.valueOf(((ScanResultResolver.ParsedCandidate) obj2).knownSignal), Boolean.valueOf(((ScanResultResolver.ParsedCandidate) obj).knownSignal));
    }

    public FlagTieBreakComparator(RankComparator rankComparator) {
        this.primary = rankComparator;
    }
}
