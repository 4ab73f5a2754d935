package app.selectmodel.ui

/** Applies [mapper] to the item at the given index of [items]. */
class IndexedItemMapper(mapper: NullResultLambda, val items: List<*>) : (Int) -> Any? {
    val mapper: (Any?) -> Any? = mapper

    /**
     * An out-of-range index throws; with NullResultLambda the result is always null.
     */
    override fun invoke(index: Int): Any? {
        return this.mapper.invoke(this.items[index])
    }
}
