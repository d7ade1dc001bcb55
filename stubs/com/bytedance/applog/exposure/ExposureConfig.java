// Stands in for the exposure-configuration type of ByteDance's AppLog SDK (not served by any
// registry): the common type of the settings an exposure observer is started with (the app's
// app.exposure.ScrollObserveConfig is one).
package com.bytedance.applog.exposure;

public interface ExposureConfig {
}
