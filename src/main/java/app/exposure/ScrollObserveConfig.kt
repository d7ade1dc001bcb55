/*
 * Exposure config with a minimum scroll offset (default 30) and a scroll callback that returns
 * true by default.
 */
package app.exposure

import com.bytedance.applog.exposure.ViewExposureParam
import com.bytedance.applog.exposure.ExposureConfig

data class ScrollObserveConfig @JvmOverloads constructor(
    val minOffset: Int = 30,
    val scrollCallback: (ViewExposureParam) -> Boolean = { true }
) : ExposureConfig
