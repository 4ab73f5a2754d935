package app.icons

import androidx.annotation.DrawableRes

/** A saved device's picture in the headset list: its own one if it has it, else the default one. */
enum class DeviceIconType(
    val hasCustomIcon: Boolean,
    @DrawableRes val customIcon: Int,
    @DrawableRes val defaultIcon: Int,
)
