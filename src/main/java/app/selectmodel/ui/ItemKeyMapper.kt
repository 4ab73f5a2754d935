/*
 * Maps an index to the key that keyFn gives for items[i].
 */
package app.selectmodel.ui

class ItemKeyMapper<T>(private val keyFn: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        val item = items[i]; return keyFn.invoke(item)
    }
}
