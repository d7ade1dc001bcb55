/*
 * Bottom-sheet dialog that lists feedback types, loads them through a view model it builds itself,
 * and reports the name and id of a tapped type to typeClickListener. init shows the loading
 * overlay and starts the request before it sets up the list. It then applies any preselected type
 * from the arguments. The collector hides the overlay once a result arrives and falls back to the
 * local type list when the server gives no data or fails. Both buttons only dismiss, so callers
 * must register the listener or read selectedTypeId themselves.
 */
package com.ju.wuba.video.browser.feedback.ui

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ApiResult
import app.model.FailureState
import app.model.FeedBackTypes as FeedbackTypes
import app.util3.dp
import com.ju.wuba.video.browser.databinding.DialogBottomFeedbackTypeBinding
import com.ju.wuba.video.browser.feedback.adapter.FeedBackTypeAdapter
import com.ju.wuba.video.browser.feedback.data.FeedBackTypeItem
import com.ju.wuba.video.browser.feedback.view.decoration.HorizontalDividerItemDecoration
import com.ju.wuba.video.browser.feedback.vm.FeedBackViewModel
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.base.BaseBottomSheetDialogFragment
import kotlinx.coroutines.launch

class FeedbackTypeDialog : BaseBottomSheetDialogFragment<DialogBottomFeedbackTypeBinding>() {
    internal val adapter: FeedBackTypeAdapter by lazy {
        FeedBackTypeAdapter()
    }
    /**
     * Receives the type name (empty when null) and the id on each item tap; the dialog stays open
     * afterwards.
     */
    var typeClickListener: ((String, Long) -> Unit)? = null

    /**
     * Mirrors the view model's typeId and stays 0 until the first emission.
     */
    var selectedTypeId = 0L

    companion object {
        /**
         * The type name is stored under "select_type"; passing null leaves the adapter's current
         * selection unchanged when init reads it.
         */
        fun newInstance(selectType: String? = null): FeedbackTypeDialog {
            val dialog = FeedbackTypeDialog()
            val args = Bundle()
            args.putString("select_type", selectType)
            dialog.arguments = args
            return dialog
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding?.let {
            // A new view model is built on each init call, so its state lasts only as long as this
            // dialog.
            val feedBackViewModel = FeedBackViewModel((requireContext().applicationContext as Application))
            it.flLoading.visible()
            feedBackViewModel.getFeedbackTypeList()
            it.rvTypeList.apply {
                setPadding(16.dp.toInt(), 0, 16.dp.toInt(), 0)
                (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.VERTICAL
                adapter = this@FeedbackTypeDialog.adapter
                // Adds 12dp of transparent spacing between rows.
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(context).size(12F.dp.toInt()).colorResId(android.R.color.transparent).build(),
                )
            }
            arguments?.let { arg ->
                arg.getString("select_type")?.let { it1 -> adapter.selectType = it1 }
            }

            adapter.setOnItemClickListener { _, _, position ->
                adapter.getItem(position)?.let { item ->
                    typeClickListener?.invoke(
                        item.feedbackTypeName.orEmpty(),
                        item.id
                    )
                }
            }

            it.tvCancel.setOnClickListener {
                dismiss()
            }
            it.tvConfirm.setOnClickListener {
                dismiss()
            }

            // distinctUntilChanged skips repeated equal values, so the adapter is only updated
            // when the selected name actually changes.
            feedBackViewModel.selectFeedBackType.distinctUntilChanged().subscribe {
                adapter.selectType = it
            }

            feedBackViewModel.typeId.distinctUntilChanged().observe(this){
                selectedTypeId = it
            }

            lifecycleScope.launch {
                feedBackViewModel.feedbackTypeList.collect { result ->
                    when (result) {
                        is ApiResult<*> -> {
                            it.flLoading.gone()
                            // A successful call with null data still shows the bundled local list
                            // rather than an empty one.
                            if (result.data == null){
                                adapter.submitList(FeedbackTypes.getLOCAL_TYPE_LIST())
                            }else {
                                // toMutableList hands the adapter a copy of the received list.
                                adapter.submitList((result.data as List<FeedBackTypeItem>?)?.toMutableList())
                            }
                        }

                        is FailureState<*> -> {
                            it.flLoading.gone()
                            adapter.submitList(FeedbackTypes.getLOCAL_TYPE_LIST())
                        }
                        else -> {
                            // Any other emitted state also ends loading and shows the local list.
                            it.flLoading.gone()
                            adapter.submitList(FeedbackTypes.getLOCAL_TYPE_LIST())
                        }
                    }
                }
            }

        }
    }

    fun setOnFeedBackTypeListener(onTypeClick: (String, Long) -> Unit) {
        typeClickListener = onTypeClick
    }

}
