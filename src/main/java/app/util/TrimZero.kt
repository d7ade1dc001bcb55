package app.util

import app.mediastore.trimZero as trimTrailingZeros

/** Call form of String.trimZero: "2.00" gives "2", "1.50" gives "1.5". */
fun trimZero(value: String): String = value.trimTrailingZeros()
