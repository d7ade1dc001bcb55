/*
 * Periodic config that loads in-house ad entries from the server. GalroNexConfig passes
 * galroNexConfig and 15 minutes (900,000 ms) to NormalConfigBase, and updateConfig runs the
 * GalroNexApi request on IO through the shared MainScope.
 */
package app.galronex

import app.config.AppConfig
import app.config.NormalConfigBase
import app.datastore.ServerUrls
import app.datastore.galroNexConfig
import com.ju.wuba.video.browser.mockabs.data.GalroNexBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.util.concurrent.TimeUnit

class GalroNexConfig : NormalConfigBase(
    galroNexConfig,
    TimeUnit.MINUTES.toMillis(15),
    true
) {
    /** Fetches the in-house (GalroNex) ads from the app's server into AppConfig.galroNexRewardList; a failed fetch keeps the last list. */
    override fun updateConfig() {
        scope.launch(Dispatchers.IO) {
            // runCatching catches any build or network error, and getOrNull turns it into null, so
            // the let block skips the assignment.
            runCatching {
                Retrofit.Builder().baseUrl(ServerUrls.getServerUrl())
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(GalroNexApi::class.java).getAdList()
            }.getOrNull()?.let { AppConfig.galroNexRewardList = it }
        }
    }

    companion object {
        /**
         * shared is the one instance the companion exposes, and scope is created on first use.
         */
        val shared = GalroNexConfig()
        val scope by lazy { MainScope() }

    }


}

/** The app server's in-house ads: the apps they advertise, each with its APK link. */
interface GalroNexApi {
    @GET("mockad/list")
    suspend fun getAdList(): List<GalroNexBean>
}
