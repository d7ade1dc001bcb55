/*
 * Limits an edit text to maxCount characters. onTextChanged shows a toast once the text is too
 * long, and afterTextChanged cuts it back to its first maxCount characters. The cursor is then
 * placed at the end.
 */
package app.feedback.input

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText

class MaxLengthTextWatcher(val context: Context, val editText: AppCompatEditText, val maxCount: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length > maxCount) {
            Toast.makeText(context, "至多${maxCount}个字符输入", Toast.LENGTH_SHORT).show()
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (s.length > maxCount) {
            // setText triggers this watcher again, but the cut text is no longer too long, so that
            // second pass changes nothing.
            editText.setText(s.subSequence(0, maxCount))
            Selection.setSelection(editText.text, maxCount)
        }
    }
}
