/*
 * Shows a simulated rewarded video ad built from a GalroNexBean passed in the launching intent
 * under "bean". Init reads the bean, logs a "simulate_ad_show" event and fills the icon, name and
 * description. It then starts separate lifecycleScope coroutines for the countdown, a looping
 * ExoPlayer of the bean's resource, and the reward collectors. The countdown area works as a skip
 * button, and the info text gets four tappable words that each open GalroNexInfoActivity with
 * indexes 0 to 3. The player is created inside a coroutine and released in onDestroy.
 */
package com.ju.wuba.video.browser.mockabs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityMockRewardVideoBinding
import com.ju.wuba.video.browser.mockabs.data.GalroNexBean
import com.ju.wuba.video.browser.mockabs.vm.GalroNexViewModel
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import app.galronex.AdCountdownCoroutine
import app.galronex.RewardInitCollector
import app.galronex.RewardResumeInstallObserver
import app.analytics.ThinkingTracker
import app.channel.ChannelConfig
import app.datastore.Logger2
import app.datastore.clickable
import app.util3.setOnSingleClickListener
import java.io.File
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class MockRewardVideoActivity :
    BaseBindActivity<ActivityMockRewardVideoBinding>() {
    /**
     * Stays null until the player coroutine in init has run, so every use goes through ?.
     */
    var player: ExoPlayer? = null
    /**
     * Null when the intent has no "bean" extra or it has another type; string templates then
     * render it as the text "null".
     */
    var adBean: GalroNexBean? = null
    var file: File? = null
    private val galroNexVM by viewModels<GalroNexViewModel>()
    /**
     * Assigned at the end of init; registerForActivityResult must be called before the activity
     * reaches STARTED, so init has to run in that window.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Writes the bean under the same "bean" key that init reads; a null bean is accepted and
        // leaves adBean null.
        fun newIntent(context: Context, bean: GalroNexBean?) =
            Intent(context, MockRewardVideoActivity::class.java).apply {
                putExtras(Bundle().apply { putParcelable("bean", bean) })
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips release when the player coroutine never assigned a player.
        player?.release()
    }

    @SuppressLint("SetTextI18n")
    override fun ActivityMockRewardVideoBinding.init() {
        // API 33 起使用带类型的 getParcelableExtra
        adBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("bean", GalroNexBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("bean") as? GalroNexBean
        }
        ThinkingTracker.uploadEvent(
            "simulate_ad_show",
            mapOf(
                "ad_type" to "激励视频",
                "ad_name" to "${adBean?.appName}"
            )
        )
        binding?.run {
            this@MockRewardVideoActivity.let {
                // Loads the icon URL from the bean; the channel's round icon resource is shown
                // when the load fails.
                Glide.with(it).load("${adBean?.appIcon}").error(ChannelConfig.getRoundIconResource()).into(ivAppIcon)
            }
            tvAppName.text = "${adBean?.appName}"
            tvAppDesc.text = "${adBean?.descText}"
        }
        // lifecycleScope cancels this countdown coroutine when the activity is destroyed.
        lifecycleScope.launch { this@MockRewardVideoActivity.AdCountdownCoroutine() }
        // 初始化 ExoPlayer
        lifecycleScope.launch {
            // Caps video at SD size and prefers H.264 when choosing tracks.
            val trackSelector = DefaultTrackSelector(this@MockRewardVideoActivity).also { selector ->
                selector.setParameters(
                    selector.buildUponParameters()
                        .setMaxVideoSizeSd()
                        .setPreferredVideoMimeType(
                            MimeTypes.VIDEO_H264,
                        )
                )
            }
            player = ExoPlayer.Builder(this@MockRewardVideoActivity)
                .setTrackSelector(trackSelector)
                .build()
            // REPEAT_MODE_ALL loops the single video until the activity ends.
            player?.repeatMode = Player.REPEAT_MODE_ALL
            // With no resource the player is still built but gets no media, and the view is never
            // bound to it.
            adBean?.resource?.let { resource ->
                val uri = Uri.parse(resource)
                val mediaItem = MediaItem.fromUri(uri)  // 视频URL
                val dataSourceFactory = DefaultDataSource.Factory(this@MockRewardVideoActivity)
                // ProgressiveMediaSource handles a single progressive file at the URI, not
                // adaptive streams.
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem)
                // 将媒体源设置到播放器
                player?.run {
                    setMediaSource(mediaSource)
                    // 准备播放
                    prepare()
                    // playWhenReady starts playback once buffered; the listener below also calls
                    // play() on STATE_READY.
                    playWhenReady = true // 自动播放
                    addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            if (playbackState == Player.STATE_READY) {
                                play()
                            }
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            // Playback errors are only logged; nothing retries or hides the player
                            // view.
                            Logger2.debug("MockAds", "ExoPlayer 播放错误: $error")
                        }
                    })
                }
                binding?.playerAd?.let { playerAd ->
                    playerAd.postDelayed({
                        playerAd.player = player
                    }, 200)
                }
            }
        }

        // The collector gets this coroutine's scope, so its work is cancelled with the activity.
        lifecycleScope.launch { RewardInitCollector(this@MockRewardVideoActivity).invoke(this) }
        // “跳过广告” 按钮部分
        binding?.llAdCountdown?.setOnClickListener {
            // 跳过广告，发放奖励
            Toast.makeText(this@MockRewardVideoActivity, "奖励已发放！", Toast.LENGTH_LONG)
                .show()
            // Routes through the back dispatcher, so any registered callback can intercept before
            // the activity finishes.
            onBackPressedDispatcher.onBackPressed()
        }
        // "下载广告" 按钮部分
        binding?.tvStartDownload?.let {
            it.setOnSingleClickListener(AdClickHandler(this@MockRewardVideoActivity))
        }
        val appName = "${adBean?.appName}"
        val developerName = "${adBean?.developerName}"
        val version = "${adBean?.version}"
        // Formats the ad text with app name, developer and version; null fields appear as "null".
        val adText = getString(R.string.string_ad_info_mock, appName, developerName, version)
        val webText = getString(R.string.web)
        val permissionText = getString(R.string.permission)
        val functionText = getString(R.string.function)
        val privateText = getString(R.string.private_text)
        // indexOf gives the first occurrence, or -1 when the localized word is not in adText; e.g.
        // start 10 with a 3-letter word spans 10 to 13.
        val webStartIndex = adText.indexOf(webText)
        val permissionStartIndex = adText.indexOf(permissionText)
        val functionStartIndex = adText.indexOf(functionText)
        val privateStartIndex = adText.indexOf(privateText)
        val span = SpannableStringBuilder(adText)
        // Each span colors its word with color_003377, without underline, and opens info index 0
        // to 3 in this order: web, permission, function, privacy.
        span.clickable(webStartIndex, webStartIndex + webText.length, R.color.color_003377, {
            startActivity(GalroNexInfoActivity.newIntent(this@MockRewardVideoActivity, 0, adBean))
        }, underline = false)
        span.clickable(
            permissionStartIndex,
            permissionStartIndex + permissionText.length,
            R.color.color_003377,
            {
                startActivity(GalroNexInfoActivity.newIntent(this@MockRewardVideoActivity, 1, adBean))
            },
            underline = false
        )
        span.clickable(
            functionStartIndex,
            functionStartIndex + functionText.length,
            R.color.color_003377,
            {
                startActivity(GalroNexInfoActivity.newIntent(this@MockRewardVideoActivity, 2, adBean))
            },
            underline = false
        )
        span.clickable(
            privateStartIndex,
            privateStartIndex + privateText.length,
            R.color.color_003377,
            {
                startActivity(GalroNexInfoActivity.newIntent(this@MockRewardVideoActivity, 3, adBean))
            },
            underline = false
        )
        val textView = binding?.tvAdInfo
        // LinkMovementMethod is what makes a TextView pass taps on to ClickableSpan objects in its
        // text.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.text = span

        // Runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch { RewardResumeInstallObserver(this@MockRewardVideoActivity).invoke() }

        // Registered with an empty callback, so any result delivered to it is discarded.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    }
}
