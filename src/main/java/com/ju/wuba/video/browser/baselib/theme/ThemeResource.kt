/*
 * Holds the settings for a gradient drawable, which Gson can fill from the JSON keys named in the
 * annotations, with constructor defaults for absent keys: a left-to-right linear rectangle with
 * corner radius 24 and no stroke. equals, hashCode and toString are written by hand so that
 * cornerRadii is compared, hashed and printed by its elements rather than by its array reference.
 */
package com.ju.wuba.video.browser.baselib.theme

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import gradient.GradientAngle
import gradient.GradientShape
import gradient.GradientType

/**
 * Keeps the class from shrinking so Gson's reflection still finds these fields.
 */
@Keep
data class ThemeResource(
    @SerializedName("angle")
    var angle: GradientAngle = GradientAngle.LEFT_TO_RIGHT,
    @SerializedName("shape")
    var shape: GradientShape = GradientShape.RECTANGLE,
    @SerializedName("gradientType")
    var gradientType: GradientType = GradientType.LINEAR,
    @SerializedName("cornersRadius")
    var cornerRadius: Float = 24f,
    @SerializedName("cornerRadii")
    val cornerRadii: FloatArray? = null,
    @SerializedName("strokeWidth")
    var strokeWidth: Int = 0,
    @SerializedName("strokeColor")
    var strokeColor: Int = 0,
    @SerializedName("gradientRadius")
    var gradientRadius: Float? = null
) {

    // Compares cornerRadii by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ThemeResource

        if (cornerRadius != other.cornerRadius) return false
        if (strokeWidth != other.strokeWidth) return false
        if (strokeColor != other.strokeColor) return false
        if (gradientRadius != other.gradientRadius) return false
        if (angle != other.angle) return false
        if (shape != other.shape) return false
        if (gradientType != other.gradientType) return false
        // Two null arrays count as equal, and a null array against a non-null one does not.
        if (!cornerRadii.contentEquals(other.cornerRadii)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals checks in a multiply-by-31 chain, so equal objects
        // get equal hashes, and a null gradientRadius or cornerRadii adds 0.
        var result = cornerRadius.hashCode()
        result = 31 * result + strokeWidth
        result = 31 * result + strokeColor
        result = 31 * result + (gradientRadius?.hashCode() ?: 0)
        result = 31 * result + angle.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + gradientType.hashCode()
        result = 31 * result + (cornerRadii?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the elements, for example [8.0, 8.0], or null when cornerRadii is
        // absent.
        return "ThemeResource(angle=" + angle + ", shape=" + shape + ", gradientType=" + gradientType +
            ", cornerRadius=" + cornerRadius + ", cornerRadii=" + cornerRadii.contentToString() +
            ", strokeWidth=" + strokeWidth + ", strokeColor=" + strokeColor +
            ", gradientRadius=" + gradientRadius + ")"
    }
}
