package format

/** One output format of the conversion screen's list, by its file extension (e.g. "mp4"). */
data class ConvertFormat(val format: String)
