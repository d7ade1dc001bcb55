/*
 * A code-entry widget lays out a horizontal row of single-character TextView cells under one
 * invisible EditText that receives all typing. The init block reads styled attributes into fields,
 * then rebuild() clears the layout, reloads the cell backgrounds, adds the cells and then the
 * EditText, and highlights the first cell. A TextWatcher on the EditText copies its text into
 * code, fills or clears each cell and moves the focus background. It also reports complete or
 * incomplete input to the VCodeView listener. Most setters change one field and reapply it to the
 * existing cells, so tvList must already be populated when they run.
 */
package com.ju.wuba.video.browser.ui.view.passwordEdit

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ju.wuba.video.browser.R

class PasswordEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), VCodeView {
    private var listener: VCodeView.VCodeInputListener? = null
    /**
     * Created fresh by each addEditText() call; it stays null only until the first rebuild() in
     * init finishes.
     */
    internal var editText: EditText? = null
    private var codeLength: Int = 6
    private var code: String = ""
    /**
     * Holds exactly codeLength cells after addTextViews(), and highlight() and the setters index
     * into it on that basis.
     */
    private val tvList: MutableList<TextView> = mutableListOf()
    private var bgNormal: Drawable? = null
    private var bgFocus: Drawable? = null
    private var codeMargin: Int = 0
    private var tvWidth: Int = 0
    private var tvHeight: Int = 0
    private var codeTextColor: Int = 0
    private var codeTextSize: Float = 0f
    private var normalStrokeColor: Int = Color.parseColor("#1AFFFFFF")
    private var normalContentColor: Int = Color.parseColor("#FF36344C")
    private var focusStrokeColor: Int = Color.parseColor("#FF6A73EA")
    private var focusContentColor: Int = Color.parseColor("#FF20213C")
    private var bold: Boolean = false
    private var strokeSize: Int = 0
    private var number: Boolean = true
    private var showPwd: Boolean = false
    /**
     * When true, the background was supplied by the caller or by an attribute, so loadDrawables()
     * and updateDrawables() leave it untouched instead of reloading and recoloring it.
     */
    private var bgNormalSet = false
    private var bgFocusSet = false
    /**
     * When false, each cell's width is derived from tvHeight in addTextViews() instead of using
     * tvWidth.
     */
    private var tvWidthSet = false

