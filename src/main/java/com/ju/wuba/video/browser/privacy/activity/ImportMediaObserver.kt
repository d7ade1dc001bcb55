/*
 * Renders the import screen from an ImportMediaDates emission. It adds one tab per entry, builds a
 * FolderPagerAdapter over the same entries, installs it on the ViewPager2, and links tabs to pages
 * with TabLayoutMediator. The activity's adapter field serves as a run-once flag shared with the
 * activity.
 */
package com.ju.wuba.video.browser.privacy.activity

import com.google.android.material.tabs.TabLayoutMediator
import com.ju.wuba.video.browser.databinding.ActivityImportMediaBinding
import db.ImportMediaDates
import app.datastore.Logger
import tabs.TabTitleStrategy

class ImportMediaObserver (
    private val binding: ActivityImportMediaBinding,
    private val activity: AddVideoActivity
): (ImportMediaDates) -> Unit {
    override fun invoke(p1: ImportMediaDates) {
        val p1 = p1.tabs
        // Only the first emission renders; while an adapter exists, later emissions leave tabs and
        // pages unchanged.
        if (activity.adapter == null) {
            Logger.debug("ImportMediaActivity", "导入渲染1")
            p1.forEach { importMediaDate ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(importMediaDate.tabName))
            }
            Logger.debug("ImportMediaActivity", "导入渲染2")
            activity.adapter = FolderPagerAdapter(
                activity.supportFragmentManager,
                activity.lifecycle,
                p1
            )
            Logger.debug("ImportMediaActivity", "导入渲染3")
            // This must come before attach(), which requires the ViewPager2 to already have an
            // adapter.
            binding.viewPager2.adapter = activity.adapter
            Logger.debug("ImportMediaActivity", "导入渲染4")
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager2,
                TabTitleStrategy(p1, 1)
            ).attach()
            Logger.debug("ImportMediaActivity", "导入渲染5")
        }
    }
}
