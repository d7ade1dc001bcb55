/*
 * Holds the name of the chosen icon and draws each icon's picture and name, showing both selection
 * marks only on the icon whose app name matches. Choosing goes through setSelectIcon, which
 * redraws every cell because the cell chosen before is not tracked.
 */
package com.ju.wuba.video.browser.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.bean.AppIconBean
import com.ju.wuba.video.browser.databinding.ItemAppIconBinding
import com.ju.wuba.video.browser.ui.adapter.ChooseAppIconAdapter.IconViewHolder

/**
 * The launcher icons to choose from, in a grid: each shows its picture and name, and the chosen
 * one (by app name) is marked. Nothing is chosen until setSelectIcon is called.
 */
class ChooseAppIconAdapter : BaseQuickAdapter<AppIconBean, IconViewHolder>() {

    class IconViewHolder(val binding: ItemAppIconBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    /**
     * Selection is by app name, so two icons sharing a name would both be marked.
     */
    private var selectedName: String? = null

    /** The app name of the chosen icon, or null while none is chosen. */
    val selectIcon: String?
        get() = selectedName

    fun setSelectIcon(appName: String) {
        // Choosing the same name again redraws nothing.
        if (selectedName == appName) return
        selectedName = appName
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): IconViewHolder {
        return IconViewHolder(ItemAppIconBinding.inflate(android.view.LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int, item: AppIconBean?) {
        if (item == null) return
        holder.binding.ivIcon.setImageResource(item.appIcon)
        holder.binding.tvAppName.text = item.appName
        val selected = item.appName == selectedName
        holder.binding.ivChecked.visibility = if (selected) View.VISIBLE else View.GONE
        // The selected frame is INVISIBLE when off, keeping its space, while the check mark is
        // GONE.
        holder.binding.ivSelected.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
