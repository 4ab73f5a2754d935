/*
 * Turns a per-item key function into an index-based key lookup.
 */
package app.selectmodel.ui

class GridItemKeyMapper<T>(private val keyFn: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        val item = items[i]; return keyFn.invoke(item)
    }
}
