/*
 * Sets up the About screen. It shows a fixed version string and the round app icon, and it keeps
 * the push row hidden until the icon is tapped. It subscribes the push switch to the push setting
 * observable. The Disposable from that subscription is stored so onDestroy can dispose it.
 */
package com.ju.wuba.video.browser.ui.mine

import android.content.Context
import android.content.Intent
import androidx.core.view.isGone
import app.channel.ChannelConfig.roundIconResource
import app.ads.ActionClickListener
import app.config.AppConfig
import app.listeners.ItemClickListener
import com.google.gson.GsonBuilder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityAboutUsBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import io.reactivex.rxjava3.disposables.Disposable

class AboutActivity : BaseBindActivity<ActivityAboutUsBinding>() {

    companion object {
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, AboutActivity::class.java)
            return intent
        }
    }

    /**
     * This is null until init subscribes, so the safe call in onDestroy also covers an activity
     * destroyed before init ran.
     */
    private var pushSubscription: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        pushSubscription?.dispose()
    }

    override fun ActivityAboutUsBinding.init() {
        // The version is a literal passed into the string resource, not read from the installed
        // package.
        tvVersionName.setText(getString(R.string.current_version, "1.0.1"))
        ivWebBack.setOnClickListener {
            finish()
        }

        // The push row starts hidden; the icon's click handler below is the only place that shows
        // it.
        cslPush.isGone = true
        cslPush.setOnClickListener(ActionClickListener(5))
        ivAppIcon.setImageResource(roundIconResource)

        GsonBuilder().setPrettyPrinting().create()
        ivAppIcon.setOnClickListener {
            cslPush.isGone = false
            ItemClickListener(20, this, this@AboutActivity).onClick(it)
        }
        // Keeps the push switch in sync with the stored push setting
        val callback: (Boolean) -> Unit = { switchSettingPush.isChecked = it }
        pushSubscription = AppConfig.pushObservable.subscribe(callback)
    }
}
