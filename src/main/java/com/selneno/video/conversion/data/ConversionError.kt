package com.selneno.video.conversion.data

/**
 * Why a conversion gave no output; errorString is the message shown for it.
 */
open class ConversionError(val errorString: String) : Exception(errorString)

/** The source already has the chosen format, so nothing is converted. */
class SameFormatError(errorString: String) : ConversionError(errorString)

/** No FFmpeg command exists for the chosen output format. */
class UnsupportedFormatError(errorString: String) : ConversionError(errorString)
