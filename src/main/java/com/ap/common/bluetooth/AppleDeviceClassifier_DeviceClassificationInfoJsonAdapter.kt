/*
 * Converts a DeviceClassificationInfo to and from a JSON object with the keys address, name,
 * isAppleDevice, timestamp and userConfirmed. Reading collects each known key into a local
 * variable and records in a bitmask which defaulted fields were present. When both defaulted
 * fields arrive, the public constructor is called. Otherwise a reflectively found defaults
 * constructor is used so the class's own defaults fill the gaps. Writing emits every field in a
 * fixed order.
 */
package com.ap.common.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [AppleDeviceClassifier.DeviceClassificationInfo].
 */
class AppleDeviceClassifier_DeviceClassificationInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppleDeviceClassifier.DeviceClassificationInfo>() {
    /**
     * The index of each name in this list is the number that selectName returns in fromJson, so
     * reordering it breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "name", "isAppleDevice", "timestamp", "userConfirmed"
    )
    /**
     * Shared by the address and name fields; the last argument only labels the field in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")
    /**
     * Also reused for userConfirmed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAppleDevice")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

    /**
     * Holds the defaults constructor after its first lookup, so later reads with missing fields
     * reuse it instead of searching again.
     */
    @Volatile
    private var constructorRef: Constructor<AppleDeviceClassifier.DeviceClassificationInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppleDeviceClassifier.DeviceClassificationInfo)"

    override fun fromJson(reader: JsonReader): AppleDeviceClassifier.DeviceClassificationInfo {
        var address: String? = null
        var name: String? = null
        var isAppleDevice: Boolean? = null
        var timestamp = 0L
        var userConfirmed = false
        reader.beginObject()
        // All bits start set, and a set bit asks the defaults constructor to use the declared
        // default for that parameter; bit 3 is timestamp and bit 4 is userConfirmed.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, while an absent key fails only after the
                    // object ends.
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    isAppleDevice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAppleDevice", "isAppleDevice", reader)
                }
                3 -> {
                    val value = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    timestamp = value
                    // Clears bit 3 (0x8) to mark timestamp as supplied.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    val value = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userConfirmed", "userConfirmed", reader)
                    userConfirmed = value
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }

        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared, so this path runs only when both defaulted
        // fields were read.
        if (mask == 0xffffffe7.toInt()) {
            return AppleDeviceClassifier.DeviceClassificationInfo(
                address ?: throw Util.missingProperty("address", "address", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                isAppleDevice ?: throw Util.missingProperty("isAppleDevice", "isAppleDevice", reader),
                timestamp,
                userConfirmed
            )
        } else {
            // For example, JSON with a timestamp but no userConfirmed leaves the mask at
            // 0xfffffff7, so userConfirmed takes its default here.
            val constructor = constructorRef ?: AppleDeviceClassifier.DeviceClassificationInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing null fills the marker parameter that only the defaults constructor has.
            return constructor.newInstance(
                address ?: throw Util.missingProperty("address", "address", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                isAppleDevice ?: throw Util.missingProperty("isAppleDevice", "isAppleDevice", reader),
                timestamp,
                userConfirmed,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppleDeviceClassifier.DeviceClassificationInfo?) {
        // This adapter rejects null, so nullable values need the wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isAppleDevice")
        booleanAdapter.toJson(writer, value_.isAppleDevice)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("userConfirmed")
        booleanAdapter.toJson(writer, value_.userConfirmed)
        writer.endObject()
    }
}
