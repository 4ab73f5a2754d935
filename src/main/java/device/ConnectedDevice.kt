package device

/** A headset the app was connected to, as the saved list keeps it, with when it was last recognised. */
data class ConnectedDevice(val address: String? = null, val name: String? = null, val lastConnectTime: Long = 0)
