/*
 * Converts BleScanResult objects to and from JSON objects with eight fixed keys. Each value goes
 * through a Moshi adapter for its type, fetched once in the constructor. fromJson reads keys in
 * any order into local variables and rejects an explicit null for every key except name. It also
 * records in a bit mask which of the last three keys appeared. That mask decides whether the
 * result is built through the plain constructor or through Kotlin's default-argument constructor,
 * which is found by reflection once and cached. toJson writes every property back under the same
 * key names.
 */
package com.ap.common.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BleScanResultJsonAdapter (
    moshi: Moshi
) : JsonAdapter<BleScanResult>() {

    /**
     * Key order here sets the index that selectName returns in fromJson, so reordering names means
     * renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("receivedAt", "address",
        "rssi", "generatedAtNanos", "manufacturerSpecificData", "serviceData", "name", "rawBytes")

    /**
     * Shared by both Long properties, receivedAt and generatedAtNanos, even though it is looked up
     * under the receivedAt name.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "receivedAt")

    private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    private val rssiAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "rssi")

    /**
     * Map keys use the boxed Integer class because generic type arguments cannot be primitive; the
     * byte array values are decoded by whatever ByteArray adapter this Moshi instance supplies.
     */
    private val manufacturerSpecificDataAdapter: JsonAdapter<Map<Int, ByteArray>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Integer::class.java, ByteArray::class.java),
        emptySet(), "manufacturerSpecificData")

    private val serviceDataAdapter: JsonAdapter<Map<String, ByteArray>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ByteArray::class.java), emptySet(),
        "serviceData")

    /**
     * Nullable because name is the only property whose JSON null is accepted and stored as read.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val rawBytesAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java, emptySet(), "rawBytes")

    /**
     * Holds the default-argument constructor after the first fromJson call that needs it; volatile
     * makes the stored reference visible across threads, and concurrent first calls may each look
     * it up and store an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<BleScanResult>? = null

    override fun fromJson(reader: JsonReader): BleScanResult {
        var receivedAt: Long? = null
        var address: String? = null
        var rssi: Int? = null
        var generatedAtNanos: Long? = null
        var manufacturerSpecificData: Map<Int, ByteArray>? = null
        var serviceData: Map<String, ByteArray>? = null
        var name: String? = null
        var rawBytes: ByteArray? = null

        reader.beginObject()
         // Starts with all bits set; bits 0x20, 0x40 and 0x80 match the constructor positions of
         // serviceData, name and rawBytes and are cleared when those keys are read, and a bit
         // still set later makes that parameter take its default.
         var intermediateMask = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    receivedAt = this.longAdapter.fromJson(reader)
                    if (receivedAt == null) {
                        // A JSON null for a required key fails here, before the missing-key checks
                        // after the loop are reached.
                        throw Util.unexpectedNull("receivedAt", "receivedAt", reader)
                    }
                }
                1 -> {
                    address = this.addressAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                2 -> {
                    rssi = this.rssiAdapter.fromJson(reader)
                    if (rssi == null) {
                        throw Util.unexpectedNull("rssi", "rssi", reader)
                    }
                }
                3 -> {
                    generatedAtNanos = this.longAdapter.fromJson(reader)
                    if (generatedAtNanos == null) {
                        throw Util.unexpectedNull("generatedAtNanos", "generatedAtNanos", reader)
                    }
                }
                4 -> {
                    manufacturerSpecificData = this.manufacturerSpecificDataAdapter.fromJson(reader)
                    if (manufacturerSpecificData == null) {
                        throw Util.unexpectedNull("manufacturerSpecificData", "manufacturerSpecificData", reader)
                    }
                }
                5 -> {
                    serviceData = this.serviceDataAdapter.fromJson(reader)
                    if (serviceData == null) {
                        throw Util.unexpectedNull("serviceData", "serviceData", reader)
                    }
                    // Cleared only after the null check, so a cleared bit guarantees serviceData
                    // is non-null for the non-null assertion below.
                    intermediateMask = intermediateMask and 0x20.inv()
                }
                6 -> {
                    name = this.nameAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null replaces the
                    // constructor's default for name.
                    intermediateMask = intermediateMask and 0x40.inv()
                }
                7 -> {
                    rawBytes = this.rawBytesAdapter.fromJson(reader)
                    if (rawBytes == null) {
                        throw Util.unexpectedNull("rawBytes", "rawBytes", reader)
                    }
                    intermediateMask = intermediateMask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -225 is -1 with bits 0x20, 0x40 and 0x80 cleared, so this holds only when serviceData,
        // name and rawBytes were all present, and their assertions cannot fail; the first five
        // properties have no bit and are checked for absence one by one.
        if (intermediateMask == -225) {
            return BleScanResult (
                receivedAt = receivedAt ?: throw Util.missingProperty("receivedAt", "receivedAt", reader),
                address = address ?: throw Util.missingProperty("address", "address",
                    reader),
                rssi = rssi ?: throw Util.missingProperty("rssi", "rssi", reader),
                generatedAtNanos = generatedAtNanos ?: throw Util.missingProperty("generatedAtNanos",
                    "generatedAtNanos", reader),
                manufacturerSpecificData = manufacturerSpecificData ?:
                    throw Util.missingProperty("manufacturerSpecificData", "manufacturerSpecificData", reader),
                serviceData = serviceData!!,
                name = name,
                rawBytes = rawBytes!!
            )
        }
        // Reached when any of the three defaulted keys was absent; the parameter types mirror the
        // constructor followed by Kotlin's Int mask and marker parameters.
        val localConstructor: Constructor<BleScanResult> = this.constructorRef ?:
            BleScanResult::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            Map::class.java, Map::class.java, String::class.java, ByteArray::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON without name gives mask -1 & ~0x20 & ~0x80 = -161, leaving bit 0x40 set,
        // so the constructor ignores the null passed for name and uses its default; absent
        // required keys still throw before the call.
        return localConstructor.newInstance(
            receivedAt ?: throw Util.missingProperty("receivedAt", "receivedAt", reader),
            address ?: throw Util.missingProperty("address", "address", reader),
            rssi ?: throw Util.missingProperty("rssi", "rssi", reader),
            generatedAtNanos ?: throw Util.missingProperty("generatedAtNanos", "generatedAtNanos", reader),
            manufacturerSpecificData ?: throw Util.missingProperty("manufacturerSpecificData",
                "manufacturerSpecificData", reader),
            serviceData,
            name,
            rawBytes,
            intermediateMask,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes all eight keys in a fixed order; a null object is rejected with an exception rather
     * than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BleScanResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receivedAt")
        this.longAdapter.toJson(writer, value.receivedAt)
        writer.name("address")
        this.addressAdapter.toJson(writer, value.address)
        writer.name("rssi")
        this.rssiAdapter.toJson(writer, value.rssi)
        writer.name("generatedAtNanos")
        this.longAdapter.toJson(writer, value.generatedAtNanos)
        writer.name("manufacturerSpecificData")
        this.manufacturerSpecificDataAdapter.toJson(writer, value.manufacturerSpecificData)
        writer.name("serviceData")
        this.serviceDataAdapter.toJson(writer, value.serviceData)
        writer.name("name")
        this.nameAdapter.toJson(writer, value.name)
        writer.name("rawBytes")
        this.rawBytesAdapter.toJson(writer, value.rawBytes)
        writer.endObject()
    }

    public override fun toString(): kotlin.String {
        return ("GeneratedJsonAdapter(" + "BleScanResult" + ')')
    }
}
