/*
 * Sets up, for Robolectric runs of the app, the state a real phone process starts with, and offers
 * helpers that move its clock and answer for apps the machine lacks. newProcess is the entry for a
 * fresh test and ends in processStart, which StartApp also calls directly. consentedProcess builds
 * on newProcess. runFor is how every helper lets time pass: main-looper clock first, then a short
 * real sleep. playerMedia, registered in processStart, decides what each media player plays.
 */
package app.start

import android.app.Application
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.media.MediaPlayer
import android.os.BatteryManager
import android.os.Environment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.config.AppConfig
import app.video.browser.AppEnv
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.time.Duration

/*
 * The job tests' share of the host's part (as StartApp does it for a run): the phone a test's app
 * starts on, and its clock.
 */

/**
 * A new process's state for this test's application: the app's settings read through utilcode's
 * application, the sticky battery state a phone holds, and free space on the data partition
 * (Robolectric's StatFs reports none, and the app's saves check it).
 */
fun newProcess(app: Application) {
    Utils.init(app)
    @Suppress("DEPRECATION")
    app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
    // The arguments are total, free and available blocks: 2^20 blocks, of which 2^19 are free and
    // available, so the partition reads as half free.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
    processStart(app)
}

/** A new process of a user who has given the privacy consent, once the app's start has set its context. */
fun consentedProcess(app: Application) {
    newProcess(app)
    AppConfig.isPrivacyConfirm = true
    // Polls up to 100 times, each miss costing one 100 ms step, so the app gets about 10 s of
    // clock to set AppEnv.context. After the access succeeds, the remaining rounds run no clock.
    // If it never succeeds, the function still returns, with no error.
    for (i in 1..100) if (runCatching { AppEnv.context }.isFailure) runFor(100)
}

/**
 * Free space on the app's own data folder too (okdownload checks it under cache/), a media player, a connected network, and, as a
 * process start does, the manifest's content providers created (Robolectric makes one only on
 * first use): okdownload's provider hands the library the application context.
 */
fun processStart(app: Application) {
    ShadowStatFs.registerStats(app.dataDir, 1 shl 20, 1 shl 19, 1 shl 19)
    ShadowMediaPlayer.setMediaInfoProvider(::playerMedia)
    // GET_PROVIDERS lists the manifest's providers, and the list is null when there are none.
    // Acquiring a client makes Robolectric create each provider; the client is closed at once.
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        app.contentResolver.acquireContentProviderClient(it.authority)?.close()
    }
    // a connected phone's network: its active network has the internet, validated (Robolectric's has no capabilities)
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    // Only the network active at this call gets the capabilities. hasCapability on it then answers
    // true for INTERNET and VALIDATED.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    })
    // the phone's job scheduler: the app's WorkManager (its own Configuration) on the phone's clock, the main looper's,
    // so that periodic work runs once that clock passes its delay (Robolectric's JobScheduler runs no job)
    val boot = System.currentTimeMillis() - SystemClock.uptimeMillis()
    // Clears any WorkManager left by an earlier test in this JVM, since WorkManager.initialize
    // refuses to run while an instance exists.
    WorkManagerImpl.setDelegate(null)
    // Keeps the app's own configuration and replaces only its clock, boot plus uptime. Example:
    // wall time 1,000,500 at uptime 500 gives boot 1,000,000; after runFor(5000) the clock reads
    // 1,005,500. The cast needs the Application to implement Configuration.Provider.
    WorkManager.initialize(app, Configuration.Builder((app as Configuration.Provider).workManagerConfiguration).setClock { boot + SystemClock.uptimeMillis() }.build())
}

/**
 * What the phone's media player (Robolectric's) plays: a file, or an address it fetches as a phone's player
 * streams it, for its real length (ffprobe; 2 s where that reads none), drawing a video's first frame as it
 * starts. At its end a looping player starts over once: the shadow's own loop restarts from inside its
 * event, which schedules the next end twice each turn, until the looper never idles.
 */
