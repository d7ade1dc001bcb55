/*
 * A property delegate that fetches the AudioManager system service through the owning Context's
 * application context on the first read and caches it in this delegate instance. Reads use
 * double-checked locking. The volatile field is tested without the lock, then tested again inside
 * it, so only one lookup stores a value.
 */
package app.media

import android.content.Context
import android.media.AudioManager
import androidx.annotation.GuardedBy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class AudioManagerDelegate  : ReadOnlyProperty<Context, AudioManager> {

        @Volatile
        @GuardedBy("lock")
        private var audioManager: AudioManager? = null
        private val lock = Any()

        override fun getValue(thisRef: Context, property: KProperty<*>): AudioManager {
            return audioManager ?: synchronized(lock) {
                audioManager ?: (thisRef.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                    .also { audioManager = it }
            }
        }
    }
