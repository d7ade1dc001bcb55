/*
 * Shows an app's icon, name and a trailing info line in a bottom sheet, and offers a button that
 * starts, pauses, resumes or installs that app's APK download. The app data arrives as a
 * parcelable bean in the fragment arguments built by newInstance, and init reads it back before
 * binding any view. Three phrases inside the info line become links that open GalroNexInfoActivity
 * at a matching tab. Download state and progress live in internal fields that drive the button
 * label, and dismissing cancels the download and resets those fields.
 */
package com.ju.wuba.video.browser.mockabs

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.DialogGalroNexDownloadBottomSheetBinding
import com.ju.wuba.video.browser.mockabs.data.GalroNexBean
import com.ju.wuba.video.browser.ui.base.BaseBottomSheetDialogFragment
import app.state.DownloadState
import app.download.DownloadController
import app.datastore.Logger2
import app.datastore.clickable
import app.listeners.ItemClickListener

class GalroNexDownloadBottomSheetDialog : BaseBottomSheetDialogFragment<DialogGalroNexDownloadBottomSheetBinding>() {

    /**
     * These fields are internal so other code in the module can update the bean, progress, path
     * and state that updateDownloadButtonText and onDismiss read.
     */
    internal var adBean: GalroNexBean? = null
    internal var downloadProgress = 0
    internal var apkPath: String? = null
    internal var downloadState = DownloadState.NOT_STARTED
    var onApkDownloadComplete: ((String) -> Unit)? = null

    /**
     * A missing "ad_type" argument, or one stored as null by newInstance, falls back to the
     * default label.
     */
    val adTypeLazy = lazy {
        arguments?.getString("ad_type") ?: "信息流"
    }
    internal var adType: String? = null

    companion object {
        fun newInstance(
            galroNexBean: GalroNexBean?,
            adType: String? = null
        ): GalroNexDownloadBottomSheetDialog {
            return GalroNexDownloadBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("ad_bean", galroNexBean)
                    putString("ad_type", adType)
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        adBean = when {
            // From API 33 the typed getParcelable is used; older releases use the untyped call
            // with a safe cast, so a value of another type yields null.
            Build.VERSION.SDK_INT >= 33 -> arguments?.getParcelable("ad_bean", GalroNexBean::class.java)
            else -> arguments?.getParcelable<Parcelable>("ad_bean") as? GalroNexBean
        }
        // Without a bean, nothing is bound and the sheet stays empty.
        val bean = adBean ?: return

        val adBinding = binding ?: return
        Glide.with(requireContext()).load(bean.appIcon.toString()).into(adBinding.ivMockAppIcon)
        adBinding.tvMockAppName.text = bean.appName.toString()
        // The version, record number and developer name are formatted into one string, and the
        // three link phrases are then searched for inside it.
        val trailingInfo = getString(
            R.string.trailing_app_info,
            adBean?.version,
            adBean?.recordNumber,
            adBean?.developerName
        )

        val permissionInfo = getString(R.string.permission_desc)
        val privacyInfo = getString(R.string.mock_privacy_agreement)
        val recordingInfo = getString(R.string.mock_recording_info)

        // Each index marks where its span starts, and the end is start plus phrase length; a
        // phrase found at 10 with 4 characters gives the span 10 to 14.
        val permissionIndex = trailingInfo.indexOf(permissionInfo)
        val privacyIndex = trailingInfo.indexOf(privacyInfo)
        val recordIndex = trailingInfo.indexOf(recordingInfo)

        val spannableString = SpannableStringBuilder(trailingInfo)

        // One color is shared by all three link spans.
        var colorResId = R.color.theme_primary

        spannableString.clickable(
            permissionIndex,
            permissionIndex + permissionInfo.length, colorResId, {
                // The permission link opens the info page only when there is permission text;
                // otherwise a toast is shown.
                if (adBean?.permissionText.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), "暂无权限说明~", Toast.LENGTH_SHORT).show()
                    return@clickable
                }
                // Tab index 1 opens the permission page of GalroNexInfoActivity. 2 opens the privacy
                // page and 3 the record page.
                GalroNexInfoActivity.newIntent(requireContext(), 1, adBean)
                    .also { startActivity(it) }
            }, false
        )

        spannableString.clickable(
            privacyIndex,
            privacyIndex + privacyInfo.length, colorResId, {
                // The privacy link is gated on packageName, which is the same field the info
                // activity passes to its privacy page.
                if (adBean?.packageName.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), "暂无隐藏协议说明~", Toast.LENGTH_SHORT).show()
                    return@clickable
                }
                GalroNexInfoActivity.newIntent(requireContext(), 2, adBean)
                    .also { startActivity(it) }
            }, false
        )

        spannableString.clickable(
            recordIndex,
            recordIndex + recordingInfo.length, colorResId, {
                // The record link is gated on developerText, which the info activity shows on its
                // record tab.
                if (adBean?.developerText.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), "暂无开发者信息说明~", Toast.LENGTH_SHORT).show()
                    return@clickable
                }
                GalroNexInfoActivity.newIntent(requireContext(), 3, adBean)
                    .also { startActivity(it) }
            }, false
        )

        // LinkMovementMethod is needed so taps on the clickable spans reach their handlers.
        adBinding.tvMockAppDetailInfo.movementMethod = LinkMovementMethod.getInstance()
        adBinding.tvMockAppDetailInfo.text = spannableString

        val apkUrl = bean.apkUrl
        // Start, pause, resume or install by the download state (ItemClickListener kind 13).
        adBinding.ivStartDownload.setOnClickListener(ItemClickListener(13, apkUrl, this))

        adBinding.icMockClose.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the state was already saved, and it leads
            // to onDismiss below.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Because the when has no else, its four branches cover every DownloadState value; DOWNLOADING
     * with progress 42 shows "下载中 42%".
     */
    fun updateDownloadButtonText() {
        binding?.ivStartDownload?.text = when (downloadState) {
            DownloadState.NOT_STARTED -> "立即下载"
            DownloadState.DOWNLOADING -> "下载中 ${downloadProgress}%"
            DownloadState.NOT_COMPLETED -> "继续下载 ${downloadProgress}%"
            DownloadState.DOWNLOAD_COMPLETED -> "下载完成"
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger2.info("LOG_MOCK_AD", "galroNex dismiss")
        adBean?.let {
            // Dismissing cancels the download keyed by the APK URL, and then the state, progress
            // and label are reset.
            DownloadController.cancel(it.apkUrl.toString())
        }
        downloadState = DownloadState.NOT_STARTED
        downloadProgress = 0
        adType = null
        updateDownloadButtonText()
    }
}
