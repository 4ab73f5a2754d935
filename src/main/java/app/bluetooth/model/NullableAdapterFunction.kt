/*
 * Serializes any non-null value to JSON with the given adapter; null input maps to null.
 */
package app.bluetooth.model

import com.squareup.moshi.JsonAdapter

class NullableAdapterFunction(private val mapper: JsonAdapter<Any>): Function1<Any?, Any?> {
   override fun invoke(any: Any?): Any? {
      return if (any != null) mapper.toJson(any) else null
   }
}
