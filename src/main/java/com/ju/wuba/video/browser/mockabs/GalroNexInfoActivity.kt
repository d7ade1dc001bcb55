/*
 * Shows an app's details on four tabs backed by a ViewPager2 that has swiping turned off, so only
 * tab taps change the page. The tab index and bean come from the intent that newIntent builds.
 * Selecting a tab moves the pager, and each page change shows that tab's indicator and selects it.
 */
package com.ju.wuba.video.browser.mockabs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityGalroNexInfoBinding
import com.ju.wuba.video.browser.mockabs.data.GalroNexBean
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.base.BaseFragment

class GalroNexInfoActivity : BaseBindActivity<ActivityGalroNexInfoBinding>() {

    companion object {
        /**
         * The tab index is a position in tabTitles: 0 intro, 1 permissions, 2 privacy, 3 record.
         */
        fun newIntent(context: Context, type: Int, galroNexBean: GalroNexBean?): Intent {
            val intent = Intent(context, GalroNexInfoActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("tab_index", type)
                    putParcelable("mock_bean", galroNexBean)
                })
            }
            return intent
        }
    }

    /**
     * The order here sets the tab positions that createFragment maps to content.
     */
    val tabTitles = arrayListOf(
        "功能介绍",
        "权限说明",
        "隐私协议",
        "备案信息"
    )
    /**
     * The tab index defaults to 0, the intro tab, when no index is given.
     */
    val tabIndexLazy = lazy {
        intent?.getIntExtra("tab_index", 0) ?: 0
    }

    private var adBean: GalroNexBean? = null

    override fun ActivityGalroNexInfoBinding.init() {
        adBean = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "mock_bean",
                GalroNexBean::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>(
                "mock_bean"
            ) as? GalroNexBean
        }
        // Tabs and the adapter are cleared first so that running init again does not add the tabs
        // twice.
        binding?.adInfoListTab?.removeAllTabs()

        binding?.vpAdInfo?.adapter = null

        tabTitles.forEach {
            binding?.adInfoListTab?.apply {
                // Each tab uses a custom layout whose text view holds the title and whose
                // indicator view is shown on page change.
                val tab = newTab().setCustomView(R.layout.layout_item_mock_ad_info)
                tab.customView?.findViewById<TextView>(R.id.tv_ad_tab_info)?.text = it
                addTab(tab)
            }
        }

        binding?.adInfoListTab?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // Passing false to setCurrentItem jumps straight to the page without a scroll
                // animation.
                this@GalroNexInfoActivity.binding?.vpAdInfo?.setCurrentItem(tab.position, false)

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })


        binding?.vpAdInfo?.apply {
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // select() fires onTabSelected, which sets the page the pager is already on.
                    this@GalroNexInfoActivity.binding?.adInfoListTab?.getTabAt(position)?.apply {
                        customView?.findViewById<View>(R.id.indicator)?.visibility = View.VISIBLE
                        select()
                    }
                }
            })
            // One page on each side of the current page is kept alive offscreen.
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@GalroNexInfoActivity) {
                override fun getItemCount(): Int = tabTitles.size

                // The fields are passed with Any?.toString(), so a null field reaches the page as
                // the text "null". Position 2 uses the proxy fragment with packageName, and every
                // other position uses the text fragment.
                override fun createFragment(position: Int): BaseFragment<out ViewBinding> {
                    return when (position) {
                        0 -> GalroNexInfoTextFragment.newInstance(adBean?.introductionInfo.toString())
                        1 -> GalroNexInfoTextFragment.newInstance(adBean?.permissionText.toString())
                        2 -> GalroNexInfoProxyFragment.newInstance(adBean?.packageName.toString())
                        3 -> GalroNexInfoTextFragment.newInstance(adBean?.developerText.toString())
                        else -> GalroNexInfoTextFragment.newInstance(adBean?.appName.toString())
                    }
                }

            }
            // The starting page is set after the adapter, so it can open at the tab requested by
            // the dialog.
            setCurrentItem(tabIndexLazy.value, false)
        }

        binding?.ivGalroNexInfoClose?.setOnClickListener {
            // RESULT_OK is set before finish so a caller that started this for a result gets it.
            setResult(Activity.RESULT_OK)
            finish()
        }


    }
}
