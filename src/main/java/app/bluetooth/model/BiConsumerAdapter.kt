/*
 * Wraps a two-argument Kotlin function as a Java BiConsumer. Each accept call is forwarded to it
 * unchanged.
 */
package app.bluetooth.model

import java.util.function.BiConsumer

class BiConsumerAdapter(private val action: Function2<Any?, Any?, Unit>) : BiConsumer<Any?, Any?> {
    override fun accept(t: Any?, u: Any?) {
        action.invoke(t, u)
    }
}
