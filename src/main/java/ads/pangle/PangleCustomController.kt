package ads.pangle

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * The privacy controller PangleSdkInitializer hands the SDK through TTAdConfig; it keeps the
 * SDK's defaults (the stand-in SDK asks nothing of it).
 */
class PangleCustomController : TTCustomController()
