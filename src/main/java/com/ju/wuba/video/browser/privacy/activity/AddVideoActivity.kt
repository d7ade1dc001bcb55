/*
 * Runs the media import screen. init must run first: it sets viewModel.mimeType, and without it
 * import does nothing but close the loading dialog. The two start helpers differ only in the type
 * string, which init compares with "EXT_VIDEO" to choose the video query; any other value,
 * including a missing extra, queries images. import is guarded by the importing flag and runs the
 * copy on lifecycleScope, tying it to the activity's lifecycle. The result is set before the
 * result dialog appears, and the activity finishes only when that dialog is destroyed.
 */
package com.ju.wuba.video.browser.privacy.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.AdConstants
import app.ads.InterAdHelper
import com.ju.wuba.video.browser.databinding.ActivityImportMediaBinding
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.privacy.fragment.PreviewImportFragment
import com.ju.wuba.video.browser.privacy.vm.ImportMediaViewModel
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.dialog.DeleteFileDialog
import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog
import kotlinx.coroutines.launch
import privacy.activity.support.AddVideoClickListener
import privacy.file.importFileToPrivacyLib

/**
 * 导入媒体：the pictures or videos of the device (type "EXT_PICTURE" / "EXT_VIDEO"), one tab for
 * all and one per folder name; the checked ones are copied into the private library, into the
 * folder [dirMedia] when one is given, and handed back under "RESULT_DATES" with RESULT_OK after
 * the result dialog (DeleteFileDialog: delete the originals or keep them).
 */
class AddVideoActivity : BaseBindActivity<ActivityImportMediaBinding>() {

    companion object {
        private const val EXT_TYPE = "type"
        /**
         * The target folder travels as a Parcelable extra, and null is accepted as a value.
         */
        private const val EXT_DIR = "EXT_DIR"

        fun getStartIntentForVideo(context: Context, dirMedia: PrivacyMedia?): Intent =
            getStartIntent(context, "EXT_VIDEO", dirMedia)

        fun getStartIntentForPicture(context: Context, dirMedia: PrivacyMedia?): Intent =
            getStartIntent(context, "EXT_PICTURE", dirMedia)

        /** Opens the video import for [activity]; [result] gets the result code and data. */
        fun startFromVideo(
            activity: BaseBindActivity<*>,
            dirMedia: PrivacyMedia?,
            result: (Int, Intent?) -> Unit
        ) {
            // After a finished import, the callback receives RESULT_OK with the imported list
            // under RESULT_DATES.
            activity.startForResult(getStartIntentForVideo(activity, dirMedia), result)
        }

        /** Opens the picture import for [activity]; [result] gets the result code and data. */
        fun startFromPicture(
            activity: BaseBindActivity<*>,
            dirMedia: PrivacyMedia?,
            result: (Int, Intent?) -> Unit
        ) {
            activity.startForResult(getStartIntentForPicture(activity, dirMedia), result)
        }

        private fun getStartIntent(context: Context, type: String, dirMedia: PrivacyMedia?): Intent =
            Intent(context, AddVideoActivity::class.java)
                .putExtra(EXT_TYPE, type)
                .putExtra(EXT_DIR, dirMedia)
    }

    /**
     * Imports and then closes the loading dialog: the interstitial's hint callback.
     */
    class ImportAndDismiss(private val activity: AddVideoActivity) : () -> Unit {
        override fun invoke() {
            // Closing is left to import itself, which dismisses the loading dialog on every path,
            // including its early return.
            activity.`import`()
        }
    }

    val viewModel: ImportMediaViewModel by viewModels()

    /** The tabs' pager adapter, made on the first list of tabs (see ImportMediaObserver). */
    var adapter: FragmentStateAdapter? = null

    /**
     * Created once on first use; dismissLoading checks isAdded because the dialog may never have
     * been shown.
     */
    val privacyLoadingDialog: PrivacyLoadingDialog by lazy {
        PrivacyLoadingDialog.newInstance()
    }

    /** The interstitial shown before an import. */
    val importSourceInteract = lazy {
        InterAdHelper(this, AdConstants.IMPORT_SOURCE_INTERACT)
    }

    /**
     * API 33 added the typed getParcelableExtra overload; older releases use the untyped form.
     */
    private val dirMedia: PrivacyMedia? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXT_DIR, PrivacyMedia::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXT_DIR)
        }
    }

    /**
     * Set before the coroutine starts and cleared when the copy returns, so a second trigger
     * during a copy only closes the loading dialog.
     */
    private var importing = false

    override fun ActivityImportMediaBinding.init() {
        // A missing type extra leaves mimeType null, which later makes import return without
        // copying.
        viewModel.mimeType = intent.getStringExtra(EXT_TYPE)
        viewModel.importMediaDates.observe(this@AddVideoActivity, FunctionObserver(ImportMediaObserver(this, this@AddVideoActivity)))
        tvCancel.setOnClickListener(AddVideoClickListener(this@AddVideoActivity, 0))
        tvImport.setOnClickListener(AddVideoClickListener(this@AddVideoActivity, 1))
        lifecycleScope.launch {
            // A tap on a cell opens the preview of that tab at that position over the tabs.
            viewModel.flowGoPreview.collect { (tabName, position) ->
                supportFragmentManager.beginTransaction()
                    .replace(flPreview.id, PreviewImportFragment.newInstance(tabName, position))
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
        // Any value other than "EXT_VIDEO", including null, falls through to the image query.
        if (viewModel.mimeType == "EXT_VIDEO") {
            viewModel.queryVideos()
        } else {
            viewModel.queryImages()
        }
    }

    /**
     * Copies the checked media into the private library and finishes with them as the result;
     * with nothing checked, or while an import runs, it only closes the loading dialog.
     */
    fun `import`() {
        val selected = viewModel.selectedMedia.value
        val type = viewModel.mimeType
        if (importing || selected.isNullOrEmpty() || type == null) {
            dismissLoading()
            return
        }
        importing = true
        lifecycleScope.launch {
            // Suspends until the copy returns; a null list is sent as an empty one below.
            val list = importFileToPrivacyLib(selected, type, dirMedia)
            importing = false
            dismissLoading()
            // The result is already in place before the dialog appears, whatever the user chooses
            // there.
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("RESULT_DATES", ArrayList(list ?: emptyList())))
            // The result dialog: delete the originals from the device (the media moves into the
            // vault) or keep them; the screen closes with its result once the dialog is gone.
            val resultDialog = DeleteFileDialog.newInstance()
            // finish runs only once the dialog reaches ON_DESTROY, so the screen stays open behind
            // the dialog until then.
            resultDialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) finish()
            })
            resultDialog.show(supportFragmentManager, "DeleteFileDialog")
        }
    }

    private fun dismissLoading() {
        // Skipped when the dialog was never added; allowing state loss lets the dismissal run even
        // after the state is saved.
        if (privacyLoadingDialog.isAdded) {
            privacyLoadingDialog.dismissAllowingStateLoss()
        }
    }
}
