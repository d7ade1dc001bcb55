package app.start

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.WallpaperManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContextWrapper
import android.service.wallpaper.WallpaperService
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import appserver.AppServer
import org.junit.Test
import org.robolectric.shadow.api.Shadow
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app as the Android launcher does and plays a user's steps; not a test that CI runs
 * (build/app/pom.xml leaves it out of the default run). See the README: "Start the app".
 *
 *     mvn -B -o test -Dtest=StartApp -Dsteps=<steps file>
 *
 * Robolectric creates the Application the manifest names; this class resolves the manifest's
 * MAIN/LAUNCHER activity through the package manager, starts it, and then does the host's part:
 * it starts the activities the app asks for, finishes those that finish, and plays the steps
 * (one a line, '#' starts a comment):
 *
 *     tap <text> | tap @<id>       a finger's tap at the centre of the shown view with that text: what it presses there
 *                                  takes it (the view, its clickable parent, or the control beneath a label)
 *     tap @<id>:<n>                the n-th shown view with that id (e.g. the second cell of a list)
 *     type @<id> <text>            type text into an edit field
 *     back                         press the back key on the topmost window that takes keys
 *     wait <ms>                    let the main looper and the clock run that long
 *     home                         press home: the app goes to the background
 *     launch                       tap the launcher icon (the app's task comes back, or a new start)
 *     intent [action=A] [component=pkg/.Cls] [data=URI] [extra.K=V] [extra-int.K=N] [extra-long.K=N] [extra-bool.K=B]
 *     shortcut <id or label>       open one of the app's launcher shortcuts (ShortcutManager)
 *     wallpaper                    the live-wallpaper chooser the app opened sets its wallpaper (the engine runs)
 *     media video|image <name>     put a video / picture file on the device, listed in its MediaStore (DeviceMedia)
 *     grant <permission>           the user allows it (on the system's dialog or settings page the app opened)
 *     swipe @<id>[:n] left|right up|down   a finger slides a quarter of the view's height on that half of it
 *     clip <text>                  copy text to the clipboard (e.g. a share link), as another app does
 *     enter @<id>                  the soft keyboard's action key in that field (its editor action, once)
 *
 * After each step it prints the foreground activity, the dialogs and toasts, the visible views,
 * and saves a PNG of the screen under target/start-app/. The server stand-in (stubs/server) runs
 * on a free local port and app.server.url points at it.
 */
private class StepError(message: String) : Exception(message)

private fun fail(message: String): Nothing = throw StepError(message)

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone's screen (mdpi, so each PNG is 360x740)
@org.robolectric.annotation.Config(shadows = [DeviceRetriever::class], qualifiers = "w360dp-h740dp-mdpi")
open class StartApp {
    /** The steps to play (-Dsteps=<file>); a walk test gives its own. */
    protected open val stepsFile: String? get() = System.getProperty("steps")
    /** A test's walk: a step not played, or a control or text that is 0 px or off the screen, fails it. */
    protected open val strict = false

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val out = File(System.getProperty("steps.out", "target/start-app"))
    private var toastsSeen = 0
    private val resultTo = HashMap<ActivityController<out Activity>, Pair<ActivityController<out Activity>, Intent>>()
    private val media = DeviceMedia.install()
    /** A system page (not of this app) started for a result, e.g. the all-files access settings; answered by `grant`. */
    private var systemPage: Pair<ActivityController<out Activity>, Intent>? = null
    private var permissionAsked: ShadowActivity.PermissionsRequest? = null
    /** The surface callbacks each SurfaceView has handed its surface to. */
    private val surfaces = java.util.WeakHashMap<SurfaceView, MutableSet<SurfaceHolder.Callback>>()

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startServer() {
            AppServer.startForRun()
        }
    }

    @Test
    fun start() {
        val steps = projectFile(stepsFile ?: error("give the steps file: -Dsteps=<file>"))
        out.mkdirs()
        out.listFiles()?.forEach { it.delete() }
        println("== application ${app.javaClass.name}, server ${System.getProperty("app.server.url")}")
        // the device's part: the sticky battery state that a phone always holds
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        // and its front camera (Robolectric's camera stands for it)
        @Suppress("DEPRECATION")
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        // and the free space of its data partition (Robolectric's StatFs reports none: the app's saves check it)
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        // and its graphics stack, set up on the main thread before any app runs (a first use of the native
        // runtime's buffer classes on a worker thread, e.g. a thumbnail's decoder, can abort Robolectric's process)
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsFromBuffer(java.nio.ByteBuffer.allocate(4))
        SurfaceTexture(false).release()
        // and the app's own data folder, and the process start's content providers (Phone.kt)
        processStart(app)
        // a phone where the app has no all-files access yet (Android's default for it is to ask)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)
        // and its package installer (it answers the app's ACTION_VIEW of an APK)
        packageInstaller(app)
        println("\n== step 0: launch")
        launch()
        settle()
        report(0)
        var n = 0
        for (raw in steps.readLines()) {
            val line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            n++
            println("\n== step $n: $line")
            try {
                play(line)
                settle()
            } catch (e: StepError) {
                if (strict) throw AssertionError("step $n '$line': ${e.message}")
                println("!! step not played: ${e.message}")
            } catch (e: Throwable) {
                println("!! the app failed in this step: $e")
                e.printStackTrace(System.out)
            }
            report(n)
        }
    }

    /** Where [v] lies in its window, or why a user can't see it: 0 px, or (outside any scroller) off the window. */
    private fun geometry(v: View): Pair<String, String?> {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val place = "${v.width}x${v.height}+${at[0]}+${at[1]}"
        val root = v.rootView
        val scrolled = generateSequence(v.parent as? View) { it.parent as? View }.any {
            it is android.widget.ScrollView || it is android.widget.HorizontalScrollView || it is androidx.core.widget.NestedScrollView ||
                it is androidx.recyclerview.widget.RecyclerView || it is android.widget.AbsListView || it is androidx.viewpager.widget.ViewPager
        }
        val fault = when {
            (v.width == 0 || v.height == 0) && (v.parent as? View)?.let { it.width > 0 && it.height > 0 } != false -> "0 px"
            !scrolled && (at[0] < -1 || at[1] < -1 || at[0] + v.width > root.width + 1 || at[1] + v.height > root.height + 1) -> "off the screen"
            else -> null
        }
        return place to fault
    }

    /** A control or a text a user needs: one that takes a tap, or shows words. */
    private fun needed(v: View) = v.isClickable || v is TextView && v.text.isNotEmpty()

    /** A path as given (Maven runs this in build/app), else relative to the project folder above. */
    private fun projectFile(path: String): File {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val file = File(dir, path)
            if (File(path).isAbsolute || file.exists()) return if (File(path).isAbsolute) File(path) else file
            dir = dir.parentFile
        }
        error("no steps file $path")
    }

    private fun play(step: String) {
        // {server} stands for the server stand-in's base URL (e.g. a typed URL of a test page)
        val line = step.replace("{server}", System.getProperty("app.server.url") ?: "")
        val cmd = line.substringBefore(' ')
        val arg = line.substringAfter(' ', "").trim()
        when (cmd) {
            "tap" -> {
                val view = find(arg) ?: fail("no shown view '$arg'")
                // words that are a link inside a text (a ClickableSpan) take the tap on that link
                val text = (view as? TextView)?.text as? android.text.Spanned
                val link = text?.takeIf { !arg.startsWith("@") && it.indexOf(arg) >= 0 }?.let { it.getSpans(it.indexOf(arg), it.indexOf(arg) + arg.length, android.text.style.ClickableSpan::class.java).firstOrNull() }
                if (link != null) return link.onClick(view)
                touch(view, arg)
            }
            "type" -> {
                val found = find(arg.substringBefore(' '))
                // a code entry (e.g. a PIN view) takes the typing in the edit field inside it
                val view = (found as? EditText ?: (found as? ViewGroup)?.let { shown(it).firstOrNull { v -> v is EditText } } as? EditText)
                    ?: fail("no edit field ${arg.substringBefore(' ')}")
                view.requestFocus()
                view.setText(arg.substringAfter(' ', ""))
            }
            "enter" -> (find(arg) as? TextView ?: fail("no shown text field '$arg'")).let { // the soft keyboard's action key in that field
                it.requestFocus()
                it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) // with no action taken, the field gets the Enter key
            }
            "back" -> {
                // the key goes to the topmost window that takes keys (not a toast or a popup that takes no focus)
                val root = roots().lastOrNull { flagsOf(it) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
                    ?: roots().lastOrNull() ?: fail("no window")
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "wait" -> advance(arg.toLong())
            "launch" -> launch()
            "home" -> stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() } ?: fail("no activity")
            "intent" -> startActivity(parseIntent(arg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            "shortcut" -> {
                val manager = app.getSystemService(ShortcutManager::class.java)!!
                val shortcut = (manager.dynamicShortcuts + manager.pinnedShortcuts + manager.manifestShortcuts)
                    .firstOrNull { it.id == arg || it.shortLabel?.toString() == arg }
                    ?: fail("no shortcut '$arg' (the app added ${manager.dynamicShortcuts.map { it.id }})")
                startActivity(shortcut.intents!!.last().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            "media" -> when (arg.substringBefore(' ')) {
                "video" -> println("-- on the device: " + media.addVideo(arg.substringAfter(' ')))
                "image" -> println("-- on the device: " + media.addImage(arg.substringAfter(' ')))
                else -> fail("media video|image <name>")
            }
            "grant" -> grant(arg)
            "wallpaper" -> setLiveWallpaper()
            "wechat" -> wechatAuthAnswer(app, arg.ifEmpty { null })
            "wechatpay" -> wechatPayAnswer(app, arg.toInt())
            "app" -> installApp(app, arg)
            "swipe" -> {
                val (target, side, way) = arg.split(' ').let { Triple(it[0], it.getOrNull(1), it.getOrNull(2)) }
                val view = find(target) ?: fail("no shown view '$target'")
                val x = view.width * (if (side == "left") 0.25f else 0.75f)
                val dy = view.height / 4f * (if (way == "down") 1 else -1)
                val down = SystemClock.uptimeMillis()
                listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / Math.abs(dy) * 40, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy).forEach { (action, d) ->
                    view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, view.height / 2f + d, 0))
                    Thread.sleep(150) // the finger's pace in wall-clock time, which views time their gestures by
                }
            }
            "clip" -> app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", arg))
            else -> fail("unknown step '$cmd'")
        }
    }

    /** The user allows [permission]; a settings page or permission dialog the app opened for it answers now. */
    private fun grant(permission: String) {
        if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            shadowOf(app.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        }
        if (permission == Manifest.permission.REQUEST_INSTALL_PACKAGES) shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(app).grantPermissions(permission)
        systemPage?.let { (caller, request) ->
            systemPage = null
            shadowOf(caller.get()).receiveResult(request, Activity.RESULT_CANCELED, null)
            if (!caller.get().isFinishing) caller.resume()
        }
        val top = stack.lastOrNull()?.get() ?: return
        shadowOf(top).lastRequestedPermission?.takeIf { it !== permissionAsked }?.let { asked ->
            permissionAsked = asked
            top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { top.checkSelfPermission(asked.requestedPermissions[it]) })
        }
    }

    /**
     * The system's live-wallpaper chooser the app opened (CHANGE_LIVE_WALLPAPER): the user sets the
     * offered wallpaper, so the system runs that WallpaperService's engine on the home screen (its
     * surface made, shown) and answers the app RESULT_OK.
     */
    private fun setLiveWallpaper() {
        val (caller, request) = systemPage ?: fail("no live-wallpaper chooser is open")
        systemPage = null
        val component = request.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java)
            ?: fail("the chooser names no wallpaper")
        // the system's own right (Robolectric's WallpaperManager asks it of the caller)
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        app.getSystemService(WallpaperManager::class.java)!!.setWallpaperComponent(component)
        shadowOf(app).denyPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        val service = Robolectric.buildService(Class.forName(component.className).asSubclass(WallpaperService::class.java)).create().get()
        service.onCreateEngine().run {
            onCreate(surfaceHolder)
            onSurfaceCreated(surfaceHolder)
            onVisibilityChanged(true)
        }
        println("-- live wallpaper set: ${component.className}")
        shadowOf(caller.get()).receiveResult(request, Activity.RESULT_OK, null)
        caller.resume()
    }

    /**
     * The launcher icon: the app's task comes back to the front when it has activities (a return from the
     * background), else the manifest's MAIN/LAUNCHER activity (the one enabled now) starts.
     */
    private fun launch() {
        stack.lastOrNull()?.let { top ->
            if (!top.get().isFinishing) top.restart().resume()
            return
        }
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).firstOrNull()
            ?: fail("the manifest declares no enabled MAIN/LAUNCHER activity")
        println("-- launcher: ${launcher.activityInfo.name}")
        startActivity(main.setComponent(ComponentName(launcher.activityInfo.packageName, launcher.activityInfo.name))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED))
    }

    private fun parseIntent(arg: String): Intent {
        val intent = Intent()
        for (token in arg.split(' ').filter { it.isNotBlank() }) {
            val key = token.substringBefore('=')
            val value = token.substringAfter('=')
            when {
                key == "action" -> intent.action = value
                key == "data" -> intent.data = android.net.Uri.parse(value)
                key == "category" -> intent.addCategory(value)
                key == "component" -> intent.component = ComponentName.unflattenFromString(value)
                key.startsWith("extra-int.") -> intent.putExtra(key.substringAfter('.'), value.toInt())
                key.startsWith("extra-long.") -> intent.putExtra(key.substringAfter('.'), value.toLong())
                key.startsWith("extra-bool.") -> intent.putExtra(key.substringAfter('.'), value.toBoolean())
                key.startsWith("extra.") -> intent.putExtra(key.substringAfter('.'), value)
                else -> fail("unknown intent part '$token'")
            }
        }
        return intent
    }

    /** The host's part of a start: resolve the component, pause the current activity, run the new one. */
    private fun startActivity(intent: Intent) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        val name = info?.let { it.targetActivity ?: it.name } ?: intent.component?.className
        val cls = name?.let { runCatching { Class.forName(it, false, app.classLoader) }.getOrNull() }
        if (cls == null || !Activity::class.java.isAssignableFrom(cls)) {
            println("-- no activity of this app for $intent")
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause() }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(cls as Class<Activity>, intent)
        stack.add(controller)
        controller.setup()
        stack.dropLast(1).filter { !it.get().isFinishing }.forEach { runCatching { it.stop() } }
    }

    private fun asker(requestCode: Int) = stack.lastOrNull {
        val registry = (it.get() as? androidx.activity.ComponentActivity)?.activityResultRegistry ?: return@lastOrNull false
        val codes = androidx.activity.result.ActivityResultRegistry::class.java.getDeclaredField("mKeyToRc").apply { isAccessible = true }
        (codes.get(registry) as Map<*, *>).containsValue(requestCode)
    }

    /**
     * A phone's compositor: each shown SurfaceView gets its surface (a real Surface of its size), handed to each
     * callback of its holder (Robolectric's holder has none and calls none).
     */
    private fun giveSurfaces() {
        for (view in roots().flatMap { shown(it) }.filterIsInstance<SurfaceView>().filter { it.width > 0 }) {
            val fake = shadowOf(view).fakeSurfaceHolder
            val fresh = fake.callbacks.toList().filter { surfaces.getOrPut(view) { HashSet() }.add(it) }
            if (fresh.isEmpty()) continue
            val surface = Surface(SurfaceTexture(false))
            val holder = object : SurfaceHolder by fake {
                override fun getSurface() = surface
                override fun getSurfaceFrame() = Rect(0, 0, view.width, view.height)
            }
            for (callback in fresh) {
                callback.surfaceCreated(holder)
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.width, view.height)
            }
        }
    }

    /** Runs the main looper until it is idle, starting the activities asked for and ending the finished ones. */
    private fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            giveSurfaces()
            val caller = stack.lastOrNull()
            // Robolectric records each start in two lists: take it from both
            val forResult = caller?.let { shadowOf(it.get()).nextStartedActivityForResult }
            val next = shadowOf(app).nextStartedActivity.let { forResult?.intent ?: it }
            if (next != null) {
                // the result goes to the screen whose result registry asked (the top may be another screen it started first)
                val caller = forResult?.let { asker(it.requestCode) } ?: caller
                startActivity(next)
                if (caller != null && forResult != null && forResult.requestCode >= 0 && stack.last() !== caller) {
                    resultTo[stack.last()] = caller to next
                } else if (caller != null && forResult != null && forResult.requestCode >= 0) {
                    systemPage = caller to next
                    caller.pause() // the system page covers it until the user answers (grant)
                }
                return@repeat
            }
            val finished = stack.filter { it.get().isFinishing || it.get().isDestroyed }
            if (finished.isEmpty()) return
            val wasTop = stack.last() in finished
            finished.forEach { c ->
                stack.remove(c)
                // the result of an activity started for a result goes back to the one that asked
                resultTo.remove(c)?.let { (caller, request) ->
                    if (!caller.get().isFinishing) {
                        shadowOf(caller.get()).receiveResult(request, shadowOf(c.get()).resultCode, shadowOf(c.get()).resultIntent)
                    }
                }
                if (!c.get().isDestroyed) runCatching { c.pause() }
            }
            // as Android orders it: the screen below comes back before the finished ones stop and go
            if (wasTop) stack.lastOrNull()?.let { runCatching { it.restart().resume() } }
            finished.filter { !it.get().isDestroyed }.forEach { c -> runCatching { c.stop() }; runCatching { c.destroy() } }
        }
    }

    /** Lets `ms` of clock time pass in steps, giving background threads (network, disk) real time too. */
    private fun advance(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 100L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(minOf(step, 20L))
            settle()
            left -= step
        }
    }

    /**
     * The windows on the screen: the front activity's window, then dialogs and popups above it, as the window
     * manager stacks them. A stopped activity's windows are hidden on a phone, and so are those of its dialogs
     * and popups (their token is its window's, or their context is it); a window of no activity (a toast) shows.
     */
    private fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val activities = stack.map { it.get() }
        val front = activities.lastOrNull()
        fun tokens(activity: Activity) = activity.window?.peekDecorView()
            ?.let { setOfNotNull(it.windowToken, (it.layoutParams as? WindowManager.LayoutParams)?.token) }.orEmpty()
        fun owner(root: View): Activity? = activities.lastOrNull { root === it.window?.peekDecorView() }
            ?: (root.layoutParams as? WindowManager.LayoutParams)?.token?.let { token -> activities.lastOrNull { token in tokens(it) } }
            ?: generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as? Activity
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
            .filter { owner(it).let { owner -> owner == null || owner === front } }
            .sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0 }
    }

    private fun flagsOf(root: View) = (root.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0

    /** Where a window stands on the screen: its place, or centred when Robolectric gives a smaller window none (a dialog). */
    private fun placeOf(root: View, roots: List<View>): Rect {
        val width = roots.maxOf { it.width }.coerceAtLeast(1)
        val height = roots.maxOf { it.height }.coerceAtLeast(1)
        val at = IntArray(2).also { root.getLocationOnScreen(it) }
        val x = if (root.width < width && at[0] == 0) (width - root.width) / 2 else at[0]
        val y = if (root.height < height && at[1] == 0) (height - root.height) / 2 else at[1]
        return Rect(x, y, x + root.width, y + root.height)
    }

    /**
     * A finger's tap at the centre of [view]'s shown part (scrolled to first when it lies outside its scroller):
     * the topmost window there that takes touches (a touch-modal one, such as a dialog, takes them all) gets the
     * down and up in its own coordinates, and what it presses there acts, as on a phone: a label that takes no
     * touch lets it through to the control beneath. What it presses being disabled, nothing taking it, or another
     * window taking it fails the step.
     */
    private fun touch(view: View, what: String) {
        if (view.width == 0 || view.height == 0) fail("'$what' has no size on the screen")
        val shown = Rect()
        if (!view.getGlobalVisibleRect(shown)) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            if (!view.getGlobalVisibleRect(shown)) fail("'$what' lies outside the screen")
        }
        val roots = roots()
        val mine = placeOf(view.rootView, roots)
        val x = mine.left + shown.exactCenterX()
        val y = mine.top + shown.exactCenterY()
        val window = roots.lastOrNull {
            val flags = flagsOf(it)
            flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 && (placeOf(it, roots).contains(x.toInt(), y.toInt()) ||
                flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0)
        } ?: fail("no window takes a touch at '$what'")
        val place = placeOf(window, roots)
        val down = SystemClock.uptimeMillis()
        fun send(action: Int) = window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - place.left, y - place.top, 0))
        val took = send(MotionEvent.ACTION_DOWN)
        val pressed = if (took) pressedIn(window) else null
        send(MotionEvent.ACTION_UP)
        if (window !== view.rootView) fail("'$what' lies under another window (${window.javaClass.simpleName}), which took the touch")
        if (pressed == null) fail("nothing at '$what' takes a touch")
        // a disabled view takes no touch on a phone
        if (!pressed.isEnabled) fail("'$what' is disabled")
        if (pressed !== view) println("-- the touch pressed ${describe(pressed)}")
        // a control that another control lies over is not reached
        val related = generateSequence(pressed) { it.parent as? View }.any { it === view } || generateSequence(view) { it.parent as? View }.any { it === pressed }
        if (strict && view.isClickable && !related) fail("'$what' lies under ${describe(pressed)}, which took the touch")
    }

    /** The view that took the touch going on: down the chain of each group's touch target. */
    private fun pressedIn(view: View): View {
        val target = (view as? ViewGroup)?.let { ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }.get(it) }
            ?: return view
        return pressedIn(target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View)
    }

    private fun describe(v: View): String =
        (if (v.id > 0) runCatching { "@" + v.resources.getResourceEntryName(v.id) + " " }.getOrNull() ?: "" else "") +
            v.javaClass.simpleName + (textOf(v)?.let { " \"${it.replace('\n', ' ').take(40)}\"" } ?: "")

    private fun find(what: String): View? {
        for (root in roots().reversed()) {
            val views = shown(root)
            val hit = if (what.startsWith("@")) {
                val id = idOf(what.substring(1).substringBefore(':'))
                views.filter { id != 0 && it.id == id }.getOrNull((what.substringAfter(':', "1").toIntOrNull() ?: 1) - 1)
            } else {
                views.firstOrNull { textOf(it) == what }
                    ?: views.firstOrNull { textOf(it)?.contains(what) == true }
            }
            if (hit != null) return hit
        }
        return null
    }

    private fun idOf(name: String): Int =
        app.resources.getIdentifier(name, "id", app.packageName).takeIf { it != 0 }
            ?: app.resources.getIdentifier(name, "id", "android")

    private fun textOf(view: View): String? =
        (view as? android.webkit.WebView)?.let { "${it.title} <${it.url}> ${it.progress}%" }
            ?: (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
            ?: view.contentDescription?.toString()

    private fun shown(view: View): List<View> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val list = mutableListOf(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) list += shown(view.getChildAt(i))
        return list
    }

    private fun report(n: Int) {
        val top = stack.lastOrNull()?.get()
        println("activity: ${top?.javaClass?.name ?: "(none)"}   stack: ${stack.map { it.get().javaClass.simpleName }}")
        val fragments = stack.mapNotNull { it.get() as? FragmentActivity }.flatMap { all(it.supportFragmentManager) }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.distinct().forEach { d ->
            println("dialog: ${(fragments.firstOrNull { (it as? DialogFragment)?.dialog === d } ?: d).javaClass.name}")
        }
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).forEach { println("toast: ${toastText(it)}") }
        toastsSeen = toasts.size
        val roots = roots()
        val faults = ArrayList<String>()
        for (root in roots) {
            println("window: ${root.javaClass.simpleName} ${root.width}x${root.height}")
            for (v in shown(root)) {
                val id = if (v.id > 0) runCatching { "@" + v.resources.getResourceEntryName(v.id) }.getOrNull() else null
                val text = textOf(v)
                if (id == null && text == null) continue
                val (place, fault) = geometry(v)
                val mark = fault?.takeIf { needed(v) }
                println("  ${id ?: "-"} ${v.javaClass.simpleName} ${text?.let { "\"${it.replace('\n', ' ')}\"" } ?: ""} $place${mark?.let { " !! $it" } ?: ""}")
                if (mark != null) faults += "${describe(v)} is $mark ($place)"
            }
        }
        screenshot(n, roots)
        if (strict && faults.isNotEmpty()) throw AssertionError("step $n: ${faults.joinToString("; ")}")
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun toastText(toast: Toast): String =
        runCatching { Toast::class.java.getDeclaredField("mText").apply { isAccessible = true }.get(toast)?.toString() }
            .getOrNull() ?: runCatching { Shadow.extract<Any>(toast).let { s -> s.javaClass.getDeclaredField("text").apply { isAccessible = true }.get(s) as CharSequence }.toString() }
            .getOrNull() ?: toast.view?.let { v -> shown(v).filterIsInstance<TextView>().joinToString(" ") { it.text } }
            ?.ifBlank { null } ?: "(custom toast)"

    private fun screenshot(n: Int, roots: List<View>) {
        val base = roots.firstOrNull() ?: return
        val width = roots.maxOf { it.width }.coerceAtLeast(1)
        val height = roots.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots) {
            // a window that dims what is behind it (a dialog's) greys it, by its own amount; a popup does not
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (root !== base && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val place = placeOf(root, roots)
            canvas.save()
            canvas.translate(place.left.toFloat(), place.top.toFloat())
            runCatching { root.draw(canvas) }.onFailure { println("!! drawing ${root.javaClass.simpleName}: $it") }
            canvas.restore()
        }
        val file = File(out, "step-%02d.png".format(n))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absoluteFile.normalize()} (clock ${SystemClock.uptimeMillis()} ms)")
    }
}