    init {
        bgNormal = ContextCompat.getDrawable(context, R.drawable.bg_verify_code_normal)
        bgFocus = ContextCompat.getDrawable(context, R.drawable.bg_verify_code_focus)
        codeMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
        ).toInt()
        tvWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 55f, resources.displayMetrics
        ).toInt()
        tvHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 55f, resources.displayMetrics
        ).toInt()
        codeTextColor = Color.BLACK
        codeTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 33f, resources.displayMetrics
        ).toInt().toFloat()
        strokeSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics
        ).toInt()
        // The hard-coded defaults above apply first, and only attributes present in the layout
        // overwrite them.
        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PasswordEditView, defStyle, 0
        )
        val n = ta.indexCount
        for (i in 0 until n) {
            // indexCount and getIndex() yield only the attributes actually set, and each case
            // matches an index into the PasswordEditView styleable array. The fallback values
            // passed to the getters are used only when a present attribute cannot be resolved.
            when (val attr = ta.getIndex(i)) {
                0 -> {
                    bgFocus = ContextCompat.getDrawable(
                        context, ta.getResourceId(attr, R.drawable.bg_verify_code_focus)
                    )
                    bgFocusSet = true
                }
                1 -> {
                    bgNormal = ContextCompat.getDrawable(
                        context, ta.getResourceId(attr, R.drawable.bg_verify_code_normal)
                    )
                    bgNormalSet = true
                }
                2 -> {
                    codeLength = ta.getInteger(attr, 6)
                }
                3 -> {
                    codeMargin = ta.getDimensionPixelSize(
                        attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
                        ).toInt()
                    )
                }
                4 -> {
                    codeTextColor = ta.getColor(attr, Color.BLACK)
                }
                5 -> {
                    codeTextSize = ta.getDimensionPixelSize(
                        attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 33f, resources.displayMetrics
                        ).toInt()
                    ).toFloat()
                }
                6 -> {
                    // A content color of 0 is later replaced by white in the LayerDrawable branch
                    // of updateDrawables().
                    focusContentColor = ta.getColor(attr, 0)
                }
                7 -> {
                    focusStrokeColor = ta.getColor(attr, Color.BLUE)
                }
                8 -> {
                    bold = ta.getBoolean(attr, false)
                }
                9 -> {
                    number = ta.getBoolean(attr, true)
                }
                10 -> {
                    showPwd = ta.getBoolean(attr, false)
                }
                11 -> {
                    normalContentColor = ta.getColor(attr, 0)
                }
                12 -> {
                    normalStrokeColor = ta.getColor(attr, Color.GRAY)
                }
                13 -> {
                    strokeSize = ta.getDimensionPixelSize(
                        attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics
                        ).toInt()
                    )
                }
                14 -> {
                    tvHeight = ta.getDimensionPixelSize(
                        attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 45f, resources.displayMetrics
                        ).toInt()
                    )
                }
                15 -> {
                    tvWidthSet = true
                    tvWidth = ta.getDimensionPixelSize(
                        attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 45f, resources.displayMetrics
                        ).toInt()
                    )
                }
            }
        }
        ta.recycle()
        // Runs after ta.recycle(), so every attribute value has already been copied into the
        // fields.
        rebuild()
    }

    /**
     * Views are added in a fixed order. The cells must exist before addEditText() and highlight(0)
     * index tvList, and the EditText is added last so it sits above the cell row in this
     * RelativeLayout and receives touches.
     */
    private fun rebuild() {
        code = ""
        removeAllViews()
        loadDrawables()
        addTextViews()
        addEditText()
        highlight(0)
    }

    /**
     * The EditText takes the full width and one cell's height, so it covers the row.
     */
    private fun addEditText() {
        editText = EditText(context).also { addView(it) }
        editText!!.layoutParams = (editText!!.layoutParams as LayoutParams).apply {
            width = LayoutParams.MATCH_PARENT
            height = tvHeight
        }
        editText!!.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI)
        editText!!.isCursorVisible = false
        // The LengthFilter caps input at codeLength, so the watcher never sees more characters
        // than there are cells.
        editText!!.filters = arrayOf(InputFilter.LengthFilter(codeLength))
        if (number) {
            editText!!.inputType = InputType.TYPE_CLASS_NUMBER
        }
        // Text size 0 keeps the typed characters from being drawn, and with the cursor and
        // background also hidden, only the cells show the code.
        editText!!.setTextSize(0f)
        editText!!.setBackgroundResource(0)
        editText!!.isLongClickable = false
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                // Completion fires only at exactly codeLength characters. Every other change,
                // including clearing to empty, reports incomplete with the current text.
                if (p0.length == codeLength) {
                    hideKeyboard()
                    listener?.run { vCodeComplete(p0.toString()) }
                } else {
                    listener?.run { vCodeIncomplete(p0.toString()) }
                }
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            // With codeLength 6 and text "123", the focus moves to cell 3, cells 0 to 2 show one
            // character each (or a bullet when showPwd is true), and cells 3 to 5 are cleared.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (!TextUtils.isEmpty(p0.toString())) {
                    code = p0.toString()
                    refreshFocus()
                    for (i in 0 until code.length) {
                        tvList[i].text = if (showPwd) "•" else code.substring(i, i + 1)
                    }
                    for (i in code.length until codeLength) {
                        tvList[i].text = ""
                    }
                } else {
                    code = ""
                    highlight(0)
                    for (i in 0 until codeLength) {
                        tvList[i].text = ""
                    }
                }
            }

        })
        highlight(0)
        editText?.requestFocus()
        // The keyboard is requested after a 200 ms delay instead of immediately, and only on an
        // EditText that has just been given focus.
        editText?.postDelayed({
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(editText, 0)
        }, 200)
    }

    /**
     * Builds codeLength cells in a centered horizontal LinearLayout. Every cell but the last gets
     * codeMargin as its right margin, so the row has no trailing gap.
     */
    private fun addTextViews() {
        tvList.clear()
        val textGroup = LinearLayout(context).also { addView(it) }
        textGroup.layoutParams = (textGroup.layoutParams as LayoutParams).apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
        }
        textGroup.orientation = LinearLayout.HORIZONTAL
        textGroup.gravity = Gravity.CENTER
        for (i in 0 until codeLength) {
            val tv = TextView(context).also { textGroup.addView(it) }
            tv.layoutParams = (tv.layoutParams as LinearLayout.LayoutParams).apply {
                // Without an explicit width, a tvHeight of 100 px gives cells 85 px wide.
                width = if (tvWidthSet) tvWidth else (tvHeight * 0.85f).toInt()
                height = tvHeight
                if (i == codeLength - 1) rightMargin = 0
                else rightMargin = codeMargin
            }
            // The same bgNormal Drawable instance is assigned to every cell, so recoloring it in
            // updateDrawables() affects all normal cells at once.
            tv.background = bgNormal
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, codeTextSize)
            if (bold) {
                tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            tv.setTextColor(codeTextColor)
            tvList.add(tv)
        }
        // Recolors the drawables after the cells are built, using the current stroke and content
        // colors.
        updateDrawables()
    }

    /**
     * Reloads only the backgrounds the caller did not set, so custom drawables survive a rebuild.
     */
    private fun loadDrawables() {
        if (!bgNormalSet) {
            bgNormal = ContextCompat.getDrawable(context, R.drawable.bg_verify_code_normal)//bg_verify_code_normal
        }
        if (!bgFocusSet)
            bgFocus = ContextCompat.getDrawable(context, R.drawable.bg_verify_code_focus)
    }

    /**
     * Only default backgrounds are recolored. A GradientDrawable gets fill and stroke directly,
     * while a LayerDrawable must have GradientDrawable layers. Any other drawable type is left as
     * it is.
     */
    private fun updateDrawables() {
        if (!bgNormalSet) {
            when (bgNormal) {
                is GradientDrawable -> bgNormal = (bgNormal as GradientDrawable).apply {
                    setColor(normalContentColor)
                    setStroke(strokeSize, normalStrokeColor)
                }
                // layer 0 is the border, layer 1 the fill
                is LayerDrawable -> bgNormal = (bgNormal as LayerDrawable).apply {
                    (getDrawable(0) as GradientDrawable).setColor(normalStrokeColor)
                    (getDrawable(1) as GradientDrawable).setColor(normalContentColor.let {
                        // A content color of 0 is treated as unset and replaced with white.
                        if (it == 0) Color.WHITE
                        else normalContentColor
                    })
                }
            }
        }
        if (!bgFocusSet) {
            when (bgFocus) {
                is GradientDrawable -> bgFocus = (bgFocus as GradientDrawable).apply {
                    setColor(focusContentColor)
                    setStroke(strokeSize, focusStrokeColor)
                }
                is LayerDrawable -> bgFocus = (bgFocus as LayerDrawable).apply {
                    (getDrawable(0) as GradientDrawable).setColor(focusStrokeColor)
                    (getDrawable(1) as GradientDrawable).setColor(focusContentColor.let {
                        if (it == 0) Color.WHITE
                        else focusContentColor
                    })
                }
            }
        }
    }

    /**
     * Keeps the focus on a valid index. When the code is full, the last cell stays highlighted
     * instead of index codeLength, which would be out of range.
     */
    private fun refreshFocus() {
        if (code.length == codeLength) {
            highlight(codeLength - 1)
        } else {
            highlight(code.length)
        }
    }

    /**
     * index must be within 0 until codeLength. Every cell is reset to bgNormal first, so exactly
     * one cell shows bgFocus afterwards.
     */
    private fun highlight(index: Int) {
        val view = tvList[index]
        for (i in 0 until codeLength) {
            tvList[i].background = bgNormal
            // Because the drawable instances are shared, invalidating them makes each cell redraw
            // after a recolor.
            bgNormal?.let { tvList[i].invalidateDrawable(it) }
        }
        view.background = bgFocus
        bgFocus?.let { view.invalidateDrawable(it) }
    }

    /**
     * Uses the EditText's window token, so it has an effect only once the EditText is attached to
     * a window.
     */
    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText?.windowToken, 0)
    }

    /**
     * Performs the same steps as rebuild() except the final highlight(0). The focus is still set
     * because addEditText() calls highlight(0) itself.
     */
    fun restart() {
        code = ""
        removeAllViews()
        loadDrawables()
        addTextViews()
        addEditText()
    }

    /**
     * Marks the background as custom so later recolors skip it, then reapplies backgrounds at the
     * current position.
     */
    override fun setBgFocus(tvBgFocus: Drawable) {
        bgFocus = tvBgFocus
        bgFocusSet = true
        refreshFocus()
    }

    override fun setBgNormal(tvBgNormal: Drawable) {
        bgNormal = tvBgNormal
        bgNormalSet = true
        refreshFocus()
    }

    override fun setBold(isBold: Boolean) {
        bold = isBold
        for (i in 0 until codeLength) {
            tvList[i].typeface = if (bold) Typeface.defaultFromStyle(Typeface.BOLD)
            else Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * Values below 1 are ignored. Any accepted length rebuilds every view and discards the typed
     * code, but the listener field is kept.
     */
    override fun setCodeLength(length: Int) {
        if (length < 1) return
        codeLength = length
        rebuild()
    }

    /**
     * The argument is in dp, so 8 at a density of 2 gives 16 px, and the last cell again keeps a
     * right margin of 0.
     */
    override fun setCodeMargin(margin: Int) {
        codeMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, margin.toFloat(), resources.displayMetrics
        ).toInt()
        for (j in 0 until codeLength) {
            tvList[j].layoutParams = (tvList[j].layoutParams as LinearLayout.LayoutParams).apply {
                if (j == codeLength - 1) rightMargin = 0
                else rightMargin = codeMargin
            }
        }
    }

    override fun setCodeStyle(style: Int) {
        rebuild()
    }

    override fun setCodeTextColor(color: Int) {
        codeTextColor = color
        for (j in 0 until codeLength) {
            tvList[j].setTextColor(codeTextColor)
        }
    }

    /**
     * The size is converted from sp and truncated to whole pixels, so 33 sp at a scaled density of
     * 2.625 becomes 86 px.
     */
    override fun setCodeTextSize(size: Float) {
        codeTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics
        ).toInt().toFloat()
        for (j in 0 until codeLength) {
            tvList[j].setTextSize(TypedValue.COMPLEX_UNIT_PX, codeTextSize)
        }
    }

    /**
     * The color setters share one pattern: update the field, recolor any default drawables, then
     * reapply backgrounds so the current focus cell stays correct.
     */
    override fun setFocusContentColor(color: Int) {
        focusContentColor = color
        updateDrawables()
        refreshFocus()
    }

    override fun setFocusStrokeColor(color: Int) {
        focusStrokeColor = color
        updateDrawables()
        refreshFocus()
    }

    override fun setNormalContentColor(color: Int) {
        normalContentColor = color
        updateDrawables()
        refreshFocus()
    }

    override fun setNormalStrokeColor(color: Int) {
        normalStrokeColor = color
        updateDrawables()
        refreshFocus()
    }

    /**
     * Switches between numeric and plain text input and clears any partial code.
     */
    override fun setNumber(isNumber: Boolean) {
        number = isNumber
        editText?.inputType = if (isNumber) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        // Setting empty text runs the watcher, which clears all cells, refocuses cell 0 and
        // reports incomplete input to the listener.
        editText?.setText("")
        code = ""
    }

    override fun setOnVCodeCompleteListener(onVCodeInputListener: VCodeView.VCodeInputListener) {
        listener = onVCodeInputListener
    }

    /**
     * Setting the current code again makes the watcher redraw every cell with bullets or
     * characters under the new mode.
     */
    override fun setShowPwd(show: Boolean) {
        showPwd = show
        editText?.setText(code)
    }

    override fun setStrokeSize(size: Int) {
        strokeSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            size.toFloat(),
            resources.displayMetrics
        ).toInt()
        updateDrawables()
        refreshFocus()
    }

    /**
     * The argument is in dp, and only the cells are resized, not the EditText. With tvWidthSet
     * false, existing cell widths are not recomputed from the new height.
     */
    override fun setTvHeight(height: Int) {
        tvHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            height.toFloat(),
            resources.displayMetrics
        ).toInt()
        for (j in 0 until codeLength) {
            tvList[j].layoutParams = (tvList[j].layoutParams as LinearLayout.LayoutParams).apply {
                this.height = tvHeight
            }
        }
    }

    /**
     * Also sets tvWidthSet, so any later rebuild keeps this width instead of deriving it from
     * tvHeight.
     */
    override fun setTvWidth(width: Int) {
        tvWidthSet = true
        tvWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            width.toFloat(),
            resources.displayMetrics
        ).toInt()
        for (j in 0 until codeLength) {
            tvList[j].layoutParams = (tvList[j].layoutParams as LinearLayout.LayoutParams).apply {
                this.width = tvWidth
            }
        }
    }

    override fun setBgFocus(resId: Int) {
        bgFocus = ContextCompat.getDrawable(context, resId)
        bgFocusSet = true
        refreshFocus()
    }

    override fun setBgNormal(resId: Int) {
        bgNormal = ContextCompat.getDrawable(context, resId)
        bgNormalSet = true
        refreshFocus()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
