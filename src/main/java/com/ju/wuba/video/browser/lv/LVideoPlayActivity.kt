/*
 * Shows local videos full screen in a pager, one preview fragment per item, opening at a page
 * chosen by the caller. newInstance stores the tab name and start position as extras, which the
 * lazy properties read back. Init starts the local video query, and the observed localMedias list
 * then builds the pager adapter.
 */
package com.ju.wuba.video.browser.lv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.ju.wuba.video.browser.databinding.EncryptedLocalVideoPreviewBinding
import com.ju.wuba.video.browser.privacy.vm.ImportMediaViewModel
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.view.StatusBarUtils

class LVideoPlayActivity : BaseBindActivity<EncryptedLocalVideoPreviewBinding>() {

    companion object {
        private const val EXT_POSITION = "EXT_POSITION"
        private const val EXT_NAME = "EXT_NAME"

        fun newInstance(context: Context, tabName: String, position: Int): Intent {
            return Intent(context, LVideoPlayActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString(EXT_NAME, tabName)
                    putInt(EXT_POSITION, position)
                })
            }
        }
    }

    var adapter: FragmentStateAdapter? = null

    /**
     * Falls back to 0 when the extra is absent, and is null only when there is no intent.
     */
    val position: Int? by lazy {
        intent?.getIntExtra(EXT_POSITION, 0)
    }

    val tabName: String? by lazy {
        intent?.getStringExtra(EXT_NAME)
    }

    private val viewModel by viewModels<ImportMediaViewModel>()

    override fun EncryptedLocalVideoPreviewBinding.init() = init(this)

    @JvmName("initBinding")
    fun init(binding: EncryptedLocalVideoPreviewBinding) {
        ImmersionBar.with(this, false).fullScreen(true).init()
        StatusBarUtils.hideStatusBar(this)

        viewModel.queryLocalVideos()

        onBackPressedDispatcher.addCallback {
            finish()
        }

        viewModel.localMedias.observe(this) {
            // The adapter is built only on the first emission, so later emissions leave the pager
            // unchanged.
            if (adapter == null) {
                adapter = object : FragmentStateAdapter(supportFragmentManager,lifecycle){
                    override fun createFragment(position: Int): Fragment {
                        return LocalVideoPreviewFragment.newInstance("EXT_VIDEO", tabName ?: "", position)
                    }
                    override fun getItemCount(): Int {
                        // The page count is the size of the list from that first emission, or 0
                        // when that list is null.
                        return it?.size ?: 0
                    }
                }
                // Keeps up to three pages on each side of the current one alive.
                binding.vpLocal.offscreenPageLimit = 3
                binding.vpLocal.adapter = adapter
                position?.let {
                    // Jumps to the start page without animation, so position 5 opens the sixth
                    // video directly.
                    binding.vpLocal.setCurrentItem(it,false)
                }
            }
        }
    }
}
