/*
 * Adapts a list to an index-to-Any? function. An index out of range still throws from the list
 * lookup.
 */
package app.ui.modeldetail

/** 读取指定位置的元素，但不提供内容类型（始终返回 null）。 */
internal class ListGetLambda<T>(private val list: List<T>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        list[i]
        return null
    }
}
