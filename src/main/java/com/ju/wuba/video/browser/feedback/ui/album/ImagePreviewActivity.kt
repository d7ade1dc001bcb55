/*
 * Pages through a list of LocalMedia in full screen, starting at a given item and showing an
 * "n/total" title. newInstance packs the list under "previewDataList" and the start index under
 * "position". init reads them back, using MediaIntentCompat from API 33 and the deprecated getter
 * below that. It then builds a PreviewAdapter and sets up the ViewPager2. The current page is held
 * 1-based in the view model's currentPreviewIndex, and an observer renders it as the title. If the
 * list is missing, neither the pager nor the title is set up; only the back button is wired.
 */
package com.ju.wuba.video.browser.feedback.ui.album

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager2.widget.ViewPager2
import app.feedback.album.MediaIntentCompat
import com.ju.wuba.video.browser.databinding.ActivityImagePreviewBinding
import com.ju.wuba.video.browser.feedback.adapter.PreviewAdapter
import com.ju.wuba.video.browser.feedback.data.LocalMedia
import com.ju.wuba.video.browser.feedback.vm.FeedBackViewModel
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

class ImagePreviewActivity : BaseBindActivity<ActivityImagePreviewBinding>() {
    private lateinit var mAdapter: PreviewAdapter

    private val viewModel by viewModels<FeedBackViewModel>()


    companion object {
        fun newInstance(
            context: Context,
            position: Int,
            localMediaList: ArrayList<LocalMedia>,
        ): Intent {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            val bundle = Bundle().apply {
                putParcelableArrayList("previewDataList", localMediaList)
                putInt("position", position)
            }
            intent.putExtras(bundle)
            return intent
        }
    }

    @SuppressLint("SetTextI18n")
    override fun ActivityImagePreviewBinding.init() {
        intent?.let {
            val dataList: ArrayList<LocalMedia>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MediaIntentCompat.parcelableArrayListExtra(
                    it,
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayListExtra("previewDataList")
            }
            // Falls back to the first item when no position was passed.
            val currentIndex = it.getIntExtra("position", 0)
            dataList?.let { temp ->
                mAdapter = PreviewAdapter(this@ImagePreviewActivity, temp.toMutableList())
                binding?.viewpager?.apply {
                    // Keeps every page alive, so a page's fragment is not rebuilt when the user
                    // swipes back to it.
                    offscreenPageLimit = temp.size
                    adapter = mAdapter
                    // Set by hand because the page callback is registered only after this jump, so
                    // the jump does not go through onPageSelected. Starting at position 2 stores
                    // 3.
                    viewModel.currentPreviewIndex.value = currentIndex + 1
                    setCurrentItem(currentIndex, false)
                    registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // Pages are 0-based but the title is 1-based.
                            viewModel.currentPreviewIndex.value = position + 1
                        }
                    })
                }
                // distinctUntilChanged skips repeated values. LiveData hands the observer the
                // value already set above, so the title is right from the start.
                viewModel.currentPreviewIndex.distinctUntilChanged().observe(this@ImagePreviewActivity) {
                    // For example, index 3 out of 5 items reads "3/5".
                    binding?.tvFeedbackPositionTitle?.text = "${it}/${temp.size}"
                }
            }
        }
        ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
