package app.ad2

/**
 * An ad's width-to-height ratio in units, e.g. 16:9; the ad views take their height as
 * width × heightUnit / widthUnit.
 */
data class AspectRatio(
    val widthUnit: Float,
    val heightUnit: Float,
)
