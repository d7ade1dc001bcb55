/*
 * Works as a calculator: each button sends a fixed key string through CalculatorKeyListener into
 * onKey, which edits the shared expression buffer and redraws it with showExpression. On "=" the
 * text is first compared with the intent's password; an exact match calls unlock, which opens a
 * screen chosen by startType and finishes. Otherwise evaluate computes the text, with
 * multiplication and division before addition and subtraction, and its result replaces the
 * expression so work can go on from it.
 */
package com.ju.wuba.video.browser.ui

import app.intrusion.IntrusionCamera
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.datastore.Logger2
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityCalculatorBinding
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 计算器伪装页：一个可用的计算器；输入密码后按"="进入加密空间。
 * 刚设置完密码时（isFirst）顶部提示初始密码。
 */
class CalculatorActivity : BaseBindActivity<ActivityCalculatorBinding>() {

    /**
     * A missing extra leaves this empty, and "=" then never unlocks.
     */
    private val password by lazy { intent.getStringExtra(EXTRA_PASSWORD).orEmpty() }
    private val isFirst by lazy { intent.getBooleanExtra(EXTRA_IS_FIRST, false) }
    private val startType by lazy { intent.getIntExtra(EXTRA_START_TYPE, 0) }
    private val entrance by lazy { intent.getStringExtra(EXTRA_ENTRANCE).orEmpty() }

    // 当前算式，如 "12+3×4"
    private val expression = StringBuilder()

