package receiver

import android.content.IntentFilter

/**
 * The filter that PrivacyPlayerApplication registers a receiver with: every overload hands its
 * filter through here, and it goes on unchanged.
 */
fun IntentFilter?.filter(): IntentFilter? = this
