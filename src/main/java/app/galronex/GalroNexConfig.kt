package app.galronex

import app.config.NormalConfigBase
import app.datastore.galroNexConfig
import kotlinx.coroutines.MainScope
import java.util.concurrent.TimeUnit

class GalroNexConfig : NormalConfigBase(
    galroNexConfig,
    TimeUnit.MINUTES.toMillis(15),
    true
) {
    override fun updateConfig() {
    }

    companion object {
        val shared = GalroNexConfig()
        val scope by lazy { MainScope() }

    }


}