    override fun ActivityCalculatorBinding.init() {
        Logger2.debug("CalculatorActivity", "entrance=$entrance startType=$startType")
        // Keeps the system keyboard closed, so text enters only through the buttons.
        edKey.showSoftInputOnFocus = false
        if (isFirst) {
            rlPasswordToast.visibility = View.VISIBLE
            tvPassword.text = getString(R.string.new_password_tip, password)
        } else {
            rlPasswordToast.visibility = View.GONE
        }
        ivPasswordClose.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, KEY_CLOSE_TIP))
        // The index is the key value: fl7 at index 7 sends "7", so this order matters.
        val digits = listOf(fl0, fl1, fl2, fl3, fl4, fl5, fl6, fl7, fl8, fl9)
        digits.forEachIndexed { index, view ->
            view.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, index.toString()))
        }
        flPoint.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, "."))
        flAdd.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, "+"))
        flMinus.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, "-"))
        flMulti.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, "×"))
        flDivide.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, "÷"))
        flPercentage.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, "%"))
        flAc.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, KEY_AC))
        flC.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, KEY_C))
        flBack.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, KEY_BACK))
        flEqual.setOnClickListener(CalculatorKeyListener(this@CalculatorActivity, "="))
        showExpression()
    }

    internal fun onKey(key: String) {
        when (key) {
            KEY_CLOSE_TIP -> binding?.rlPasswordToast?.visibility = View.GONE
            KEY_AC -> expression.clear()
            // Only the trailing number goes: "12+34" becomes "12+"; after an operator the trailing
            // number is empty and nothing changes.
            KEY_C -> expression.setLength(expression.length - currentNumber().length)
            KEY_BACK -> if (expression.isNotEmpty()) expression.setLength(expression.length - 1)
            "." -> {
                val number = currentNumber()
                // "5+" becomes "5+0."; a second point in one number is ignored.
                if (!number.contains('.')) expression.append(if (number.isEmpty()) "0." else ".")
            }
            "+", "-", "×", "÷" -> {
                // A second operator replaces the first, so "5+" then "×" gives "5×"; an empty
                // expression takes only "-", to start a negative number.
                if (expression.isNotEmpty() && expression.last() in OPERATORS) {
                    expression.setCharAt(expression.length - 1, key[0])
                } else if (expression.isNotEmpty() || key == "-") {
                    expression.append(key)
                }
            }
            "%" -> {
                val number = currentNumber()
                // "50+25" becomes "50+0.25"; a lone "-" is skipped because BigDecimal cannot parse
                // it.
                if (number.isNotEmpty() && number != "-") {
                    expression.setLength(expression.length - number.length)
                    expression.append(format(BigDecimal(number).divide(BigDecimal(100))))
                }
            }
            "=" -> {
                // Compares raw text, so "1234" unlocks only if exactly those characters were
                // typed, not "1230+4".
                if (password.isNotEmpty() && expression.toString() == password) {
                    unlock()
                    return
                }
                // A plain number as long as the password that is not the password is a wrong unlock
                // attempt: the intrusion capture takes its photo.
                if (password.isNotEmpty() && expression.length == password.length && expression.all { it.isDigit() }) {
                    IntrusionCamera.captureIfEnabled(this)
                }
                // Empty, incomplete or divide-by-zero text gives null and the display falls back
                // to "0"; "2+3" becomes "5".
                val result = evaluate(expression.toString())
                expression.clear()
                if (result != null) expression.append(result)
            }
            else -> expression.append(key)
        }
        showExpression()
    }

    private fun showExpression() {
        binding?.edKey?.setText(if (expression.isEmpty()) "0" else expression.toString())
        binding?.edKey?.setSelection(binding?.edKey?.text?.length ?: 0)
    }

    // 算式末尾的数字（含小数点）
    private fun currentNumber(): String {
        var start = expression.length
        // "12+3×4" yields "4"; for "-5" the walk stops at index 1 and the step below takes in the
        // sign.
        while (start > 0 && expression[start - 1] !in OPERATORS) start--
        // 算式开头的负号属于数字
        if (start == 1 && expression[0] == '-') start = 0
        return expression.substring(start)
    }

    /**
     * 先乘除后加减；除以 0 或算式不完整时返回 null（显示清空）。
     */
    private fun evaluate(text: String): String? {
        if (text.isEmpty()) return null
        val numbers = ArrayList<BigDecimal>()
        val operators = ArrayList<Char>()
        var i = 0
        var token = StringBuilder()
        while (i < text.length) {
            val c = text[i]
            // A '-' with no digits gathered yet, at the start or after an operator, is a sign:
            // "-3+4" reads as -3, 4 and +, giving 1.
            if (c in OPERATORS && !(c == '-' && token.isEmpty() && (i == 0 || text[i - 1] in OPERATORS))) {
                numbers.add(token.toString().toBigDecimalOrNull() ?: return null)
                operators.add(c)
                token = StringBuilder()
            } else {
                token.append(c)
            }
            i++
        }
        // A trailing operator leaves an empty last token, so "5+" gives null.
        numbers.add(token.toString().toBigDecimalOrNull() ?: return null)
        // 乘除
        val sumNumbers = arrayListOf(numbers[0])
        val sumOperators = ArrayList<Char>()
        for (index in operators.indices) {
            val op = operators[index]
            val next = numbers[index + 1]
            when (op) {
                '×' -> sumNumbers[sumNumbers.size - 1] = sumNumbers.last().multiply(next)
                '÷' -> {
                    // BigDecimal.divide throws on a zero divisor, so that case returns null first.
                    if (next.signum() == 0) return null
                    // 2÷3 gives 0.6666666667; 1÷4 gives 0.2500000000, which format shortens to
                    // "0.25".
                    sumNumbers[sumNumbers.size - 1] = sumNumbers.last().divide(next, 10, RoundingMode.HALF_UP)
                }
                else -> {
                    sumOperators.add(op)
                    sumNumbers.add(next)
                }
            }
        }
        // 加减
        var result = sumNumbers[0]
        for (index in sumOperators.indices) {
            result = if (sumOperators[index] == '+') result.add(sumNumbers[index + 1]) else result.subtract(sumNumbers[index + 1])
        }
        return format(result)
    }

    private fun format(value: BigDecimal): String {
        val stripped = value.stripTrailingZeros()
        // 2.50 shows as "2.5"; stripping 100 gives 1E+2, a negative scale, which is set back to 0
        // so the text is "100".
        return if (stripped.scale() < 0) stripped.setScale(0).toPlainString() else stripped.toPlainString()
    }

    /**
     * 密码正确：热启动（4）回到原来的页面，免费领会员入口（2）走快捷方式入口，其余进入主页。
     */
    private fun unlock() {
        when (startType) {
            4 -> Unit
            2 -> startActivity(MainActivity.newInstanceFromShortCut(this, 0))
            else -> startActivity(MainActivity.newInstanceFromCal(this))
        }
        // finish runs for every startType, taking the calculator off the back stack.
        finish()
    }

    companion object {
        private const val EXTRA_PASSWORD = "password"
        private const val EXTRA_IS_FIRST = "is_first"
        private const val EXTRA_START_TYPE = "start_type"
        private const val EXTRA_ENTRANCE = "entrance"

        internal const val KEY_AC = "AC"
        internal const val KEY_C = "C"
        internal const val KEY_BACK = "BACK"
        internal const val KEY_CLOSE_TIP = "CLOSE_TIP"
        /**
         * '-' is both subtraction and a sign; onKey, currentNumber and evaluate tell the two apart
         * by position.
         */
        private val OPERATORS = charArrayOf('+', '-', '×', '÷')

        /**
         * The defaults send unlock to the main page (startType 0) and leave entrance empty;
         * entrance is only logged.
         */
        fun newIntent(
            context: Context,
            password: String,
            isFirst: Boolean,
            startType: Int = 0,
            entrance: String = ""
        ): Intent {
            return Intent(context, CalculatorActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString(EXTRA_PASSWORD, password)
                    putBoolean(EXTRA_IS_FIRST, isFirst)
                    putInt(EXTRA_START_TYPE, startType)
                    putString(EXTRA_ENTRANCE, entrance)
                })
            }
        }
    }
}
