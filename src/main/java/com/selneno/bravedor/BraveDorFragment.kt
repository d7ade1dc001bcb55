/*
 * Hosts a player screen whose start button begins disabled. A view-model-owned selected-media
 * LiveData is observed for the view's lifetime, and three views are wired to one click-listener
 * class told apart by an integer. A video picker is started through an activity-result launcher
 * registered at construction, whose results go to a callback holding this fragment. A lazily
 * created loading dialog is dismissed only when it is currently added.
 */
package com.selneno.bravedor

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import app.privacy.ui.MultiTargetCallback
import app.bravedor.BindSelectedMedia
import app.bravedor.BraveDorClickListener
import com.ju.wuba.video.browser.baselib.album.BaseMediaActivity
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.baselib.dialog.LoadingDialog
import com.selneno.bravedor.databinding.VrFragmentVideoPlayerBinding
import com.selneno.bravedor.vm.BraveDorViewModel
import app.theme.drawable.ThemeDrawables

/**
 *    desc   : 播放
 */
class BraveDorFragment : BaseFragment<VrFragmentVideoPlayerBinding?, AndroidViewModel?>() {

    /**
     * The Lazy itself is kept with internal visibility so other code in this module can reach the
     * same view model instance that the delegate below reads through.
     */
    internal val playerViewModelLazy = viewModels<BraveDorViewModel>()
    private val playerViewModel: BraveDorViewModel by playerViewModelLazy

    internal val loadingDialog by lazy { LoadingDialog.newInstance() }

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment reaches the created state; launching later from a click is
     * then allowed.
     */
    @JvmField
    val pickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiTargetCallback(
            this,
            13
        )
    )



    override fun createObserver() {
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun init(savedInstanceState: Bundle?) {
        // Starts disabled; nothing in this method enables it again.
        binding?.tvStartVideo?.setEnabled(false)
        val selectedMediaLiveData = playerViewModel.selectedMedia
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed, even
        // if the fragment itself survives.
        selectedMediaLiveData.observe(
            viewLifecycleOwner,
            BindSelectedMedia(this)
        )
        binding?.flEmptyStatus?.setOnClickListener(BraveDorClickListener(this, 0))
        binding?.ivVideoClean?.setOnClickListener(BraveDorClickListener(this, 1))
        binding?.tvStartVideo?.setBackground(ThemeDrawables.getDefaultDrawable())
        binding?.tvStartVideo?.setOnClickListener(BraveDorClickListener(this, 2))
    }

    internal fun dismissLoading() {
        // Skips dismissal when the dialog was never shown; allowing state loss lets this run after
        // state has been saved.
        if (loadingDialog.isAdded) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * 选择目标视频
     */
    fun launchVideoPicker() {
        // The result of this launch arrives through pickerLauncher's callback, not here.
        val intent = BaseMediaActivity.start(this.requireContext(), "EXT_VIDEO")
        pickerLauncher.launch(intent)
    }

    companion object {


        /**
         * 静态工厂方法
         */
        fun newInstance(): BraveDorFragment {
            val fragment = BraveDorFragment()
            val args = Bundle()
            // An empty bundle is set so arguments is non-null.
            fragment.arguments = args
            return fragment
        }
    }

}
