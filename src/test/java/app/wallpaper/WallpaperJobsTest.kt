package app.wallpaper

import android.Manifest
import android.app.WallpaperManager
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.AppConfig
import app.start.DeviceMedia
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import appserver.AppServer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.baselib.base.BaseHostActivity
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.wallpaper.CategoryFragment
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity
import com.ju.wuba.video.browser.wallpaper.WallpaperFragment
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The wallpaper categories from the app's server (stored in MediaDatabase), the home's
 * recommended ones, a category's wallpaper full screen, set as the static wallpaper and downloaded
 * to the gallery; the home's pick of recommended wallpapers.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val media = DeviceMedia.install()

    private fun until(done: () -> Boolean) {
        for (i in 0 until 100) if (done()) return else runFor(100)
        assertTrue("timed out", done())
    }

    @Test
    fun aCategoryWallpaperIsSetAndDownloadedFromTheHomeEntry() {
        newProcess(app)
        AppConfig.isPrivacyConfirm = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        until { home.mAdapter.data.size == 2 }
        assertEquals(listOf("推荐壁纸11", "推荐壁纸12"), home.mAdapter.data.map { it.wallpaperRes.name })

        home.requireView().findViewById<View>(R.id.cl_main_wallpaper)!!.performClick()
        runFor(300)
        val host = Robolectric.buildActivity(BaseHostActivity::class.java, nextStarted(app, BaseHostActivity::class.java)).setup()
        val page = host.get().supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().single()
        val pager = page.requireView().findViewById<ViewPager2>(R.id.viewPager2)!!
        until { pager.adapter?.itemCount == 2 }
        pager.currentItem = 1
        var category: CategoryFragment? = null
        until { category = page.childFragmentManager.fragments.filterIsInstance<CategoryFragment>().firstOrNull { it.categoryName == "风景" && it.mWallpaperAdapter.data.size == 2 }; category != null }
        val image = category!!.mWallpaperAdapter.data.indexOfFirst { it.wallpaperRes.source.endsWith(".png") }
        category!!.requireView().findViewById<RecyclerView>(R.id.rv_wallpaper_list)!!.findViewHolderForAdapterPosition(image)!!.itemView.performClick()

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, nextStarted(app, WallpaperDetailActivity::class.java)).setup()
        until { detail.get().currentResource != null }
        detail.get().findViewById<View>(R.id.ll_wallpaper_set)!!.performClick()
        until { shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        detail.get().findViewById<View>(R.id.iv_save)!!.performClick()
        until { app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count } == 1 }
    }

    /** The home shows the three best-ranked wallpapers of the recommended category; an unranked one comes last. */
    @Test
    fun theHomeRecommendsTheThreeBestRanked() {
        fun wallpaper(id: Long, rank: String) =
            WallpaperResourceData(id, 1, "推荐", WallpaperResource(id, hot_sort = rank, name = "w$id", preview = "", source = ""))
        val data = wallpaper.category.WallpaperCategoryWithData(
            com.ju.wuba.video.browser.wallpaper.data.WallpaperResult(1, "推荐", 1),
            listOf(wallpaper(1, ""), wallpaper(2, "3"), wallpaper(3, "1"), wallpaper(4, "2")))
        assertEquals(listOf("w3", "w4", "w2"), MainFragment().getWallpaperCommandList(data).map { it.wallpaperRes.name })
    }
}
