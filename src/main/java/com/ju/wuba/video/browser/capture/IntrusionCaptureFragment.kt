/*
 * Lists stored intrusion captures and lets the user turn capture on, delete an entry after
 * confirmation, or open one in CapturePreviewActivity. newInstance writes two boolean arguments
 * that lazy properties read. "enable" requests the camera permission at start when capture is off.
 * "entrance_main" picks the main-entrance ad placement and asks the accessibility settings screen
 * to return to main on back. init attaches the adapter, starts collectors for the enabled state
 * and the capture list, and wires the enable button. Several members are internal rather than
 * private, so helpers in the module that receive this fragment can reach them.
 */
package com.ju.wuba.video.browser.capture

import app.ad2.AdRequestRegistry as AdConfigStore
import app.ad2.NativeAdIds as AdPlacements
import app.intrusion.load
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.intrusion.CaptureListLauncher
import app.intrusion.DeleteCaptureAction
import app.intrusion.DenyCaptureAction
import app.intrusion.EnableCaptureConfirm
import app.intrusion.checkCameraPermission
import app.intrusion.EnableStatusCollector
import app.intrusion2.IntrusionCaptureDao
import app.media.IntrusionSettings
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.baselib.dialog.BasePermissionDesDialog
import com.ju.wuba.video.browser.baselib.dialog.DeleteDialog
import com.ju.wuba.video.browser.capture.adapter.IntrusionCaptureAdapter
import com.ju.wuba.video.browser.capture.data.IntrusionCapture
import com.ju.wuba.video.browser.capture.databinding.FragmentIntrusionCaptureBinding
import com.ju.wuba.video.browser.capture.room.IntrusionDatabase
import com.ju.wuba.video.browser.u.screenWidthDp
import kotlinx.coroutines.launch
import app.theme.drawable.ThemeDrawables as ButtonDrawables

class IntrusionCaptureFragment :
    BaseFragment<FragmentIntrusionCaptureBinding, AndroidViewModel>() {
    /**
     * False when no arguments were set or the key is absent.
     */
    private val enableFlag: Boolean by lazy {
        arguments?.getBoolean("enable", false) ?: false
    }

    internal val entranceMainFlag: Boolean by lazy {
        arguments?.getBoolean("entrance_main", false) ?: false
    }

    /**
     * Opened on first use; requireContext means that use must come after the fragment is attached.
     */
    internal val captureDao: IntrusionCaptureDao by lazy {
        IntrusionDatabase.getInstance(
            requireContext(),
        ).captureDao()
    }

    /**
     * The adapter's delete callback opens a confirmation dialog instead of deleting directly.
     */
    internal val mAdapter: IntrusionCaptureAdapter by lazy {
        IntrusionCaptureAdapter(Glide.with(requireContext())) { capture ->
            confirmDelete(capture)
        }
    }

    private fun confirmDelete(capture: IntrusionCapture) {
        val dialog = DeleteDialog.newInstance()
        // The delete action gets the dialog, this fragment and the capture, so it can act once the
        // user confirms.
        dialog.onDelete = DeleteCaptureAction(dialog, this, capture)
        dialog.show(childFragmentManager, "deleteDialog")
    }

    internal fun loadNativeAd() {
        // The main entrance uses its own ad placement
        val config = if (entranceMainFlag) {
            AdConfigStore.get(AdPlacements.INTRUSION_CAPTURE_MAIN_NATIVE_AD)
        } else {
            AdConfigStore.get(AdPlacements.INTRUSION_CAPTURE_NATIVE_AD)
        }
        // Uses index 1 when no config is registered for the placement. The ad width is the screen
        // width in dp minus 40, so a 360 dp screen gives 320.
        load(config?.remoteIndex ?: 1, (screenWidthDp - 40).toInt())
    }

    /**
     * Asks for the camera, which capture needs, with the reason shown above the system prompt:
     * a grant turns capture on, a refusal keeps it off.
     */
    private fun requestCameraForCapture() {
        val dialog = BasePermissionDesDialog().apply {
            arguments = Bundle().apply {
                putString("title", this@IntrusionCaptureFragment.getString(R.string.capture_permission_title))
                putString("content", this@IntrusionCaptureFragment.getString(R.string.capture_permission_content))
            }
        }
        dialog.show(childFragmentManager, "cameraPermission")
        // Permanent denial is handled by the same action as a single refusal.
        checkCameraPermission(
            requireContext(),
            onGranted = EnableCaptureConfirm(dialog, this),
            onDenied = DenyCaptureAction(dialog, this),
            onDeniedForever = DenyCaptureAction(dialog, this),
        )
    }

    override fun init(bundle: Bundle?) {
        // Opened to turn capture on: the camera permission is asked first.
        if (enableFlag && !IntrusionSettings.getIntrusionEnable()) {
            requestCameraForCapture()
        }
        // Runs in the fragment's lifecycle scope, whereas the capture list below uses the view
        // lifecycle scope and stops when the view is destroyed.
        lifecycleScope.launch {
            EnableStatusCollector(this@IntrusionCaptureFragment).collect()
        }
        binding?.rvCapture?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            CaptureListLauncher(this@IntrusionCaptureFragment).collectCaptures()
        }
        binding?.clCaptureEnable?.btnEnableCapture?.setBackground(ButtonDrawables.getDefaultDrawable())
        binding?.clCaptureEnable?.btnEnableCapture?.setOnClickListener {
            lifecycleScope.launch {
                val intent = SneakAccessibilitySettingsRouter.createIntent()
                if (entranceMainFlag) {
                    intent.putExtra(SneakAccessibilitySettingsRouter.EXTRA_RETURN_TO_MAIN_ON_BACK, true)
                }
                startActivity(intent)
                // The hint toast appears only on versions above Android 13 (TIRAMISU), not on 13
                // itself.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    LegacyIntrusionToast.showToast(
                        text = requireActivity().resources.getString(R.string.enable_capture_tip),
                        duration = IconToastDuration.LENGTH_SHORT,
                    )
                }
            }
        }

        mAdapter.setOnItemClickListener { view, position ->
            val capture = mAdapter.getItem(position) ?: return@setOnItemClickListener
            val intent = CapturePreviewActivity.newIntent(requireContext(), capture)
            startActivity(intent)
        }
    }

    override fun createObserver() {
    }

    override fun onBundle(bundle: Bundle) {
    }

    companion object {
        fun newInstance(
            enable: Boolean = false,
            entranceMain: Boolean = false,
        ): IntrusionCaptureFragment {
            // The flags go into the arguments Bundle, so they survive the system recreating the
            // fragment.
            return IntrusionCaptureFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("enable", enable)
                    putBoolean("entrance_main", entranceMain)
                }
            }
        }
    }
}
