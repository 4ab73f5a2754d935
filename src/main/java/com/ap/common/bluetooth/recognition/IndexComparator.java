/*
 * Orders ParsedCandidate objects by their score field, highest first, by comparing the second
 * argument's score with the first's.
 */
package com.ap.common.bluetooth.recognition;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class IndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ScanResultResolver.ParsedCandidate) obj2).score, ((ScanResultResolver.ParsedCandidate) obj).score);
    }
}
