/*
 * Shows a first-use prompt that records a show event, loads a banner ad into adContainer and
 * chooses a Lottie animation by channel. Pressing the encrypt button dismisses the prompt and then
 * runs the clickEncrypt callback set by the caller.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.os.Bundle
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import app.channel.ChannelConfig
import com.ju.wuba.video.browser.databinding.DialogNewUserCryptBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import app.analytics.ThinkingTracker
import app.ads.AdConstants
import app.ads.AdSlot2
import dialog.DialogDimAmount

@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = false)
class NewUserCryptDialog : SimpleDialogFragment<DialogNewUserCryptBinding>() {
    /**
     * Lazy, so the banner is created on first use inside onView, when requireActivity and the
     * binding can be read.
     */
    private val bannerAdHelper by lazy { AdSlot2(AdConstants.NEW_USER_CRYPT_BANNER, requireActivity(), this, binding?.adContainer) }
    var clickEncrypt: (() -> Unit)? = null

    companion object {
        fun newInstance() = NewUserCryptDialog().apply {
            arguments = Bundle()
        }
    }

    @OptIn(UnstableApi::class)
    override fun build(savedInstanceState: Bundle?) {
        onView {
            ThinkingTracker.uploadEvent("new_pop_show")
            bannerAdHelper.startToLoadAd()
            // There is no else branch, so for other channels no animation file is set here.
            when {
                ChannelConfig.isOVChannel() -> {
                    binding?.lottieNewUser?.setAnimation("anim_new_user_crypt/data_ov.json")
                }

                ChannelConfig.isKuaiShouChannel() -> {
                    binding?.lottieNewUser?.setAnimation("anim_new_user_crypt/data_kb.json")
                }
            }
            binding?.ivClose?.setOnClickListener {
                dismiss()
            }

            binding?.tvEncryptNow?.setOnClickListener {
                dismiss()
                // The callback runs after dismiss; if it is null, the tap only closes the dialog.
                clickEncrypt?.invoke()
            }
        }
    }
}
