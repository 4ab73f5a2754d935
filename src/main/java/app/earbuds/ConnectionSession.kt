package app.earbuds

/** Battery bytes of non-Apple advertisements: the low seven bits are the level in percent. */
object ConnectionSession {
    /** 1 to 100 percent as a fraction; 0 and anything above 100 mean not reported. */
    fun batteryPercentOf(value: Int): Float? = (value and 0x7F).takeIf { it in 1..100 }?.div(100f)

    /** Bit 7 of a battery byte: that part is charging. */
    fun isChargingOf(value: Int): Boolean = value and 0x80 != 0
}
