/*
 * Turns an int into two or more lowercase, zero-padded hex digits.
 */
package app.earbuds

internal val HexByteFormatter: (Int) -> String = { value -> "%02x".format(value) }
