/*
 * Orders BleScanResult objects by ScanResultResolver.score under one fixed ResolutionContext,
 * highest first. Every comparison in a sort therefore uses the same context.
 */
package com.ap.common.bluetooth.recognition;

import com.ap.common.bluetooth.BleScanResult;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ResultKeyComparator<T> implements Comparator {
    public final ScanResultResolver resolver;
    public final ScanResultResolver.ResolutionContext context;

    public ResultKeyComparator(ScanResultResolver scanResultResolver, ScanResultResolver.ResolutionContext resolutionContext) {
        this.resolver = scanResultResolver;
        this.context = resolutionContext;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        BleScanResult result = (BleScanResult) obj2;
        // Throws NullPointerException if resolver is null, even though score is called statically.
        this.resolver.getClass();
        ScanResultResolver.ResolutionContext quest = this.context;
        // Both results are scored again on every comparison, so sorting n results scores two items
        // in each of roughly n log n comparisons.
        return ComparisonsKt.compareValues(ScanResultResolver.score(result, quest), ScanResultResolver.score((BleScanResult) obj, quest));
    }
}
