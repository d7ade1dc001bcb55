/*
 * Turns a list of MainFunctionBean items into RecyclerView rows, picking a layout for each item
 * from its layoutType and filling it with names, descriptions, icons, background images, text
 * colors and two-color gradients. getItemViewType maps each layoutType to a layout resource id,
 * and onCreateViewHolder inflates that id directly, so the view type and the layout are the same
 * number. onBindViewHolder then takes one of four paths: a three-cell grid for 16, a three-cell
 * grid for 12, 19 and 27, a two-cell combo for 5, and a single-function tile for every other
 * value. Taps go to FunctionClickListener or ConfirmClickListener, which are built with this
 * adapter, so they can reach the optional clickListener stored by setOnClickListener.
 */
package com.ju.wuba.video.browser.newmain.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.privacy.MainFunctionBean
import app.ui.OnItemClickListener
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.ui.view.GradientImageView
import listener.FunctionClickListener
import action.ConfirmClickListener

/**
 * getItemCount and every bind read data by position with no copy, so the list and the adapter's
 * notify calls must change together. Removing items without notifying lets a stale position index
 * past the end of the list.
 */
class MainTopFuncAdapter(val data: MutableList<MainFunctionBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnClickListener stores a listener; internal, so other code in the same module,
     * including the click listener classes handed this adapter, can read it.
     */
    internal var clickListener: OnItemClickListener? = null
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each known layoutType maps to its own layout, so rows of different types never share
     * recycled holders. Values with no branch (1, 20, 21, 25, 26, negatives, anything above 27)
     * fall to FUNC_VIEW_TYPE_26. For example, layoutType 1 gives item_widget_privacy_1626, and
     * layoutType 27 gives item_widget_privacy_1656.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position].layoutType) {
            0 -> {
                FUNC_VIEW_TYPE_22
            }
            3 -> {
                FUNC_VIEW_TYPE_16
            }
            2 -> {
                FUNC_VIEW_TYPE_23
            }
            4 -> {
                FUNC_VIEW_TYPE_34
            }
            6 -> {
                FUC_VIEW_TYPE_33
            }
            8 -> {
                FUC_VIEW_TYPE_31
            }
            5 -> {
                FUNC_VIEW_TYPE_34_COMBO
            }
            7 -> {
                FUC_VIEW_TYPE_33_SPECIAL
            }
            9 -> {
                FUC_VIEW_TYPE_34_SPECIAL
            }
            10 -> {
                FUNC_VIEW_TYPE_22_SPECIAL
            }
            11 -> {
                FUC_VIEW_TYPE_31_SPECIAL
            }
            12 -> {
                FUNC_VIEW_TYPE_34_COMBO_TWO
            }
            13 -> {
                FUNC_VIEW_TYPE_23_SPECIAL
            }
            14 -> {
                FUC_VIEW_TYPE_35_SPECIAL
            }
            15 -> {
                FUNC_VIEW_TYPE_36_SPECIAL
            }
            16 -> {
                FUNC_VIEW_TYPE_36_COMBO
            }
            17 -> {
                FUNC_VIEW_TYPE_32
            }
            18 ->
                FUNC_VIEW_NEW_TYPE_33
            19 -> {
                FUNC_VIEW_TYPE_34_COMBO_THREE
            }
            22 -> {
                FUNC_VIEW_NEW_TYPE_33_TWO
            }
            23 ->{
                FUNC_VIEW_NEW_TYPE_23_NORMAL
            }
            24->{
                FUNC_VIEW_NEW_TYPE_23_ALIEN
            }
            27->{
                FUNC_VIEW_TYPE_34_COMBO_THREE_SPECIAL
            }
            else -> {
                FUNC_VIEW_TYPE_26
            }
        }
    }


    /**
     * Turns off clipping on the RecyclerView itself, so item content that reaches past a child's
     * bounds or into the padding is drawn instead of cut off. The change is not undone when the
     * adapter is detached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.clipChildren = false
        recyclerView.clipToPadding = false
    }

    /**
     * Binds only WidgetViewHolder, which is the only type onCreateViewHolder returns. Every view
     * lookup ending in ?: return stops the bind at the first missing id, so views set before that
     * point are updated and later ones, click listeners included, keep whatever an earlier bind
     * left on the recycled holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is WidgetViewHolder) {
            // Needs subFunctions with at least three entries. A null list makes func1 null and the
            // first !! throws, and a shorter list makes get throw IndexOutOfBoundsException. Only
            // the first cell here also gets a description.
            if (item.layoutType == 16) {
                val subFunctions = item.subFunctions
                val func1 = subFunctions?.get(0)
                val func2 = subFunctions?.get(1)
                val func3 = subFunctions?.get(2)
                val flFun1 =
                    holder.itemView.findViewById<GradientImageView>(R.id.fl_widget_privacy_36_22_1) ?: return
                val tvName1 =
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_36_22_1)
                        ?: return
                val tvDesc1 =
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_36_22_desc_1)
                        ?: return
                val imgFunc1 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_1)
                        ?: return
                val imgBgFunc1 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_bg_1)
                        ?: return
                // The background image, name and icon are always written. Text color and gradient
                // are written only when present, so without them the views keep their earlier
                // state.
                imgBgFunc1.setImageResource(func1!!.funcImgBg)
                tvName1.text = func1!!.functionName
                tvDesc1.text = func1!!.funcDesc
                imgFunc1.setImageResource(func1!!.funcIconRes)
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on any other non-blank text. Null or blank leaves the
                // current color.
                if (!func1!!.funcTextColor.isNullOrBlank()) {
                    tvName1.setTextColor(
                        Color.parseColor(
                            func1!!.funcTextColor
                        )
                    )
                }

                // The gradient uses only the first and last entries.
                // ["#111111","#222222","#333333"] becomes #111111 to #333333, and a one-entry list
                // passes the same color twice, giving a flat fill.
                if (func1!!.backgroundColors.isNotEmpty()) {
                    flFun1.setColorArray(
                        intArrayOf(
                            Color.parseColor(func1!!.backgroundColors.first()),
                            Color.parseColor(func1!!.backgroundColors.last())
                        )
                    )
                }
                // The second cell reads the same fields as the first except funcDesc, which this
                // layout path never binds.
                val flFun2 =
                    holder.itemView.findViewById<GradientImageView>(R.id.fl_widget_privacy_36_22_2) ?: return
                val tvName2 =
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_36_22_2)
                        ?: return
                val imgFunc2 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_2)
                        ?: return
                val imgBgFunc2 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_bg_2)
                        ?: return
                imgBgFunc2.setImageResource(func2!!.funcImgBg)
                tvName2.text = func2!!.functionName
                imgFunc2.setImageResource(func2!!.funcIconRes)

                if (!func2!!.funcTextColor.isNullOrBlank())
                    tvName2.setTextColor(
                        Color.parseColor(
                            func2!!.funcTextColor
                        )
                    )
                if (func2!!.backgroundColors.isNotEmpty()) {
                    flFun2.setColorArray(
                        intArrayOf(
                            Color.parseColor(func2!!.backgroundColors.first()),
                            Color.parseColor(func2!!.backgroundColors.last())
                        )
                    )
                }



                // The third cell is filled the same way as the second, from subFunctions index 2.
                val flFun3 =
                    holder.itemView.findViewById<GradientImageView>(R.id.fl_widget_privacy_36_22_3) ?: return
                val tvName3 =
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_36_22_3)
                        ?: return
                val imgFunc3 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_3)
                        ?: return
                val imgBgFunc3 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_bg_3)
                        ?: return
                imgBgFunc3.setImageResource(func3!!.funcImgBg)

                tvName3.text = func3!!.functionName

                imgFunc3.setImageResource(func3!!.funcIconRes)
                if (!func3!!.funcTextColor.isNullOrBlank())
                    tvName3.setTextColor(
                        Color.parseColor(
                            func3!!.funcTextColor
                        )
                    )
                if (func3!!.backgroundColors.isNotEmpty()) {
                    flFun3.setColorArray(
                        intArrayOf(
                            Color.parseColor(func3!!.backgroundColors.first()),
                            Color.parseColor(func3!!.backgroundColors.last())
                        )
                    )
                }
                // The tap targets use the 33 container ids while the content uses the 36_22 ids,
                // so the type 16 layout must hold both id sets or the bind stops before any
                // listener is attached.
                val clWidget1 =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cl_widget_privacy_33_1)
                        ?: return
                val clWidget2 =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cl_widget_privacy_33_2)
                        ?: return
                val clWidget3 =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cl_widget_privacy_33_3)
                        ?: return
                // The last argument (0, 1, 2) tells the listener which cell was tapped. position
                // is the adapter position at bind time, not looked up again on click.
                clWidget1.setOnClickListener(FunctionClickListener(this, position, func1!!, 0))
                clWidget2.setOnClickListener(FunctionClickListener(this, position, func2!!, 1))
                clWidget3.setOnClickListener(FunctionClickListener(this, position, func3!!, 2))
            } else if (item.layoutType == 12 || item.layoutType == 19 || item.layoutType == 27) {
                val subFunctions = item.subFunctions
                val func1 = subFunctions?.get(0)
                val func2 = subFunctions?.get(1)
                val func3 = subFunctions?.get(2)
                val flFun1 =
                    holder.itemView.findViewById<GradientImageView>(R.id.fl_widget_privacy_36_22_1) ?: return
                val tvName1 =
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_36_22_1)
                        ?: return
                val imgFunc1 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_1)
                        ?: return
                val imgBgFunc1 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_bg_1)
                        ?: return
                // The description is bound for the first cell only, as in the type 16 path.
                val tvDesc =
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_36_22_desc_1)
                        ?: return
                imgBgFunc1.setImageResource(func1!!.funcImgBg)
                tvName1.text = func1!!.functionName
                tvDesc.text = func1!!.funcDesc
                imgFunc1.setImageResource(func1!!.funcIconRes)
                if (!func1!!.funcTextColor.isNullOrBlank())
                    tvName1.setTextColor(
                        Color.parseColor(
                            func1!!.funcTextColor
                        )
                    )
                if (func1!!.backgroundColors.isNotEmpty()) {
                    flFun1.setColorArray(
                        intArrayOf(
                            Color.parseColor(func1!!.backgroundColors.first()),
                            Color.parseColor(func1!!.backgroundColors.last())
                        )
                    )
                }
                // flFun2 and tvName2 come from the 33-numbered ids here, unlike the 36_22 ids used
                // for the same roles in the type 16 branch.
                val flFun2 =
                    holder.itemView.findViewById<GradientImageView>(R.id.fl_widget_privacy_33_2) ?: return
                val tvName2 =
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_33_2)
                        ?: return
                val imgFunc2 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_2)
                        ?: return
                val imgBgFunc2 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_bg_2)
                        ?: return
                imgBgFunc2.setImageResource(func2!!.funcImgBg)
                tvName2.text = func2!!.functionName
                imgFunc2.setImageResource(func2!!.funcIconRes)
                if (!func2!!.funcTextColor.isNullOrBlank())
                    tvName2.setTextColor(
                        Color.parseColor(
                            func2!!.funcTextColor
                        )
                    )
                if (func2!!.backgroundColors.isNotEmpty()) {
                    flFun2.setColorArray(
                        intArrayOf(
                            Color.parseColor(func2!!.backgroundColors.first()),
                            Color.parseColor(func2!!.backgroundColors.last())
                        )
                    )
                }
                // The third cell follows the second: frame and name from the 33 ids, icon and
                // background from the 36_22 ids.
                val flFun3 =
                    holder.itemView.findViewById<GradientImageView>(R.id.fl_widget_privacy_33_3) ?: return
                val tvName3 =
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_33_3)
                        ?: return
                val imgFunc3 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_3)
                        ?: return
                val imgBgFunc3 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_bg_3)
                        ?: return
                imgBgFunc3.setImageResource(func3!!.funcImgBg)
                tvName3.text = func3!!.functionName
                imgFunc3.setImageResource(func3!!.funcIconRes)
                if (!func3!!.funcTextColor.isNullOrBlank())
                    tvName3.setTextColor(
                        Color.parseColor(
                            func3!!.funcTextColor
                        )
                    )
                if (func3!!.backgroundColors.isNotEmpty()) {
                    flFun3.setColorArray(
                        intArrayOf(
                            Color.parseColor(func3!!.backgroundColors.first()),
                            Color.parseColor(func3!!.backgroundColors.last())
                        )
                    )
                }
                val clWidget1 =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cl_widget_privacy_33_1)
                        ?: return
                val cliWdget2 =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cl_widget_privacy_33_2)
                        ?: return
                val clWidget3 =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cl_widget_privacy_33_3)
                        ?: return
                // Cell indexes 3 to 5 let the listener tell these grids apart from type 16 cells,
                // even though both read subFunctions indexes 0 to 2.
                clWidget1.setOnClickListener(FunctionClickListener(this, position, func1!!, 3))
                cliWdget2.setOnClickListener(FunctionClickListener(this, position, func2!!, 4))
                clWidget3.setOnClickListener(FunctionClickListener(this, position, func3!!, 5))
            } else if (item.layoutType == 5) {
                val flFun1 =
                    holder.itemView.findViewById<GradientImageView>(R.id.fl_widget_privacy_36_22_1) ?: return
                val tvName1 =
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_36_22_1) ?: return
                val imgFunc1 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_1) ?: return
                val clWidget1 =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cl_widget_privacy_33_1)
                        ?: return
                val clWidget2 =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cl_widget_privacy_33_2)
                        ?: return
                val flFun2 =
                    holder.itemView.findViewById<GradientImageView>(R.id.fl_widget_privacy_36_22_2) ?: return
                val tvName2 =
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_36_22_2) ?: return
                val imgFunc2 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_2) ?: return
                val subFunctions = item.subFunctions
                val func1 = subFunctions?.first()
                val func7 = subFunctions?.last()
                tvName1.text = func1!!.functionName

                imgFunc1.setImageResource(func1!!.funcIconRes)
                if (!func1!!.funcTextColor.isNullOrBlank())
                    tvName1.setTextColor(
                        Color.parseColor(
                            func1!!.funcTextColor
                        )
                    )
                // Unlike the other paths, the gradient is set without an isNotEmpty check, so an
                // empty backgroundColors makes first() throw NoSuchElementException.
                flFun1.setColorArray(
                    intArrayOf(
                        Color.parseColor(func1!!.backgroundColors.first()),
                        Color.parseColor(func1!!.backgroundColors.last())
                    )
                )
                tvName2.text = func7!!.functionName
                imgFunc2.setImageResource(func7!!.funcIconRes)
                if (!func7!!.funcTextColor.isNullOrBlank())
                    tvName2.setTextColor(
                        Color.parseColor(
                            func7!!.funcTextColor
                        )
                    )
                // The second cell's gradient comes from the last function and has the same
                // empty-list rule as the first cell.
                flFun2.setColorArray(
                    intArrayOf(
                        Color.parseColor(func7!!.backgroundColors.first()),
                        Color.parseColor(func7!!.backgroundColors.last())
                    )
                )
                // Indexes 6 and 7 identify the two combo cells. func7 is the last subFunction,
                // whatever the list's length.
                clWidget1.setOnClickListener(FunctionClickListener(this, position, func1!!, 6))
                clWidget2.setOnClickListener(FunctionClickListener(this, position, func7!!, 7))
            } else {
                val imgBgFunc1 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_bg_1)
                        ?: return
                // The background image is set before the other lookups, so it is updated even when
                // a later view is missing and the bind returns early.
                imgBgFunc1.setImageResource(item.funcImgBg)
                val flFun1 =
                    holder.itemView.findViewById<GradientImageView>(R.id.fl_widget_privacy_36_22_1) ?: return
                val tvName1 =
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_36_22_1)
                        ?: return
                val imgFunc1 =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_widget_privacy_36_22_1)
                        ?: return
                tvName1.text = item.functionName
                imgFunc1.setImageResource(item.funcIconRes)
                if (!item.funcTextColor.isNullOrBlank())
                    tvName1.setTextColor(
                        Color.parseColor(
                            item.funcTextColor
                        )
                    )
                if (item.backgroundColors.isNotEmpty()) {
                    flFun1.setColorArray(
                        intArrayOf(
                            Color.parseColor(item.backgroundColors.first()),
                            Color.parseColor(item.backgroundColors.last())
                        )
                    )
                }
                // Only these nine types get a description (1, 7, 9, 14, 15, 17, 18, 22, 24). Types
                // such as 0 or 23 leave the description view as it was, even if their layout has
                // one. A missing description view is skipped here instead of ending the bind.
                if (item.layoutType == 1 || item.layoutType ==9 || item.layoutType == 14 || item.layoutType == 7 || item.layoutType==15 || item.layoutType == 18 || item.layoutType == 17 || item.layoutType == 22 || item.layoutType == 24) {
                    val tvDrc =
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_widget_privacy_36_22_desc_1)
                    tvDrc?.let {
                        tvDrc.text = item.funcDesc
                    }
                }
                // The whole row is the tap target. It gets the holder instead of a position, plus
                // a constant 3 that is the same for every single-function row whatever its
                // layoutType.
                holder.itemView.setOnClickListener(
                    ConfirmClickListener(
                        this,
                        holder,
                        3,
                        item
                    )
                )
            }
        }
    }

    /**
     * viewType is the layout id chosen in getItemViewType, inflated with attachToRoot false so
     * RecyclerView can attach it. The cast throws ClassCastException if a layout's root is not a
     * ViewGroup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return WidgetViewHolder(layoutInflater.inflate(viewType, parent, false) as ViewGroup)
    }

    /**
     * Holds only one listener; each call replaces the previous one.
     */
    fun setOnClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    /**
     * Caches no views, so every bind repeats the findViewById calls for the current layout.
     */
    class WidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // The layout resource of each function item doubles as its view type.
    companion object {

        /**
         * The constant names do not follow the layout numbers, for example FUNC_VIEW_TYPE_34 is
         * item_widget_privacy_1644. The table in getItemViewType is the only link between a
         * layoutType and its layout.
         */
        val FUNC_VIEW_TYPE_16 = R.layout.item_widget_privacy_1612
        val FUNC_VIEW_TYPE_22 = R.layout.item_widget_privacy_1613
        val FUNC_VIEW_TYPE_22_SPECIAL = R.layout.item_widget_privacy_1614
        val FUNC_VIEW_TYPE_23 = R.layout.item_widget_privacy_1615
        val FUNC_VIEW_TYPE_23_SPECIAL = R.layout.item_widget_privacy_1618
        val FUNC_VIEW_TYPE_26 = R.layout.item_widget_privacy_1626
        val FUC_VIEW_TYPE_31 = R.layout.item_widget_privacy_1638
        val FUC_VIEW_TYPE_31_SPECIAL = R.layout.item_widget_privacy_1639
        val FUNC_VIEW_TYPE_32 = R.layout.item_widget_privacy_1641
        val FUC_VIEW_TYPE_33 = R.layout.item_widget_privacy_1651
        val FUC_VIEW_TYPE_33_SPECIAL = R.layout.item_widget_privacy_1652
        val FUNC_VIEW_TYPE_34 = R.layout.item_widget_privacy_1644
        /**
         * Layout for layoutType 5. It must hold the two 36_22 cells and the 33_1 and 33_2
         * containers that the combo bind looks up.
         */
        val FUNC_VIEW_TYPE_34_COMBO = R.layout.item_widget_privacy_1645
        val FUNC_VIEW_TYPE_34_COMBO_TWO = R.layout.item_widget_privacy_1649
        val FUNC_VIEW_TYPE_34_COMBO_THREE = R.layout.item_widget_privacy_1655
        /**
         * Layout for layoutType 27. It is bound by the same three-cell path as 12 and 19, so it
         * needs the same mix of 33 and 36_22 ids.
         */
        val FUNC_VIEW_TYPE_34_COMBO_THREE_SPECIAL = R.layout.item_widget_privacy_1656
        val FUC_VIEW_TYPE_34_SPECIAL = R.layout.item_widget_privacy_1650
        val FUC_VIEW_TYPE_35_SPECIAL = R.layout.item_widget_privacy_1653
        /**
         * Layout for layoutType 16, the only layout bound by the first three-cell path.
         */
        val FUNC_VIEW_TYPE_36_COMBO = R.layout.item_widget_privacy_1659
        val FUNC_VIEW_TYPE_36_SPECIAL = R.layout.item_widget_privacy_1654
        val FUNC_VIEW_NEW_TYPE_33 = R.layout.item_widget_privacy_1657
        val FUNC_VIEW_NEW_TYPE_33_TWO = R.layout.item_widget_privacy_1658
        /**
         * Layout for layoutType 23, bound as a single tile without a description.
         */
        val FUNC_VIEW_NEW_TYPE_23_NORMAL = R.layout.item_widget_privacy_1619
        /**
         * Layout for layoutType 24, bound as a single tile that also gets funcDesc when the layout
         * has the description view.
         */
        val FUNC_VIEW_NEW_TYPE_23_ALIEN = R.layout.item_widget_privacy_1623
    }
}
