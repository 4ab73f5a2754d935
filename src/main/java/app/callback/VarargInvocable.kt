/*
 * Defines a callback type that is called with any number of nullable arguments.
 */
package app.callback

import app.function.Callback
import kotlin.jvm.internal.h_2

interface VarargInvocable<R> : Callback<R>, h_2<R>
{
    /**
     * Arguments arrive as one array and can be of any type.
     */
    operator fun invoke(vararg args: Any?): R
    
    
}
