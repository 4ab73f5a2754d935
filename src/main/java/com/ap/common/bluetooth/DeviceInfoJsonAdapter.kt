/*
 * Converts DeviceInfo objects to and from JSON with seven fixed keys. It uses one Moshi adapter
 * per value type, fetched at construction, and the three brand id keys share one nullable Long
 * adapter. fromJson collects values in local variables, requires model, and tracks in a bit mask
 * which of the six defaulted keys appeared. When all six appeared it calls the constructor
 * directly; otherwise it calls Kotlin's default-argument constructor, found by reflection once and
 * cached, so absent keys receive DeviceInfo's declared defaults. toJson writes every property back
 * under the same names.
 */
package com.ap.common.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.earbud.PodDevice.AirPodsModel
import java.lang.reflect.Constructor

class DeviceInfoJsonAdapter (
    moshi: Moshi
) : JsonAdapter<DeviceInfo>() {

    /**
     * Key positions give the selectName indexes that the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("model"
        , "deviceName", "timestamp", "brandEarphoneBrandId", "brandEarphoneModelId",
        "brandEarphoneProductId", "brandEarphoneDisplayName")

    private val modelAdapter: JsonAdapter<AirPodsModel> = moshi.adapter(AirPodsModel::class.java,
        emptySet(), "model")

    private val deviceNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceName")

    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "timestamp")

    /**
     * Boxed Long type, so an explicit JSON null is accepted and stored; reused for all three brand
     * ids.
     */
    private val brandEarphoneIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "brandEarphoneBrandId")

    private val brandEarphoneDisplayNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brandEarphoneDisplayName")

    @Volatile
    private var constructorRef: Constructor<DeviceInfo>? = null

    override fun fromJson(reader: JsonReader): DeviceInfo {
        reader.beginObject()
        // Bits 0x02 through 0x40 match the parameter positions of deviceName, timestamp and the
        // four brand properties and are cleared as each key is read; model has no bit because it
        // has no default.
        var intermediateMask = -1
        var model: AirPodsModel? = null
        var deviceName: String? = null
        // Starts at 0L rather than null because newInstance cannot pass null to the primitive long
        // parameter; if the key is absent, bit 0x04 stays set and the constructor computes its own
        // timestamp.
        var timestamp: Long? = 0L
        var brandEarphoneBrandId: Long? = null
        var brandEarphoneModelId: Long? = null
        var brandEarphoneProductId: Long? = null
        var brandEarphoneDisplayName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    model = this.modelAdapter.fromJson(reader)
                    if (model == null) {
                        throw Util.unexpectedNull("model", "model", reader)
                    }
                }
                1 -> {
                    deviceName = this.deviceNameAdapter.fromJson(reader)
                    if (deviceName == null) {
                        throw Util.unexpectedNull("deviceName", "deviceName", reader)
                    }
                    // Cleared only after the null check, which is why the non-null assertion on
                    // deviceName below cannot fail.
                    intermediateMask = intermediateMask and 2.inv()
                }
                2 -> {
                    timestamp = this.timestampAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                    intermediateMask = intermediateMask and 4.inv()
                }
                3 -> {
                    brandEarphoneBrandId = this.brandEarphoneIdAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so the null that was read is kept instead of
                    // the default.
                    intermediateMask = intermediateMask and 8.inv()
                }
                4 -> {
                    brandEarphoneModelId = this.brandEarphoneIdAdapter.fromJson(reader)
                    intermediateMask = intermediateMask and 0x10.inv()
                }
                5 -> {
                    brandEarphoneProductId = this.brandEarphoneIdAdapter.fromJson(reader)
                    intermediateMask = intermediateMask and 0x20.inv()
                }
                6 -> {
                    brandEarphoneDisplayName = this.brandEarphoneDisplayNameAdapter.fromJson(reader)
                    intermediateMask = intermediateMask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -127 is -1 with bits 0x02 through 0x40 cleared, which means every defaulted key was
        // present.
        if (intermediateMask == -127) {
            return DeviceInfo (
                model = model ?: throw Util.missingProperty("model", "model", reader),
                deviceName = deviceName!!,
                timestamp = timestamp!!,
                brandEarphoneBrandId = brandEarphoneBrandId,
                brandEarphoneModelId = brandEarphoneModelId,
                brandEarphoneProductId = brandEarphoneProductId,
                brandEarphoneDisplayName = brandEarphoneDisplayName,
            )
        }
        // Example: an object with only model and deviceName leaves mask -3, so this path runs,
        // bits 0x04 to 0x40 stay set, and the result gets the current time as timestamp and null
        // brand fields.
        val localConstructor: Constructor<DeviceInfo> = this.constructorRef ?:
            DeviceInfo::class.java.getDeclaredConstructor(AirPodsModel::class.java,
            String::class.java, Long::class.javaPrimitiveType, Long::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(
            model ?: throw Util.missingProperty("model", "model", reader),
            deviceName,
            timestamp,
            brandEarphoneBrandId,
            brandEarphoneModelId,
            brandEarphoneProductId,
            brandEarphoneDisplayName,
            intermediateMask,
            null,
        )
    }

    /**
     * Writes all seven keys in a fixed order; null brand values are passed to their adapter
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value: DeviceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        this.modelAdapter.toJson(writer, value.model)
        writer.name("deviceName")
        this.deviceNameAdapter.toJson(writer, value.deviceName)
        writer.name("timestamp")
        this.timestampAdapter.toJson(writer, value.timestamp)
        writer.name("brandEarphoneBrandId")
        this.brandEarphoneIdAdapter.toJson(writer, value.brandEarphoneBrandId)
        writer.name("brandEarphoneModelId")
        this.brandEarphoneIdAdapter.toJson(writer, value.brandEarphoneModelId)
        writer.name("brandEarphoneProductId")
        this.brandEarphoneIdAdapter.toJson(writer, value.brandEarphoneProductId)
        writer.name("brandEarphoneDisplayName")
        this.brandEarphoneDisplayNameAdapter.toJson(writer, value.brandEarphoneDisplayName)
        writer.endObject()
    }

    public override fun toString(): kotlin.String {
        return ("GeneratedJsonAdapter(" + "DeviceInfo" + ')')
    }
}
