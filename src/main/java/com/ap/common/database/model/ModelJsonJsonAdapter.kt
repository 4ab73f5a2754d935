/*
 * Converts ModelJson to and from JSON objects through Moshi, using one adapter per field type
 * taken from the Moshi instance when the adapter is built. fromJson walks the object's names,
 * matches each against the options list, keeps each value in a local and then builds the result.
 * toJson writes the five fields back in a fixed order. Because isSingleUnit has a default, reading
 * records in a bit mask whether that key appeared. It then calls either the plain constructor or a
 * defaults constructor found by reflection, which constructorRef caches for later calls.
 */
package com.ap.common.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class ModelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ModelJson>() {
    /**
     * The order of these names fixes the index that selectName returns, 0 for modelId up to 4 for
     * colors, and the when branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("modelId", "modelName",
            "displayName", "isSingleUnit", "colors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "modelId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isSingleUnit")

    /**
     * The list type is built at runtime because List<ColorJson> erases to plain List, so Moshi
     * needs the parameterized type to find an adapter for the elements.
     */
    private val colorsAdapter: JsonAdapter<List<ColorJson>> =
            moshi.adapter<List<ColorJson>>(Types.newParameterizedType(List::class.java,
            ColorJson::class.java), emptySet(), "colors")

    @Volatile
    private var constructorRef: Constructor<ModelJson>? = null

    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ModelJson").append(')') }

    public override fun fromJson(reader: JsonReader): ModelJson {
        var singleUnit: Boolean? = false
        reader.beginObject()
        // Each set bit marks a parameter that should take its default. Bit 3 stands for
        // isSingleUnit, the fourth constructor parameter, and it is cleared only when that key is
        // read.
        var mask0 = -1
        var modelId: String? = null
        var modelName: String? = null
        var displayName: String? = null
        var colors: List<ColorJson>? = null
        // A repeated key overwrites the earlier value. A JSON null for any field throws at once,
        // while a missing field is checked only after the object closes.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    modelId = stringAdapter.fromJson(reader)
                    if (modelId == null) {
                        throw unexpectedNull("modelId", "modelId", reader)
                    }
                }
                1 -> {
                    modelName = stringAdapter.fromJson(reader)
                    if (modelName == null) {
                        throw unexpectedNull("modelName", "modelName", reader)
                    }
                }
                2 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw unexpectedNull("displayName", "displayName", reader)
                    }
                }
                3 -> {
                    singleUnit = booleanAdapter.fromJson(reader)
                    if (singleUnit == null) {
                        throw unexpectedNull("isSingleUnit", "isSingleUnit", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    colors = colorsAdapter.fromJson(reader)
                    if (colors == null) {
                        throw unexpectedNull("colors", "colors", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff7 is -1 with bit 3 cleared. For example, input with "isSingleUnit":true gives
        // that mask and takes the direct call, while input without the key leaves -1 and takes the
        // reflective branch.
        return if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ModelJson(
                modelId = modelId ?: throw missingProperty("modelId", "modelId", reader),
                modelName = modelName ?: throw missingProperty("modelName", "modelName", reader),
                displayName = displayName ?: throw missingProperty("displayName", "displayName",
                        reader),
                isSingleUnit = singleUnit!!,
                colors = colors ?: throw missingProperty("colors", "colors", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ModelJson::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to replace with their
            // defaults, so the false still held in singleUnit is ignored there, and the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                modelId ?: throw missingProperty("modelId", "modelId", reader),
                modelName ?: throw missingProperty("modelName", "modelName", reader),
                displayName ?: throw missingProperty("displayName", "displayName", reader),
                singleUnit,
                colors ?: throw missingProperty("colors", "colors", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Every key is always written, including isSingleUnit, so JSON written here and read back by
     * this adapter takes the direct-constructor path.
     */
    public override fun toJson(writer: JsonWriter, value_: ModelJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("modelId")
        stringAdapter.toJson(writer, value_.modelId)
        writer.name("modelName")
        stringAdapter.toJson(writer, value_.modelName)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("isSingleUnit")
        booleanAdapter.toJson(writer, value_.isSingleUnit)
        writer.name("colors")
        colorsAdapter.toJson(writer, value_.colors)
        writer.endObject()
    }
}
