package app.util

object HexCodec {
    /**
     * Lower-case hex digits of the value, without leading zeros; a negative value is read as
     * unsigned (two's complement), e.g. -1 gives "ffffffffffffffff".
     */
    fun toHexString(value: Long): String = java.lang.Long.toHexString(value)
}
