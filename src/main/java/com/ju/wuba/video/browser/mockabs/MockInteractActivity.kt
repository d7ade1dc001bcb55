/*
 * Shows a full-screen simulated interstitial ad for the GalroNexBean passed in through newIntent.
 * Setup in init reads the bean, records a show event, and shows either a looping ExoPlayer video
 * or a still image for the bean's insert resource. It then links the four info phrases and hands
 * this activity to the click, info, init-collector and resume-observer helpers. The fields player,
 * mockBean, pendingApkFile and installPermissionLauncher are internal, so code in the module
 * holding the activity can reach them. The player exists only for video ads and is released in
 * onDestroy.
 */
package com.ju.wuba.video.browser.mockabs

import app.analytics.ThinkingTracker
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.channel.ChannelConfig
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.baselib.base.BaseActivity
import com.ju.wuba.video.browser.databinding.ActivityGalroNexInteractBinding
import com.ju.wuba.video.browser.mockabs.data.GalroNexBean
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isVideo
import com.ju.wuba.video.browser.u.visible
import app.datastore.Logger2
import app.datastore.clickable
import kotlinx.coroutines.launch
import app.galronex.InteractClickListener
import app.galronex.InteractResumeInstallObserver
import app.galronex.MockInteractInitCollector
import java.io.File

class MockInteractActivity : BaseActivity<ActivityGalroNexInteractBinding>() {
    companion object{
        /**
         * The bean is stored under the key "bean", which init reads back.
         */
        fun newIntent(context: Context, bean: GalroNexBean): Intent {
            val intent = Intent(context, MockInteractActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("bean", bean)
            intent.putExtras(bundle)
            return intent
        }
    }
    /**
     * This is non-null only after init has built it for a video ad.
     */
    internal var player: ExoPlayer? = null
    internal var mockBean: GalroNexBean? = null
    internal var pendingApkFile: File? = null
    private var videoFile: File? = null

    override fun onDestroy() {
        super.onDestroy()
        // For image ads the player stays null, so this does nothing.
        player?.release()
    }

    override fun ActivityGalroNexInteractBinding.init() {
        // The class-typed overload exists from API 33 (TIRAMISU). Older versions use the untyped
        // call, where as? turns a missing or wrongly typed extra into null.
        mockBean = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent.getParcelableExtra("bean", GalroNexBean::class.java)
        }else{
            intent.getParcelableExtra<Parcelable>("bean") as? GalroNexBean
        }
        val trackingParams = mapOf(
            "ad_type" to "插屏", "ad_name" to mockBean?.appName.toString()
        )
        ThinkingTracker.uploadEvent("simulate_ad_show", trackingParams)
        Logger2.info("MockAds","the insert resource is ${mockBean?.insert}")
        binding?.let {
            Glide.with(this@MockInteractActivity).load(mockBean?.appIcon.toString()).error(ChannelConfig.getRoundIconResource()).into(it.ivAppIcon)
            // isVideo on the insert value chooses which of the two views is visible. Only the
            // image branch loads insert through Glide.
            if(isVideo(mockBean?.insert)){
                it.playerAd.visible()
                it.previewAd.gone()
            }else{
                it.playerAd.gone()
                it.previewAd.visible()
                Glide.with(this@MockInteractActivity).load(mockBean?.insert.toString()).error(ChannelConfig.getRoundIconResource()).into(it.previewAd)
            }
            it.tvAppName.text = mockBean?.appName.toString()
            it.tvAppDesc.text = mockBean?.descText.toString()
        }
        // Close finishes with RESULT_OK; download opens the download sheet (InteractClickListener).
        binding?.ivAdClose?.setOnClickListener(InteractClickListener(this@MockInteractActivity, 0))
        binding?.tvStartDownload?.setOnClickListener(InteractClickListener(this@MockInteractActivity, 1))

        val videoSource = mockBean?.insert.toString()
        // This is checked again so that the player and the init collector are created only for
        // video ads.
        if(isVideo(videoSource)) {
            lifecycleScope.launch {
                val trackSelector = DefaultTrackSelector(this@MockInteractActivity)
                // Selected video tracks are capped to SD size, and H.264 is preferred when the
                // media offers a choice.
                trackSelector.setParameters(
                    trackSelector.buildUponParameters().setMaxVideoSizeSd()
                        .setPreferredVideoMimeType(MimeTypes.VIDEO_H264)
                )

                player = ExoPlayer.Builder(this@MockInteractActivity)
                    .setTrackSelector(trackSelector)
                    .build()
                // Repeat-all loops the single item, so the ad video keeps playing until the
                // activity closes.
                player?.repeatMode = Player.REPEAT_MODE_ALL

                val mediaItem = MediaItem.fromUri(videoSource.toUri())
                val dataSourceFactory = DefaultDataSource.Factory(this@MockInteractActivity)
                // A progressive source plays one plain media file. DefaultDataSource lets the same
                // URI be a network, file or content URI.
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem)

                player?.run {
                    setMediaSource(mediaSource)
                    prepare()
                    playWhenReady = true

                    addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            // This is called on each transition to READY, including after
                            // rebuffering, so playback resumes each time.
                            if (playbackState == Player.STATE_READY) {
                                play()
                            }
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            // Errors are only logged. The video view stays visible and no image is
                            // shown in its place.
                            Logger2.debug("MockAds", "ExoPlayer 播放错误: $error")
                        }
                    })
                }
                binding?.let {
                    it.playerAd?.postDelayed({
                    }, 200)
                }
            }
            // The collector receives this coroutine scope, so its work is cancelled with the
            // activity's lifecycle.
            lifecycleScope.launch { MockInteractInitCollector(this@MockInteractActivity).invoke(this) }
        }
        val infoString = getString(R.string.mockads_info_string,
            mockBean?.appName.toString(), mockBean?.developerName.toString(), mockBean?.version.toString())

        val text1 = getString(R.string.mockads_product_function)
        val text2 = getString(R.string.app_name_privacy)
        val text3 = getString(R.string.mockads_app_sub_owe)
        val text4 = getString(R.string.dj_app_authorization_list)

        val ssb = SpannableStringBuilder(infoString)
        // The spans open the ad's info page (GalroNexInfoActivity) on tab 0 to 3, as the native
        // ad view's links do.
        ssb.clickable(infoString.indexOf(text1), infoString.indexOf(text1) + text1.length, R.color.blue_2D7FF9, InteractInfoAction0(this@MockInteractActivity), false)
        ssb.clickable(infoString.indexOf(text2), infoString.indexOf(text2) + text2.length, R.color.blue_2D7FF9, InteractInfoAction1(this@MockInteractActivity), false)
        ssb.clickable(infoString.indexOf(text3), infoString.indexOf(text3) + text3.length, R.color.blue_2D7FF9, InteractInfoAction2(this@MockInteractActivity), false)
        ssb.clickable(infoString.indexOf(text4), infoString.indexOf(text4) + text4.length, R.color.blue_2D7FF9, InteractInfoAction3(this@MockInteractActivity), false)

        // This is needed so the TextView routes taps to the clickable spans.
        binding?.tvAdInfo?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvAdInfo?.text = ssb

        // This runs for image and video ads alike, in the activity's lifecycle scope.
        lifecycleScope.launch { InteractResumeInstallObserver(this@MockInteractActivity).invoke() }
        // registerForActivityResult must be called before the activity is started. The result
        // callback here is empty.
        installPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    }

    /**
     * This stays null until init registers it.
     */
    internal var installPermissionLauncher: ActivityResultLauncher<Intent>? = null
}
