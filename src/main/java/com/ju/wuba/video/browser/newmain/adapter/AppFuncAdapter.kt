/*
 * Shows a list of function entries, each drawn with a layout chosen by its layoutType.
 * getItemViewType returns a layout resource id, and onCreateViewHolder inflates that id directly,
 * so view type and layout are the same value. onBindViewHolder branches on layoutType again. Plain
 * entries bind their own name, icon and colors. Combo entries bind the first and last of their
 * subFunctions into two halves, each with its own click handler. The click actions receive the
 * adapter itself, whose clickListener stays null until setOnClickListener is called.
 */
package com.ju.wuba.video.browser.newmain.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.ui.view.GradientImageView
import listener.ItemClickAction
import listener.SubFunctionClickAction
import app.privacy.MainFunctionBean
import app.ui.OnItemClickListener

class AppFuncAdapter(val data: List<MainFunctionBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Set only through setOnClickListener. Being internal, it can be read by other classes in the
     * module, such as the click actions that receive this adapter.
     */
    internal var clickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Maps layoutType to a layout id, for example 5 gives item_app_function_34_combo and 26 gives
     * item_app_function_13_alien. Any unlisted value, including 1, falls back to
     * item_app_function_26.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position].layoutType) {
            0 -> FUNC_VIEW_TYPE_22
            2 -> FUNC_VIEW_TYPE_23
            3 -> FUNC_VIEW_TYPE_16
            4 -> FUNC_VIEW_TYPE_34
            5 -> FUNC_VIEW_TYPE_34_COMBO
            6 -> FUC_VIEW_TYPE_33
            7 -> FUC_VIEW_TYPE_33_SPECIAL
            13 -> FUNC_VIEW_TYPE_23_SPECIAL
            20 -> FUNC_VIEW_TYPE_13
            21 -> FUNC_VIEW_TYPE_13_COMBO
            25 -> FUNC_VIEW_TYPE_13_SPECIAL_COMBO
            26 -> FUNC_VIEW_TYPE_13_ALIEN
            else -> FUNC_VIEW_TYPE_26
        }
    }

    /**
     * Turning off clipping lets item views draw outside their own bounds and into the list's
     * padding.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerView.clipChildren = false
        recyclerView.clipToPadding = false
    }

    /**
     * Every view lookup is guarded by "?: return". If a layout lacks an expected view, the rest of
     * that item's binding is skipped silently, including its click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mainFunction = data[position]

        if (holder is WidgetViewHolder) {

            //这几种布局需要单独设置背景图
            if (mainFunction.layoutType == 6 || mainFunction.layoutType == 7 || mainFunction.layoutType == 26) {
                (holder.itemView.findViewById<AppCompatImageView>(R.id.iv_bg) ?: return).run {
                    // Types 6, 7 and 26 first get a full background image from funcImgBg. They
                    // then go through the default branch below, because the when has no case for
                    // them.
                    setImageResource(mainFunction.funcImgBg)
                }
            }

            when (mainFunction.layoutType) {
                // The plain 1×3 tile uses funcImgBg as the container background instead of a color
                // gradient. Its click action gets the holder and the index 0.
                20 -> {
                    //有一个节点是1*3布局
                    val flContainer = holder.itemView.findViewById<FrameLayout>(R.id.fl_container) ?: return
                    val ivIcon = holder.itemView.findViewById<AppCompatImageView>(R.id.iv_icon) ?: return
                    val tvFunctionName =
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_function_name) ?: return

                    tvFunctionName.text = mainFunction.functionName

                    flContainer.setBackgroundResource(mainFunction.funcImgBg)

                    ivIcon.setImageResource(mainFunction.funcIconRes)

                    holder.itemView.setOnClickListener(
                        ItemClickAction(
                            this@AppFuncAdapter,
                            holder,
                            mainFunction,
                            0
                        )
                    )
                }

                // Types 21 and 25 share one binding: the first subfunction fills the top half and
                // the last fills the bottom. With a single subfunction both halves show the same
                // entry, and an empty list makes first() throw NoSuchElementException.
                21, 25 -> {
                    mainFunction.subFunctions.run {
                        val first = first()
                        val last = last()

                        val ivIcon = holder.itemView.findViewById<AppCompatImageView>(R.id.iv_icon) ?: return
                        val tvFunctionName =
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_function_name) ?: return
                        ivIcon.setImageResource(first.funcIconRes)
                        tvFunctionName.text = first.functionName

                        val ivIcon2 = holder.itemView.findViewById<AppCompatImageView>(R.id.iv_icon2) ?: return
                        val tvFunctionName2 =
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_function_name2) ?: return
                        ivIcon2.setImageResource(last.funcIconRes)
                        tvFunctionName2.text = last.functionName

                        val clTop = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_top) ?: return
                        val clBottom = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_bottom) ?: return

                        // Combo halves pass the adapter position rather than the holder, plus
                        // indices 0 and 1 to tell top from bottom.
                        clTop.setOnClickListener(
                            SubFunctionClickAction(
                                this@AppFuncAdapter,
                                position,
                                first,
                                0
                            )
                        )

                        clBottom.setOnClickListener(
                            SubFunctionClickAction(
                                this@AppFuncAdapter,
                                position,
                                last,
                                1
                            )
                        )
                    }
                }

                // Two stacked layers, each with its own name, icon, optional text color and a
                // two-stop gradient. first() throws on an empty list, so subFunctions and each
                // layer's backgroundColors need at least one element.
                5 -> {
                    //有一个节点是3*4布局

                    mainFunction.subFunctions.run {

                        val ivIconLayer1 =
                            holder.itemView.findViewById<GradientImageView>(R.id.iv_icon_layer1) ?: return
                        val tvFunctionNameLayer1 =
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_function_name_layer1) ?: return
                        val ivIcon1 = holder.itemView.findViewById<AppCompatImageView>(R.id.iv_icon) ?: return
                        val clTop = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_top_layer1) ?: return
                        val clBottom = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_bottom) ?: return
                        val ivIconLayer2 =
                            holder.itemView.findViewById<GradientImageView>(R.id.iv_icon_layer2) ?: return
                        val tvFunctionNameLayer2 =
                            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_function_name_layer2) ?: return
                        val ivIcon2 = holder.itemView.findViewById<AppCompatImageView>(R.id.iv_icon2) ?: return

                        val layer1 = first()
                        val layer2 = last()

                        tvFunctionNameLayer1.text = layer1.functionName
                        ivIcon1.setImageResource(layer1.funcIconRes)
                        // The text color is only overridden when a non-blank string is given.
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse.
                        if (layer1.funcTextColor.isNotBlank()) {
                            tvFunctionNameLayer1.setTextColor(
                                Color.parseColor(
                                    layer1.funcTextColor
                                )
                            )
                        }
                        // The gradient takes the first and last colors of the list. A one-element
                        // list such as ["#FF0000"] gives both stops the same color, and middle
                        // entries are ignored.
                        ivIconLayer1.setColorArray(
                            intArrayOf(
                                Color.parseColor(
                                    layer1.backgroundColors.first()
                                ),

                                Color.parseColor(
                                    layer1.backgroundColors.last()
                                ),
                            )
                        )

                        tvFunctionNameLayer2.text = layer2.functionName
                        ivIcon2.setImageResource(layer2.funcIconRes)
                        if (layer2.funcTextColor.isNotBlank()) {
                            tvFunctionNameLayer2.setTextColor(
                                Color.parseColor(
                                    layer2.funcTextColor
                                )
                            )
                        }

                        ivIconLayer2.setColorArray(
                            intArrayOf(
                                Color.parseColor(
                                    layer2.backgroundColors.first()
                                ),

                                Color.parseColor(
                                    layer2.backgroundColors.last()
                                ),
                            )
                        )

                        // Indices 2 and 3 keep this combo's two halves apart from the 0 and 1 used
                        // by types 21 and 25.
                        clTop.setOnClickListener(
                            SubFunctionClickAction(
                                this@AppFuncAdapter,
                                position,
                                layer1,
                                2
                            )
                        )

                        clBottom.setOnClickListener(
                            SubFunctionClickAction(
                                this@AppFuncAdapter,
                                position,
                                layer2,
                                3
                            )
                        )
                    }
                }

                else -> {
                    // Every type not handled above is bound here: 0, 1, 2, 3, 4, 6, 7, 13, 26 and
                    // any unknown value. These all use a single function with its own name, icon
                    // and colors.
                    val ivIconBg =
                        holder.itemView.findViewById<GradientImageView>(R.id.iv_icon_layer1) ?: return
                    val tvFunctionName =
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_function_name_layer1) ?: return
                    val ivIcon = holder.itemView.findViewById<AppCompatImageView>(R.id.iv_icon) ?: return

                    tvFunctionName.text = mainFunction.functionName
                    ivIcon.setImageResource(mainFunction.funcIconRes)
                    if (mainFunction.funcTextColor.isNotBlank()) {
                        tvFunctionName.setTextColor(
                            Color.parseColor(
                                mainFunction.funcTextColor
                            )
                        )
                    }

                    // Here the gradient is only set when colors exist, so an empty
                    // backgroundColors list leaves the view's previous or layout-defined gradient
                    // in place.
                    if (mainFunction.backgroundColors.isNotEmpty()) {
                        ivIconBg.setColorArray(
                            intArrayOf(
                                Color.parseColor(
                                    mainFunction.backgroundColors.first()
                                ),

                                Color.parseColor(
                                    mainFunction.backgroundColors.last()
                                ),
                            )
                        )
                    }

                    // Only type 1 fills a description. A missing tv_function_desc is tolerated
                    // here without aborting the bind, unlike the guarded lookups.
                    if (mainFunction.layoutType == 1) {
                        //类型1的布局带有描述
                        holder.itemView.findViewById<AppCompatTextView>(
                            R.id.tv_function_desc
                        ).run {
                            if (this != null) {
                                text = mainFunction.funcDesc
                            }
                        }
                    }

                    // Single-function tiles pass index 1, where the type 20 tile passes 0.
                    holder.itemView.setOnClickListener(
                        ItemClickAction(
                            this@AppFuncAdapter,
                            holder,
                            mainFunction,
                            1
                        )
                    )
                }
            }
        }
    }

    /**
     * viewType is already a layout resource id, so it is inflated as is. The cast requires each
     * layout's root to be a ViewGroup, or it throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val contentView = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return WidgetViewHolder(contentView as ViewGroup)
    }

    /**
     * Replaces any earlier listener. Passing null clears it.
     */
    fun setOnClickListener(listener: OnItemClickListener?) {
        clickListener = listener
    }

    /**
     * ViewType直接使用布局文件的id，onCreateViewHolder根据它加载对应的布局
     */
    companion object {

        /**
         * Each constant is a distinct layout id, so RecyclerView never hands a holder built from
         * one layout to an item of another.
         */
        val FUNC_VIEW_TYPE_16 = R.layout.item_app_function_16
        val FUNC_VIEW_TYPE_22 = R.layout.item_app_function_22
        val FUNC_VIEW_TYPE_23 = R.layout.item_app_function_23
        val FUNC_VIEW_TYPE_23_SPECIAL = R.layout.item_app_function_23_special
        val FUNC_VIEW_TYPE_26 = R.layout.item_app_function_26
        val FUNC_VIEW_TYPE_34 = R.layout.item_app_function_34
        val FUNC_VIEW_TYPE_34_COMBO = R.layout.item_app_function_34_combo
        val FUC_VIEW_TYPE_33 = R.layout.item_app_function_33
        val FUC_VIEW_TYPE_33_SPECIAL = R.layout.item_app_function_33_special

        val FUNC_VIEW_TYPE_13 = R.layout.item_app_function_13

        val FUNC_VIEW_TYPE_13_COMBO = R.layout.item_app_function_13_combo

        val FUNC_VIEW_TYPE_13_SPECIAL_COMBO = R.layout.item_app_function_13_special_combo

        val FUNC_VIEW_TYPE_13_ALIEN = R.layout.item_app_function_13_alien
    }

    /**
     * Keeps no view references. Each bind looks its views up again with findViewById.
     */
    class WidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
