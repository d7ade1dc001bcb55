package app.ads

import android.content.Context

/**
 * Holds the application context for the hot-video player's services (HelperFactory builds it on
 * the application context); the code reaches no other member.
 */
class PlayerServiceHelper(val context: Context)
