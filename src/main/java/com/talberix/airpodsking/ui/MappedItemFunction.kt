/*
 * Takes list[index] and passes it to mapper; index must be a Number within the list's range, else
 * the call throws.
 */
package com.talberix.airpodsking.ui

class MappedItemFunction(
    val mapper: NullResultFunction2,
    val list: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val idx = (index as Number).toInt()
        return mapper.invoke(list[idx])
    }
}
