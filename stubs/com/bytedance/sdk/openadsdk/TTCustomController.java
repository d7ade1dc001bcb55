// Stands in for com.bytedance.sdk.openadsdk.TTCustomController of the Pangle ad SDK (not served by
// any registry): the privacy controls an app hands the SDK through TTAdConfig.Builder.customController.
// The placeholder SDK collects no device data, so it asks nothing of it.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
}
