/*
 * Shows short toasts whose whole look comes from an inflated layout set as the toast's custom
 * view. Two functions inflate a layout by resource id, look up a content box and a text view, give
 * the box a rounded-gradient background and show the toast: one in the screen centre, the other
 * near the top. The other four inflate a generated binding and set its single text from a String
 * or a string resource. They then hand the binding's root to showTopToast, which holds the shared
 * top placement.
 */
package app.media

import android.content.Context
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.drawable.RoundedGradientDrawable
import android.view.View
import app.util3.getDp
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ToastAdCountdownBinding
import com.ju.wuba.video.browser.databinding.ToastLockSuccessBinding
import com.ju.wuba.video.browser.databinding.ToastLoginSuccessBinding
import com.ju.wuba.video.browser.databinding.ToastSettingSuccessBinding

object ToastHelper {

    @SuppressLint("MissingInflatedId")
    fun showExtractToast( context: Context,  message: String?) {
        // With a null parent, the root's layout_ attributes are not applied during inflation.
        val layout = LayoutInflater.from(context).inflate(R.layout.toast_extract_state, null)
        // The !! makes a layout that lacks content_box or text fail at once with a
        // NullPointerException, instead of showing an unstyled toast.
        val box = layout.findViewById<LinearLayout>(R.id.content_box)!!
        val textClose = layout.findViewById<AppCompatTextView>(R.id.text)!!

    val newDrawable=   RoundedGradientDrawable(getDp(30), arrayListOf(-1,-1), 0)

        box.background = newDrawable
        textClose.text = message





    @SuppressLint("WrongConstant")
    val   toast= Toast(context).apply {
        setGravity(Gravity.CENTER, 0, 0)
        setMargin(0f, 0f)
        duration = Toast.LENGTH_SHORT  // LENGTH_SHORT 或者 LENGTH_LONG
        // On recent Android versions, toasts with a custom view may not be shown while the app is
        // in the background.
        view = layout
    }
        toast.show()
}


    @SuppressLint("MissingInflatedId")
    fun showSucToast( context: Context,  message: String?) {
        val layout = LayoutInflater.from(context).inflate(R.layout.toast_success_state, null)
        val box = layout.findViewById<LinearLayout>(R.id.content_box)!!
        val textClose = layout.findViewById<AppCompatTextView>(R.id.text)!!

    val newDrawable=   RoundedGradientDrawable(getDp(30), arrayListOf(-1,-1), 0)

        box.background = newDrawable
        textClose.text = message





    val   toast= Toast(context).apply {
        setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, getDp(113).toInt())
        setMargin(0f, 0f)
        duration = Toast.LENGTH_SHORT  // LENGTH_SHORT 或者 LENGTH_LONG
        view = layout
    }
        toast.show()
}


    /**
     * Each binding-based function inflates a fresh layout per call. The Res variants take a string
     * resource id, and the others take a String that may be null.
     */
    fun showSettingSucToast(context: Context, message: String?) {
        val binding = ToastSettingSuccessBinding.inflate(LayoutInflater.from(context))
        binding.tvLoginSuccess.text = message
        showTopToast(context, binding.root)
    }

    fun showLoginSucToast(context: Context, messageRes: Int) {
        val binding = ToastLoginSuccessBinding.inflate(LayoutInflater.from(context))
        binding.tvLoginSuccess.setText(messageRes)
        showTopToast(context, binding.root)
    }

    fun showLockSucToast(context: Context, message: String?) {
        val binding = ToastLockSuccessBinding.inflate(LayoutInflater.from(context))
        binding.tvLoginSuccess.text = message
        showTopToast(context, binding.root)
    }

    fun showAdCountDownToast(context: Context, messageRes: Int) {
        val binding = ToastAdCountdownBinding.inflate(LayoutInflater.from(context))
        binding.tvAdCountdown.setText(messageRes)
        showTopToast(context, binding.root)
    }

    // Placed like showSucToast: at the top, centred horizontally, 113dp down.
    @SuppressLint("WrongConstant")
    private fun showTopToast(context: Context, layout: View) {
        // The toast is built and shown in one chain and no reference is kept, so callers cannot
        // cancel it early.
        Toast(context).apply {
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, getDp(113).toInt())
            setMargin(0f, 0f)
            duration = Toast.LENGTH_SHORT
            view = layout
        }.show()
    }
}
