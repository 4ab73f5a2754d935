/*
 * Moshi adapter for ImageJson that maps "path" to a String and "size" to a Long. fromJson accepts
 * the two keys in either order, skips any others, and builds ImageJson after the object closes; it
 * throws if either key is null or absent. toJson writes path and then size.
 */
package com.ap.common.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "RedundantVisibilityModifier",
  "LocalVariableName",
  "RedundantExplicitType"
)
public class ImageJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("path", "size")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "path")

  /**
   * Long::class.java resolves to the primitive long adapter, so a size such as 20480 becomes
   * 20480L, and values beyond the Int range are kept.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "size")

  override fun fromJson(reader: JsonReader): ImageJson {
    var path: String? = null
    var size: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        // A null size throws here instead of defaulting to zero.
        1 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key and its whole value are consumed, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"path":"a.png"} fails here with a missing-property error for size.
    return ImageJson(
        path = path ?: throw Util.missingProperty("path", "path", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.name("size")
    // Size is written as a JSON number, so it reads back through the same long adapter unchanged.
    longAdapter.toJson(writer, value.size)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ImageJson").append(')') }
}
