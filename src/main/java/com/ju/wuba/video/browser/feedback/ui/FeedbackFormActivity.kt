/*
 * Builds the feedback screen and wires each control to a helper object that receives this
 * activity. The helpers then work through its internal members: viewModel, loadingDialog,
 * imageAdapter, feedbackId and selectedMedia. init sets the click listeners, the length watcher on
 * the description and a four-column image grid. It then starts a coroutine on the lifecycle scope
 * for the first data. Adding pictures goes through openAlbum, which asks for storage access first;
 * analyticalSelectResults then puts the returned media into the grid up to its limit.
 */
package com.ju.wuba.video.browser.feedback.ui

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.feedback.input.MaxLengthTextWatcher
import app.feedback.session.FeedbackFormClickListener
import app.feedback.session.FeedbackImageGridListener
import app.feedback.session.FeedbackInitDataCoroutine
import app.feedback.session.LaunchAlbumAction
import app.feedback.session.LoadingDialog2
import app.feedback.session.StoragePermissionDeniedAction
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.databinding.ActivityFeedbackFormBinding
import com.ju.wuba.video.browser.feedback.adapter.GridImageAdapter
import com.ju.wuba.video.browser.feedback.data.LocalMedia
import com.ju.wuba.video.browser.feedback.vm.FeedBackViewModel
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import kotlinx.coroutines.launch

/**
 * 意见反馈表单：feedback type, description (at most MAX_CONTENT characters), contact, order
 * number and up to MAX_IMAGES pictures picked from the album; submitting hands the form to the
 * view model and closes the screen once the server has taken it.
 */
class FeedbackFormActivity : BaseBindActivity<ActivityFeedbackFormBinding>() {

    internal val viewModel: FeedBackViewModel by viewModels()

    /**
     * Created on first use only, so a visit that never shows the dialog never builds one.
     */
    internal val loadingDialog by lazy { LoadingDialog2(this) }

    /** The pictures added to the form, shown in the image grid. */
    internal var imageAdapter: GridImageAdapter? = null

    /** The chosen feedback type's id; 0 until one is picked. */
    internal var feedbackId = 0L

    /** The media the album picker handed back last. */
    internal val selectedMedia = ArrayList<LocalMedia>()

    override fun ActivityFeedbackFormBinding.init() {
        // Each control gets its own FeedbackFormClickListener, and the number passed with the
        // activity is what tells the four apart, so it must stay unique per control.
        ivBack.setOnClickListener(FeedbackFormClickListener(this@FeedbackFormActivity, 0))
        tvCopyQq.setOnClickListener(FeedbackFormClickListener(this@FeedbackFormActivity, 1))
        rlQuestionType.setOnClickListener(FeedbackFormClickListener(this@FeedbackFormActivity, 2))
        btnConfirm.setOnClickListener(FeedbackFormClickListener(this@FeedbackFormActivity, 3))
        // The toolbar's action opens the feedback sent before.
        toolbarForm.menu.add("反馈记录").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        toolbarForm.setOnMenuItemClickListener {
            startActivity(FeedbackHistoryActivity.newIntent(this@FeedbackFormActivity))
            true
        }
        // The watcher is given the field itself and MAX_CONTENT (500) as its limit.
        edFeedBack.addTextChangedListener(MaxLengthTextWatcher(this@FeedbackFormActivity, edFeedBack, MAX_CONTENT))

        imageAdapter = GridImageAdapter().apply {
            selectMax = MAX_IMAGES
            setOnItemClickListener(FeedbackImageGridListener(this@FeedbackFormActivity))
        }
        rvImageList.layoutManager = GridLayoutManager(this@FeedbackFormActivity, 4)
        rvImageList.adapter = imageAdapter

        // The coroutine runs on lifecycleScope, so it is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch { FeedbackInitDataCoroutine(this@FeedbackFormActivity).invokeSuspend() }
    }

    /**
     * Opens the album once storage access is granted; a refusal only shows a toast.
     */
    internal fun openAlbum() {
        XXPermissions.with(this)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // onGranted may report a partial grant; only a full grant opens the album, and
                    // otherwise nothing happens.
                    if (allGranted) LaunchAlbumAction(this@FeedbackFormActivity).invoke()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // Every refusal, permanent or not, takes this same path; doNotAskAgain is not
                    // looked at.
                    StoragePermissionDeniedAction(this@FeedbackFormActivity).invoke()
                }
            })
    }

    /**
     * Adds the picked media to the image grid, as far as the grid has room.
     */
    internal fun analyticalSelectResults(result: List<LocalMedia>) {
        // Nothing happens before init has created the adapter.
        val adapter = imageAdapter ?: return
        // Media without a uri is dropped and the rest is added in order until the list reaches
        // selectMax, e.g. with 3 pictures held and a limit of 4, only the first of two new picks
        // is added.
        result.filter { it.uri != null }.forEach { media ->
            if (adapter.list.size < adapter.selectMax) {
                adapter.list.add(media)
            }
        }
        // The whole grid is redrawn even when nothing was added.
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val MAX_CONTENT = 500
        const val MAX_IMAGES = 4

        fun newIntent(context: Context): Intent = Intent(context, FeedbackFormActivity::class.java)
    }
}
