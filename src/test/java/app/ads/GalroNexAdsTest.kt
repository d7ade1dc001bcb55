/*
 * Tests of the in-house ads that appear once the system property appserver.mockAds is set.
 * inHouseAds sets it, refreshes GalroNexConfig and waits for the reward list. noInHouseAds clears
 * both, since AppConfig is static and would carry the list into later tests. The tests cover three
 * things: the interstitial's info link and its download-then-install flow, the home native ad's
 * three info tabs and its close, and the rewarded video behind a locked folder. For the rewarded
 * video, the result code the ad returns decides whether the folder's lock count rises.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.config.AppConfig
import app.config3.getLocalAdMap
import app.galronex.GalroNexConfig
import app.settings.DirControl
import app.settings.LockSettings
import app.start.newProcess
import app.start.nextStarted
import app.start.packageInstaller
import app.start.runFor
import appserver.AppServer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog
import com.ju.wuba.video.browser.mockabs.GalroNexInfoActivity
import com.ju.wuba.video.browser.mockabs.MockInteractActivity
import com.ju.wuba.video.browser.mockabs.MockRewardVideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The in-house (GalroNex) ads the server stand-in serves with appserver.mockAds: the main
 * screen's interstitial, the home page's native ad with the ad's info page, and the rewarded video.
 */
