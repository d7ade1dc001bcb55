/*
 * Renders a simulated native ad card from a GalroNexBean and passes taps on to the host. Assigning
 * mockBean drives everything: it records a show event, rebinds the image and texts, and turns four
 * phrases of the info line into links. The host sets onDownloadClick, onCloseClick and
 * onInfoClick, which are read at tap time, so they can be assigned before or after the bean.
 */
package com.ju.wuba.video.browser.mockabs

import app.analytics.ThinkingTracker
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.channel.ChannelConfig
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.MockadsLayoutNativeViewBinding
import com.ju.wuba.video.browser.mockabs.data.GalroNexBean
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import app.datastore.clickable

class MockAdsNativeView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
                                                  defStyle: Int = 0) : FrameLayout(context, attr, defStyle){
    private val binding = MockadsLayoutNativeViewBinding.inflate(LayoutInflater.from(context), this, true)

    var mockBean: GalroNexBean? = null
        set(value){
            // The field is stored first because every later line reads mockBean, not value. Each
            // assignment uploads another show event and replaces the card's click listener.
            field = value
            val trackingParams = mapOf(
                "ad_type" to "信息流", "ad_name" to mockBean?.appName.toString()
            )
            ThinkingTracker.uploadEvent("simulate_ad_show", trackingParams)
            binding.adContainer.setOnSingleClickListener {
                // The lambda reads mockBean when tapped, so a later reassignment changes which
                // bean is reported, and a null bean makes the tap do nothing.
                mockBean?.let { bean -> onDownloadClick?.invoke(bean) }
            }
            Glide.with(context).load(mockBean?.flow.toString()).error(ChannelConfig.getRoundIconResource()).into(binding.ivNativePreview)
            binding.tvAppName.text = mockBean?.appName.toString()
            binding.tvAppDesc.text = mockBean?.descText.toString()

            mockBean?.apply {
                // A missing name, developer or version becomes an empty string, so the template
                // still formats.
                val infoString = context.getString(R.string.mockads_info_string,
                    appName ?: "", developerName ?: "", version ?: "")

                val text1 = context.getString(R.string.mockads_product_function)
                val text2 = context.getString(R.string.app_name_privacy)
                val text3 = context.getString(R.string.mockads_app_sub_owe)
                val text4 = context.getString(R.string.dj_app_authorization_list)

                val ssb = SpannableStringBuilder(infoString)
                // Each phrase is linked at its first occurrence. The last argument is the index
                // that onInfoClick receives, 0 to 3 in this order.
                makeClickable(infoString, ssb, this@MockAdsNativeView, this, infoString.indexOf(text1), infoString.indexOf(text1) + text1.length, 0)
                makeClickable(infoString, ssb, this@MockAdsNativeView, this, infoString.indexOf(text2), infoString.indexOf(text2) + text2.length, 1)
                makeClickable(infoString, ssb, this@MockAdsNativeView, this, infoString.indexOf(text3), infoString.indexOf(text3) + text3.length, 2)
                makeClickable(infoString, ssb, this@MockAdsNativeView, this, infoString.indexOf(text4), infoString.indexOf(text4) + text4.length, 3)

                binding.tvAdInfo.movementMethod = LinkMovementMethod.getInstance()
                binding.tvAdInfo.text = ssb
            }
        }

    init {
        // This is registered once at construction, and onCloseClick is looked up on each tap.
        binding.ivAdClose.setOnClickListener {
            onCloseClick?.invoke()
        }
    }

    var onDownloadClick: ((GalroNexBean) -> Unit)? = null

    /**
     * The Int is the link index 0 to 3 set by makeClickable.
     */
    var onInfoClick: ((Int, GalroNexBean) -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    companion object{
        // Makes the given range clickable when it lies within the text; a click reports the span type
        private fun makeClickable(infoString: String, ssb: SpannableStringBuilder,
                                  view: MockAdsNativeView, bean: GalroNexBean,
                                  start: Int, end: Int, type: Int){
            // indexOf gives -1 for a phrase that is absent, so start -1 fails this test and that
            // link is skipped.
            if(start >= 0 && end <= infoString.length){
                ssb.clickable(start, end, R.color.blue_2D7FF9, {
                    view.onInfoClick?.invoke(type, bean)
                }, false)
            }
        }
    }
}
