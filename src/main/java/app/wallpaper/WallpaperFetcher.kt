package app.wallpaper

import androidx.lifecycle.viewModelScope
import app.datastore.ServerUrls
import com.ju.wuba.video.browser.wallpaper.vm.WallpaperViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import media.database.MediaDatabase
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import wallpaper.category.WallpaperCategoryWithData

/**
 * Fetches the wallpaper categories, each with its wallpapers, from the app's server: they are
 * stored in the media database (where the category and detail pages read them) and the categories
 * are reported as LoadSuccess; a failed request is reported as LoadFail with its reason.
 */
class WallpaperFetcher(private val viewModel: WallpaperViewModel) {

    private val api: WallpaperApi by lazy {
        Retrofit.Builder()
            .baseUrl(ServerUrls.getServerUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WallpaperApi::class.java)
    }

    fun fetchWallpaper(state: MutableStateFlow<WallpaperLoadState>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            state.value = try {
                val response = api.getWallpaperList()
                val categories = response.body()
                if (response.isSuccessful && categories != null) {
                    val dao = MediaDatabase.dbMedia.wallpaperDao()
                    dao.insertCategories(categories.map { it.wallpaperResult })
                    dao.insertWallpapers(categories.flatMap { it.wallpaperList })
                    WallpaperLoadState.LoadSuccess(categories.map { it.wallpaperResult })
                } else {
                    WallpaperLoadState.LoadFail("壁纸加载失败: ${response.code()}")
                }
            } catch (e: Exception) {
                WallpaperLoadState.LoadFail("壁纸加载失败: ${e.message}")
            }
        }
    }
}

/** The app server's wallpaper list: every category with its wallpapers. */
interface WallpaperApi {
    @GET("wallpaper/list")
    suspend fun getWallpaperList(): Response<List<WallpaperCategoryWithData>>
}
