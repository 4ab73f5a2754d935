package device

/** A headset the app was connected to, as the saved list keeps it. */
data class ConnectedDevice(val address: String? = null, val name: String? = null)
