package com.ap.common.bluetooth.recognition

import android.content.Intent

import androidx.window.embedding.EmbeddingAdapter

import com.talberix.guides.GuidesWatcher

import java.util.function.Predicate

/** Predicate whose test is selected by [kind] and applied with the wrapped [target]. */
internal class DelegatingPredicate(
    private val target: Any,
    private val kind: Int,
) : Predicate<Any?> {
    /**
     * kind picks the test: 0 calls target as a function, 1 passes value and target to
     * GuidesWatcher.b, any other value passes them to EmbeddingAdapter.e with value cast to
     * Intent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any?): Boolean = when (kind) {
        0 -> (target as Function1<Any?, Boolean>).invoke(value)
        1 -> GuidesWatcher.b(value, target as Function1<Any?, Boolean>)
        else -> EmbeddingAdapter.e(target as Set<Nothing>, value as Intent)
    }
}
