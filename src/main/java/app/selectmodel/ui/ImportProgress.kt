/*
 * Immutable snapshot of an import's progress: the current step out of a total, with a message,
 * compared by value as a data class.
 */
package app.selectmodel.ui

data class ImportProgress(
    val current: Int,
    val total: Int,
    val message: String
)
