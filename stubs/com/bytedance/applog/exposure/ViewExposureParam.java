// Stands in for com.bytedance.applog.exposure.ViewExposureParam of ByteDance's AppLog SDK (not
// served by any registry): what a view-exposure observer hands its callbacks about one exposure.
// Nothing in the app reads its members, so it carries none.
package com.bytedance.applog.exposure;

public final class ViewExposureParam {
}
