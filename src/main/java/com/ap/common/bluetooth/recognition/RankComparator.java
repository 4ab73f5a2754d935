/*
 * Orders ParsedCandidate objects by knownModel, higher values first, by comparing the second
 * argument's value with the first's. It is the base of the FlagTieBreakComparator chain.
 */
package com.ap.common.bluetooth.recognition;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class RankComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ScanResultResolver.ParsedCandidate) obj2).knownModel, ((ScanResultResolver.ParsedCandidate) obj).knownModel);
    }
}
