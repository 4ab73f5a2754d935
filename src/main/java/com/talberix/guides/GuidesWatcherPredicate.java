/*
 * Adapts a FilterCallback to Predicate: each test passes the object and stored callback to
 * GuidesWatcher.testActivityRemoval and returns its answer.
 */
package com.talberix.guides;

import java.util.function.Predicate;

import callback.FilterCallback;

public final class GuidesWatcherPredicate implements Predicate {
    public final FilterCallback function;

    public GuidesWatcherPredicate(FilterCallback function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        return GuidesWatcher.testActivityRemoval(obj, this.function);
    }
}