@RunWith(RobolectricTestRunner::class)
class GalroNexAdsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * single() throws unless the refreshed list holds exactly one entry, so every assertion on
     * bean rests on that one ad.
     */
    private val bean get() = AppConfig.galroNexRewardList.single()

    @Before
    fun inHouseAds() {
        newProcess(app)
        System.setProperty("appserver.mockAds", "true")
        AppConfig.isPrivacyConfirm = true
        // the app's config refresh (the start runs it through ConfigLoader) fetches the in-house ads
        runBlocking { GalroNexConfig.shared.refresh() }
        // Waits at most 100 rounds of 100 ms, so 10 s, for the refresh to fill the list.
        repeat(100) { if (AppConfig.galroNexRewardList.isEmpty()) runFor(100) }
    }

    @After
    fun noInHouseAds() {
        System.clearProperty("appserver.mockAds")
        AppConfig.galroNexRewardList = emptyList()
    }

    private fun mainScreen() = Robolectric.buildActivity(MainActivity::class.java).setup().also { runFor(1000) }

    /**
     * first throws if the main screen holds no MainFragment.
     */
    private fun home(main: Activity) =
        (main as MainActivity).supportFragmentManager.fragments.first { it is MainFragment } as MainFragment

    /** The next start of that action, screens started on the way (ads) passed by. */
    private fun nextStartedAction(action: String): Intent? {
        repeat(150) {
            // Each round pops one started intent. A match is returned. A non-matching intent, or
            // none, breaks the inner loop, so 100 ms run and the next round begins. Skipped
            // intents are consumed for good, and after 150 rounds the result is null.
            while (true) return shadowOf(app).nextStartedActivity?.takeIf { it.action == action } ?: break
            runFor(100)
        }
        return null
    }

    /** A tap on the words [link] of an info line (a ClickableSpan). */
    private fun tapLink(line: TextView, link: String) {
        val text = line.text as Spanned
        // If the text lacks the link, indexOf gives -1 and the range is wrong. single() then
        // throws, as it does whenever not exactly one ClickableSpan covers the words.
        text.getSpans(text.indexOf(link), text.indexOf(link) + link.length, ClickableSpan::class.java).single().onClick(line)
    }

    @Test
    fun theInterstitialsDownloadInstallsTheAppOnReturnFromTheSettingsAndItsCloseEndsIt() {
        packageInstaller(app)
        mainScreen()
        // The interstitial the main screen started on its own, built from its intent.
        val ad = Robolectric.buildActivity(MockInteractActivity::class.java, nextStarted(app, MockInteractActivity::class.java)).setup()
        // its info line's links open the ad's info page (隐私政策: the second tab, as the native ad's)
        tapLink(ad.get().binding!!.tvAdInfo, "隐私政策")
        // The privacy link opens the info page at index 1.
        assertEquals(1, nextStarted(app, GalroNexInfoActivity::class.java).getIntExtra("tab_index", -1))
        ad.get().binding!!.tvStartDownload.performClick()
        runFor(300)
        (ad.get().supportFragmentManager.findFragmentByTag("galroNexDownload") as GalroNexDownloadBottomSheetDialog)
            .binding!!.ivStartDownload.performClick()
        // downloaded; the app may not install apps yet: the system's unknown-apps page opens over the ad
        assertTrue(nextStartedAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) != null)
        // The pause and resume stand for leaving to the system settings and coming back. Install
        // permission is granted only between the two, so the install is expected on resume.
        ad.pause()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        ad.resume()
        // On return with permission, the app starts a VIEW intent typed as an APK.
        assertEquals("application/vnd.android.package-archive", nextStartedAction(Intent.ACTION_VIEW)?.type)
        ad.get().binding!!.ivAdClose.performClick()
        // Closing the interstitial answers RESULT_OK and finishes it.
        assertEquals(Activity.RESULT_OK, shadowOf(ad.get()).resultCode)
        assertTrue(ad.get().isFinishing)
    }

    @Test
    fun theHomeNativeAdsInfoLinkOpensTheAdsInfoPagesAndItsCloseHidesIt() {
        val native = home(mainScreen().get()).binding!!.galroNexNativeFrame
        assertEquals(bean.appName, native.findViewById<TextView>(R.id.tvAppName)!!.text.toString())
        tapLink(native.findViewById(R.id.tvAdInfo)!!, "产品功能")
        val info = Robolectric.buildActivity(GalroNexInfoActivity::class.java, nextStarted(app, GalroNexInfoActivity::class.java)).setup()
        runFor(500)
        // its tabs: the introduction, the permissions and (the privacy agreement) the package of the ad in the list
        val pages = listOf(bean.introductionInfo, bean.permissionText, "应用包名：${bean.packageName}")
        for ((tab, expected) in pages.withIndex()) {
            info.get().binding!!.adInfoListTab.getTabAt(tab)!!.select()
            runFor(300)
            // Each page is found by the tag "f" plus its index, so selecting a tab must have
            // created that page's fragment.
            val page = info.get().supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()
            // expected!! throws if the bean leaves that field null; startsWith allows the page to
            // add text after it.
            assertTrue(page.findViewById<TextView>(R.id.tv_info_content)!!.text.startsWith(expected!!))
        }
        native.findViewById<View>(R.id.ivAdClose)!!.performClick()
        assertEquals(View.GONE, native.visibility)
    }

    /** A locked hot-video folder's ad (LockVideoDialog): the in-house rewarded video, kept open [watchMs], then closed. */
    private fun watchFolderReward(folder: Int, watchMs: Long): Int {
        getLocalAdMap()
        AppConfig.dirControl = DirControl(unlockTime = 2)
        val main = mainScreen()
        val home = home(main.get())
        // Opens the lock dialog for the given folder index; the test later checks the lock count
        // under that same index.
        home.showNewLockDialog(7L, "热门合集", folder)
        runFor(500)
        (home.childFragmentManager.findFragmentByTag("lock_video") as DialogFragment).requireDialog()
            .findViewById<View>(R.id.iv_lock_ad)!!.performClick()
        runFor(300)
        // Pops the main screen's result-requests until the one for the rewarded video. Earlier
        // ones are dropped. If none comes, the sequence ends on null and first throws.
        val request = generateSequence { shadowOf(main.get()).nextStartedActivityForResult }
            .first { it.intent.component?.className == MockRewardVideoActivity::class.java.name }
        val ad = Robolectric.buildActivity(MockRewardVideoActivity::class.java, request.intent).setup()
        runFor(watchMs)
        ad.get().onBackPressedDispatcher.onBackPressed()
        // The ad's result is fed back to the main screen by hand, which lets it decide on the
        // folder's count.
        shadowOf(main.get()).receiveResult(request.intent, shadowOf(ad.get()).resultCode, null)
        runFor(500)
        return shadowOf(ad.get()).resultCode
    }

    @Test
    fun theRewardedVideoWatchedToTheEndOfItsCountdownCountsForTheFolder() {
        // 15.5 s of looper time outlasts the video's countdown, so closing gives RESULT_OK and
        // folder 0's count becomes 1.
        assertEquals(Activity.RESULT_OK, watchFolderReward(0, 15500))
        assertEquals(1, LockSettings.getLockCount(0))
    }

    @Test
    fun theRewardedVideoClosedBeforeItsCountdownEndsGrantsNothing() {
        // Closing at 10 s, before the countdown ends, gives RESULT_CANCELED and leaves folder 1's
        // count at 0.
        assertEquals(Activity.RESULT_CANCELED, watchFolderReward(1, 10000))
        assertEquals(0, LockSettings.getLockCount(1))
    }
}