private fun playerMedia(source: DataSource): ShadowMediaPlayer.MediaInfo {
    // The source's path or address is read by reflection from its private dataSource field.
    val name = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
    // Anything not starting with http is a local path. An address is downloaded whole into a
    // temporary file; if that throws, the address itself is used as the path.
    val file = if (!name.startsWith("http")) File(name) else runCatching {
        File.createTempFile("stream", ".media").apply { URL(name).openStream().use { input -> outputStream().use { input.copyTo(it) } } }
    }.getOrElse { File(name) }
    val probe = runTool("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type", "-of", "default=nw=1:nk=1", file.path).lines()
    // The first line that parses as a number is the duration in seconds. Codec names never parse,
    // so their place among the lines doesn't matter.
    val length = probe.firstNotNullOfOrNull { it.toDoubleOrNull() }
    // Seconds become whole milliseconds, e.g. 12.48 s gives 12480 ms; with no number found the
    // media lasts 2000 ms. The 0 is the preparation delay, so prepare completes at once.
    return ShadowMediaPlayer.MediaInfo((length?.times(1000))?.toInt() ?: 2000, 0).apply {
        events.clear()
        // a video's first frame is drawn as it starts
        if ("video" in probe) scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        val end = Handler(Looper.getMainLooper())
        scheduleEventAtOffset(duration) { player, shadow ->
            shadow.doStop()
            if (!player.isLooping) return@scheduleEventAtOffset shadow.invokeCompletionListener()
            shadow.setCurrentPosition(0)
            // Restarts only if the player is still STARTED when the posted message runs, so a
            // pause, stop or release by the app in between ends the loop.
            end.post { if (shadow.state == ShadowMediaPlayer.State.STARTED) shadow.doStart() }
        }
    }
}

/** The clock and the main looper run for [ms] in 100 ms steps; background work (network, disk) gets real time too. */
fun runFor(ms: Long) = repeat((ms / 100).toInt().coerceAtLeast(1)) {
    // Each step advances the main looper's clock by 100 ms and runs what fell due. Remainders are
    // dropped and short waits still take one step, e.g. runFor(250) runs 200 ms and runFor(50)
    // runs 100 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(20)
}

/** The next activity of that class the app starts, waiting up to [ms]; screens started on the way (ads) are passed by. */
fun nextStarted(app: Application, cls: Class<*>, ms: Long = 15000): Intent {
    // Runs ms / 100 rounds, 150 for the default. With ms under 100 no round runs and the call
    // fails at once.
    repeat((ms / 100).toInt()) {
        // Drains every start recorded so far; starts of other classes leave the queue and are lost
        // to later calls.
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            if (intent.component?.className == cls.name) return intent
        }
        runFor(100)
    }
    throw AssertionError("${cls.simpleName} was not started")
}

/** The phone's package installer: an activity (not of this app) that answers ACTION_VIEW of an APK. */
fun packageInstaller(app: Application) {
    val installer = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
    shadowOf(app.packageManager).addActivityIfNotPresent(installer)
    shadowOf(app.packageManager).addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataType("application/vnd.android.package-archive")
    })
}

/**
 * The WeChat app's answer to the app's login request (no WeChat on these machines), sent as WeChat
 * sends it to the app's WXEntryActivity: the authorization code, or with none the user's refusal.
 */
fun wechatAuthAnswer(app: Application, code: String?) {
    val answer = Bundle().apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
    // A null code means refusal: ERR_AUTH_DENIED and no code. Any string code is an approval with
    // ERR_OK.
    SendAuth.Resp().apply { errCode = if (code == null) BaseResp.ErrCode.ERR_AUTH_DENIED else BaseResp.ErrCode.ERR_OK; this.code = code }.toBundle(answer)
    // The wrapper reports WeChat's package name, so the message goes out as from that app rather
    // than this one.
    val wechat = object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }
    MMessageActV2.send(wechat, MMessageActV2.Args().apply { targetPkgName = app.packageName; content = "weixin://sendresp"; bundle = answer })
}

/** WeChat's answer to the app's pay request (errCode: -2 the user cancelled, -1 failed), sent to the app's WXPayEntryActivity. */
fun wechatPayAnswer(app: Application, errCode: Int) {
    val answer = Bundle().apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
    PayResp().apply { this.errCode = errCode }.toBundle(answer)
    val wechat = object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }
    MMessageActV2.send(wechat, MMessageActV2.Args().apply {
        targetPkgName = app.packageName; targetClassName = "${app.packageName}.wxapi.WXPayEntryActivity"; content = "weixin://sendresp"; bundle = answer
    })
}

/** An app the user installed (e.g. Alipay, com.eg.android.AlipayGphone): its launcher activity resolves. */
fun installApp(app: Application, pkg: String) {
    val launcher = ComponentName(pkg, "$pkg.Launcher")
    shadowOf(app.packageManager).apply {
        addActivityIfNotPresent(launcher)
        addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
    // WeChat as its maker signs it (the SDK checks the certificate it knows) and naming its pay entry.
    if (pkg == "com.tencent.mm") shadowOf(app.packageManager).getInternalMutablePackageInfo(pkg).apply {
        // The signature string is read by reflection from the SDK's own private constant, so the
        // package carries exactly the certificate the SDK compares against.
        signatures = arrayOf(Signature(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String))
        applicationInfo!!.metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", launcher.className) }
    }
}
