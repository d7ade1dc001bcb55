// Stands in for the Pangle ad SDK's reward video ad screen (not served by any registry): the
// placeholder ad screen (PlaceholderAdActivity) under the name that screen has, which the app's
// PopupActivityMatcher knows. Showing a reward ad opens it.
package com.bytedance.sdk.openadsdk;

public final class TTRewardVideoActivity extends PlaceholderAdActivity {
}
