package app.datastore

import android.content.Context
import android.widget.Toast
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication

/** 展示Toast */
fun Context.toast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

/** 展示Toast */
fun Context.toast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, getString(resId), duration).show()
}

/** 展示Toast */
fun toast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // Uses the application context, so it works without an Activity.
    Toast.makeText(PrivacyPlayerApplication.context, PrivacyPlayerApplication.context?.getString(resId), duration).show()
}

/** 展示Toast */
fun String.toast(duration: Int = Toast.LENGTH_SHORT) {
    // Shows the receiver string itself as the toast text.
    Toast.makeText(PrivacyPlayerApplication.context, this, duration).show()
}

/** 展示Toast */
fun toast(context: Context, text: String?) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/** 展示Toast */
fun toast(text: String?) {
    // Uses the application context, so it works where no Context is at hand, e.g. in a Fragment.
    Toast.makeText(PrivacyPlayerApplication.context, text, Toast.LENGTH_SHORT).show()
}

/** 展示Toast */
@JvmName("toastRes")
fun Int.toast(duration: Int = Toast.LENGTH_SHORT) {
    // Shows the string resource the receiver names.
    toast(this, duration)
}

