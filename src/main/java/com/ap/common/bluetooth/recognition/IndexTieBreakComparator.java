/*
 * Adds a last tie-break on int score, highest first, used only when the primary comparator returns
 * 0. Built on FlagTieBreakComparator over RankComparator, the full order is knownModel, then
 * knownSignal, then score, each descending.
 */
package com.ap.common.bluetooth.recognition;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class IndexTieBreakComparator<T> implements Comparator {
    public final Comparator primary;

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = this.primary.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        // Swapping arguments gives descending order; e.g. tied candidates scored 7 and 3 put the 7
        // first.
        return ComparisonsKt.compareValues(Integer.valueOf(((ScanResultResolver.ParsedCandidate) obj2).score), Integer.valueOf(((ScanResultResolver.ParsedCandidate) obj).score));
    }

    public IndexTieBreakComparator(FlagTieBreakComparator flagTieBreakComparator) {
        this.primary = flagTieBreakComparator;
    }
}
