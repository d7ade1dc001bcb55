/*
 * AppInitializer subclass whose initialize override does nothing with the Application it is given.
 */
package app.initializer

import android.annotation.SuppressLint
import android.app.Application

class StartupInitializer : AppInitializer() {
    @SuppressLint("MissingPermission")
    override fun initialize(appContext: Application) {
    }
}
