package app.config3

import app.billing.BaseResult
import app.config.AppConfig
import app.config.NormalConfigBase
import app.datastore.ServerUrls
import app.datastore.hotVideoConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

object HotVideoConfig : NormalConfigBase(
    dataStoreKey = hotVideoConfig,
    fetchIntervalMillis = TimeUnit.MINUTES.toMillis(15),
    debug = true,
) {
    /**
     * Public because the inline reified jsonToList embeds this reference at its call sites.
     */
    val gson = Gson()
    private val contextLazy = lazy { requireNotNull(PrivacyPlayerApplication.context) }
    private val scopeLazy = lazy { MainScope() }
    /**
     * Replay of 1, so late collectors get the latest value.
     */
    val globalHotCallback = MutableSharedFlow<Boolean>(1)

    /**
     * TypeToken keeps the element type that a plain List<T> would lose to erasure.
     */
    inline fun <reified T> String.jsonToList(token: TypeToken<List<T>>): List<T> {
        return gson.fromJson<List<T>>(this, token.type)
    }

    fun <T> List<T>.listToJson(): String {
        return gson.toJson(this)
    }

    /**
     * Fetches the hot-video folders from the app's server into the cache (video_caches, the answer's
     * data as sent: encrypted, Base64), then tells the home page whether a cache is there to show.
     */
    override fun updateConfig() {
        scopeLazy.value.launch(Dispatchers.IO) {
            runCatching {
                Retrofit.Builder().baseUrl(ServerUrls.getServerUrl())
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(HotVideoApi::class.java).getHotVideoList()
            }.getOrNull()?.takeIf { it.isSuccess() && !it.data.isNullOrEmpty() }?.let { AppConfig.setVideoCaches(it.data!!) }
            globalHotCallback.emit(AppConfig.getVideoCaches().isNotEmpty())
        }
    }
}

/** The app server's hot-video folders, each with its videos (a list of HotVideoResult). */
interface HotVideoApi {
    @GET("video/hot")
    suspend fun getHotVideoList(): BaseResult
}
