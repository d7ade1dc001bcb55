/*
 * Gathers many single-method callback interfaces into one class, so that one instance can be
 * handed to camera, media3, Material, AndroidX and adapter APIs as a listener. The constructor's
 * kind is only read, never changed, so an instance keeps the same behaviour for its whole life.
 * Some methods branch on kind and others ignore it and delegate every call the same way. The same
 * kind number means different things in different methods: 11 restores a ColorInfo in fromBundle
 * but tests for hex digits in test.
 */
package androidx.camera.core.internal

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Bundleable
import androidx.media3.common.ColorInfo
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PercentageRating
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import com.chad.library.adapter.base.listener.OnItemClickListener
import chars.CharUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import parser.AdRequestInfo
import parser.CharChecks
import app.analytics.ThinkingTracker
import app.datastore.EventBus
import app.datastore.Logger2
import app.datastore.MainPageSelect
import app.datastore.UiState
import httplog.HttpLogging

// kind selects which callback variant this instance implements
class AdSwitches(
    val kind: Int
) : Preview.SurfaceProvider,
    Interpolator,
    Bundleable.Creator<Bundleable>,
    DebugViewProvider,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter,
    OnApplyWindowInsetsListener,
    ActivityResultCallback<Any?>,
    OnItemClickListener,
    BaseMultiItemAdapter.OnItemViewTypeListener<Any?>,
    AdRequestInfo.CharPredicate,
    HttpLogging.LogWriter {
    /**
     * Passes the request unchanged to CameraUseCaseAdapter.a and does not read kind.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        CameraUseCaseAdapter.a(request)
    }

    /**
     * Kinds 1 through 6 each choose one Transition function, and any other kind, including 0 and
     * 7, uses Transition.e. The input is passed through and its result is returned unchanged.
     */
    override fun getInterpolation(input: Float): Float {
        return when (kind) {
            1 -> Transition.c(input)
            2 -> Transition.d(input)
            3 -> Transition.a(input)
            4 -> Transition.b(input)
            5 -> Transition.g(input)
            6 -> Transition.h(input)
            else -> Transition.e(input)
        }
    }

    /**
     * Kind names the media3 type being restored. For example, an instance built with kind 16 turns
     * the Bundle into a MediaItem. Any kind not listed, such as 12 or anything below 8 or above
     * 28, falls to the else branch and reads a Player.PositionInfo.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            8 -> AdPlaybackState.fromBundle(bundle)
            9 -> AdPlaybackState.AdGroup.fromBundle(bundle)
            10 -> AudioAttributes.fromBundle(bundle)
            11 -> ColorInfo.fromBundle(bundle)
            13 -> DeviceInfo.fromBundle(bundle)
            14 -> Format.fromBundle(bundle)
            15 -> HeartRating.fromBundle(bundle)
            16 -> MediaItem.fromBundle(bundle)
            17 -> MediaItem.AdsConfiguration.fromBundle(bundle)
            18 -> MediaItem.ClippingConfiguration.fromBundle(bundle)
            19 -> MediaItem.DrmConfiguration.fromBundle(bundle)
            20 -> MediaItem.LiveConfiguration.fromBundle(bundle)
            21 -> MediaItem.LocalConfiguration.fromBundle(bundle)
            22 -> MediaItem.RequestMetadata.fromBundle(bundle)
            23 -> MediaItem.SubtitleConfiguration.fromBundle(bundle)
            24 -> MediaMetadata.fromBundle(bundle)
            25 -> PercentageRating.fromBundle(bundle)
            // PlaybackException is rebuilt through its Bundle constructor rather than through a
            // static fromBundle.
            26 -> PlaybackException(bundle)
            27 -> PlaybackParameters.fromBundle(bundle)
            28 -> Player.Commands.fromBundle(bundle)
            else -> Player.PositionInfo.fromBundle(bundle)
        }
    }

    /**
     * Ignores kind and returns whatever TextInputLayout.b gives for the text, which may be null.
     */
    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.b(editable)
    }

    /**
     * Kind chooses which characters the parser accepts. Kinds that are not listed fall back to the
     * same hex-digit test as kind 11.
     */
    override fun test(c: Char): Boolean {
        return when (kind) {
            11 -> {
                CharUtils.isHexDigit(c)
            }

            12 -> {
                // Accepts everything except '<' and the NUL character. Kind 13 below also rejects
                // '&'.
                c != '<' && c != '\u0000'
            }

            13 -> {
                c != '&' && c != '<' && c != '\u0000'
            }

            14 -> {
                // Rejects tab, line feed, form feed, carriage return, space, '/' and '>'. With
                // kind 14, 'a' gives true and '/' gives false.
                c != '\t' && c != '\n' && c != '\u000C' && c != '\r' && c != ' ' && c != '/' && c != '>'
            }

            15 -> {
                // Character.isLetter accepts letters from any script, not only ASCII.
                Character.isLetter(c)
            }

            16 -> {
                // Only ASCII '0' to '9' pass, so digits from other scripts that Character.isDigit
                // would accept give false here.
                c in '0'..'9'
            }

            17 -> {
                CharChecks.matches(c)
            }

            else -> {
                CharUtils.isHexDigit(c)
            }
        }
    }

    /**
     * Every branch writes the message at debug level under the same tag, so the output does not
     * depend on kind.
     */
    override fun log(message: String) {
        when (kind) {
            0 -> {
                Logger2.debug("LOG_HTTP_LOGGING", message)
            }

            1 -> {
                Logger2.debug("LOG_HTTP_LOGGING", message)
            }

            else -> {
                Logger2.debug("LOG_HTTP_LOGGING", message)
            }
        }
    }

    override fun apply(size: CornerSize): CornerSize {
        return MaskableFrameLayout.b(size)
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return DebugViewProvider.a(width, height)
    }

    /**
     * Sets the view's bottom margin to the bottom inset of the system bars. It then returns
     * CONSUMED, so the insets are not dispatched further to child views. The view's layoutParams
     * must be MarginLayoutParams, or the cast throws ClassCastException.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            2 -> {
                val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    bars.bottom
                // Assigning layoutParams again makes the view request a layout, so the changed
                // margin takes effect. Changing the field alone does not trigger one.
                view.layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                return WindowInsetsCompat.CONSUMED
            }

            else -> {
                val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    bars.bottom
                view.layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * The result is only cast. Kind 3 expects a Uri and every other kind an ActivityResult, and a
     * result of another type throws ClassCastException. Kinds 3 and 4 log nothing, kinds 6 and 7
     * log under one tag, and the rest log under another.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            3 -> {
                result as Uri
            }

            4 -> {
                result as ActivityResult
            }

            6 -> {
                result as ActivityResult
                Logger2.info(
                    "MockAds",
                    "Returned from unknown sources settings"
                )
            }

            7 -> {
                result as ActivityResult
                Logger2.info(
                    "MockAds",
                    "Returned from unknown sources settings"
                )
            }

            else -> {
                result as ActivityResult
                Logger2.info(
                    "MainFragment_tag",
                    "Returned from unknown sources settings"
                )
            }
        }
    }

    /**
     * Ignores the adapter, view and position. Any click uploads the tracking event with a fixed
     * entrance label, then posts a main-page state selecting "wallpaper".
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ThinkingTracker.uploadEvent("wallpaper_tab_show", mapOf(Pair("entrance","首页壁纸入口")))
        EventBus.post(UiState.MainPage(MainPageSelect("wallpaper")))
    }

    override fun onItemViewType(position: Int, list: List<Any?>): Int {
        // Items whose PrivacyMedia type is 3 get view type 2, and all others get view type 1: type
        // 3 gives 2 and type 0 gives 1. The item must be a PrivacyMedia and the position must be
        // in range, or the cast or the lookup throws.
        return if ((list[position] as PrivacyMedia).type == 3) 2
            else 1
    }
}
