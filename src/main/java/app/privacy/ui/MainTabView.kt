/*
 * A tab item view that inflates its own layout and, when XML attributes are present, applies the
 * tab name, icon, text size and initial selected flag from them. Every constructor stores the
 * context and runs the same binding step, so the lateinit binding is set before any public call.
 * After that, select() restyles the icon, label and pill together, and setName() changes only the
 * label.
 */
package app.privacy.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.datastore.Logger2
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.TabMainBinding

class MainTabView : LinearLayout {
    lateinit var binding: TabMainBinding
    /**
     * Last value passed to select(); it decides every colour, alpha, background and elevation
     * choice made there.
     */
    private var selected:Boolean = false
    /**
     * Context given to the constructor, used for the colour and drawable lookups in select().
     */
    private val mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
        bindAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        bindAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        mContext = context
        bindAttributes(attrs)
    }

    private fun bindAttributes(attrs: AttributeSet?) {
        // Inflated with attachToParent false and then added by hand, so the tab layout becomes a
        // single child of this LinearLayout.
        val bind = TabMainBinding.inflate(LayoutInflater.from(context), this, false)
        addView(bind.root)
        // select() reads the binding, so it has to be set before the attributes are applied
        binding = bind
        // With no attributes (the code-only constructor), the tab keeps the layout's defaults
        // until select() or setName() is called.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MainTabView)
            val name = typedArray.getString(R.styleable.MainTabView_tab_name)
            // Falls back to 0 when tab_icon is not set in XML.
            val iconRes = typedArray.getResourceId(R.styleable.MainTabView_tab_icon, 0)
            val isSelect = typedArray.getBoolean(R.styleable.MainTabView_tab_selected, false)
            // getDimension returns pixels, which is why the size is applied with COMPLEX_UNIT_PX
            // below; the 10f fallback is therefore also 10 px, not 10 sp.
            val textSize = typedArray.getDimension(
                R.styleable.MainTabView_tab_text_size,
                10f
            )
            Logger2.debug(TAG, "name=$name,icon=$iconRes")
            // Recycled only after all four values are read; the TypedArray must not be touched
            // afterwards.
            typedArray.recycle()

            bind.ivTab.setImageResource(iconRes)
            bind.tvTab.text = name
            bind.tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            select(isSelect)
        }
    }

    /**
     * selectedColor is an optional colour string for Color.parseColor, such as "#FF5722"; a blank
     * value falls back to R.color.primary, and a non-blank string parseColor cannot read throws.
     * Selected tabs get the primary tint and text colour, full alpha, the bg_tab_selected pill and
     * 6 dp elevation (6 * density px, so 18 px at density 3). Unselected tabs get tab_inactive,
     * alpha 0.84, no pill background and no elevation.
     */
    fun select(select: Boolean, selectedColor:String= "") {
        this.selected = select
        val primary =
            if (selectedColor.isNotBlank()) Color.parseColor(selectedColor) else ContextCompat.getColor(
                mContext,
                R.color.primary
            )
        val inactive = ContextCompat.getColor(mContext, R.color.tab_inactive)
        binding.ivTab.isSelected = selected
        ImageViewCompat.setImageTintList(
            binding.ivTab,
            ColorStateList.valueOf(if (selected) primary else inactive)
        )
        binding.tvTab.setTextColor(if (selected) primary else inactive)
        binding.tvTab.alpha = if (selected) 1f else 0.84f
        binding.tabPill.background = if (selected) {
            ContextCompat.getDrawable(mContext, R.drawable.bg_tab_selected)
        } else {
           null
        }
        binding.tabPill.elevation = if (selected) 6f * resources.displayMetrics.density else 0f
    }

    /**
     * Replaces only the label text; colours and selection state stay as they are.
     */
    fun setName(name: String) {
        binding.tvTab.text = name
    }

    companion object {
        private const val TAG = "MainTab"
    }
}
