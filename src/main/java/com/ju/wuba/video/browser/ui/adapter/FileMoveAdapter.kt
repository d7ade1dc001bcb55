/*
 * Lists the folders a file can be moved to, each with its display name and added date. selectItem
 * keeps the chosen row in checkPosition, flips the checked flag on the old and new items and
 * redraws both rows; onBindViewHolder draws the check mark from checkPosition, not from the item's
 * flag. checkItem reads the chosen folder back.
 */
package com.ju.wuba.video.browser.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.databinding.ItemMoveFileBinding
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The folders a move can go to, one row each; at most one row is chosen as the target, shown by
 * its check mark.
 */
class FileMoveAdapter : BaseQuickAdapter<PrivacyMedia, FileMoveAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMoveFileBinding) : RecyclerView.ViewHolder(binding.root)

    /** The row chosen as the target; null while none is (the main folder row is chosen instead). */
    var checkPosition: Int? = null

    /** The row chosen before, redrawn when the choice moves. */
    var lastPosition: Int = 0

    /** The folder chosen as the target, null while none is. */
    val checkItem: PrivacyMedia?
        get() = checkPosition?.let { getItem(it) }

    val currentList: List<PrivacyMedia>
        get() = items

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Chooses the folder at [position] as the target: it is checked and the one chosen before is
     * unchecked.
     */
    fun selectItem(position: Int) {
        // Choosing row 2 then row 5 sets lastPosition to 2, unchecks item 2, checks item 5 and
        // redraws rows 2 and 5. On the first choice lastPosition keeps its start value 0, so row 0
        // is redrawn too; re-choosing the same row keeps it checked.
        checkPosition?.let { previous ->
            lastPosition = previous
            if (previous != position) getItem(previous)?.checked = false
        }
        getItem(position)?.checked = true
        checkPosition = position
        notifyItemChanged(lastPosition)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMoveFileBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: PrivacyMedia?) {
        item ?: return
        // A blank modified name falls back to the file's own name.
        holder.binding.tvName.text = item.modifiedName.ifBlank { item.name }
        // addDate is in seconds.
        holder.binding.tvDate.text = dateFormat.format(Date(item.addDate * 1000))
        holder.binding.ivChecked.isSelected = position == checkPosition
        // The radio group belongs to the main folder row of the dialog only.
        holder.binding.rgSelf.visibility = View.GONE
    }
}
