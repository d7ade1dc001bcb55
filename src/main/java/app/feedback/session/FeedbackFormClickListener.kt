/*
 * Routes taps on the feedback form by the action code fixed at construction, one listener instance
 * per control. Copying uses the system clipboard, and type picking writes the chosen label and id
 * back into the activity. Submitting checks the inputs in a fixed order, builds a UserFeedBack and
 * passes it with the adapter's image list to the activity's view model, keeping a loading dialog
 * open until the view model's callback runs.
 */
package app.feedback.session

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import app.datastore.TimeUtils
import app.datastore.toast
import app.stat.StatHelper
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.feedback.data.UserFeedBack
import com.ju.wuba.video.browser.feedback.ui.FeedbackFormActivity
import com.ju.wuba.video.browser.feedback.ui.FeedbackTypeDialog

/**
 * Click handler of the feedback form: 0 closes the screen, 1 copies the contact text,
 * 2 opens the feedback type picker, anything else validates and submits the form.
 */
class FeedbackFormClickListener(private val activity: FeedbackFormActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finishAfterTransition()
            }

            1 -> {
                val str = activity.getString(R.string.key51767)
                // The safe cast leaves clipboard null on a type mismatch; then nothing is copied,
                // but the confirmation toast still shows.
                val clipboard: ClipboardManager? = activity.getSystemService("clipboard") as? ClipboardManager
                val clip = ClipData.newPlainText(activity.getString(R.string.key22050), str)
                clipboard?.setPrimaryClip(clip)
                activity.toast(activity.getString(R.string.key22051))
            }

            2 -> {
                val typeDialog = FeedbackTypeDialog.newInstance(activity.binding?.tvChoiceType?.text.toString())
                typeDialog.show(activity.supportFragmentManager, "type")
                // Registered after show; on selection it updates the label, the title and
                // activity.feedbackId, and feedbackId is later put into the submitted
                // UserFeedBack.
                typeDialog.setOnFeedBackTypeListener { str, id ->
                    activity.binding?.tvChoiceType?.text = str
                    activity.binding?.tvFeedbackTitle?.text = activity.getString(R.string.key37622)
                    activity.feedbackId = id
                }
            }

            else -> {
                // The contact field accepts either a mainland mobile number or an e-mail address
                val mobileRegex = Regex("^1[3-9]\\d{9}$")
                val emailRegex = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
                val content = activity.binding?.edFeedBack?.text?.toString()?.trim().orEmpty()
                val mobile = activity.binding?.edEmail?.text?.toString()?.trim().orEmpty()
                // Checks run in order and only the first failure is toasted: empty content, empty
                // contact, bad contact format, then content shorter than five characters.
                if (content.isBlank()) {
                    activity.toast("请填写反馈内容")
                } else if (mobile.isBlank()) {
                    activity.toast(activity.getString(R.string.key22046))
                } else if (!mobile.matches(mobileRegex) && !mobile.matches(emailRegex)) {
                    activity.toast("请输入正确的手机号或邮箱")
                } else if (content.length < 5) {
                    activity.toast("问题描述少于5个字符")
                } else {
                    val list = activity.imageAdapter?.list
                    val typeText = activity.binding?.tvChoiceType?.text.toString()
                    val feedBackContent = activity.binding?.edFeedBack?.text.toString().trim()
                    val email = activity.binding?.edEmail?.text?.toString()?.trim()
                    val order = activity.binding?.edOrder?.text.toString()
                    val feedbackId = activity.feedbackId
                    val userFeedBack = UserFeedBack(
                        feedBackTypeText = typeText, feedBackType = feedbackId,
                        email = email, contactWay = email, feedBackContent = feedBackContent, gmtCreate = TimeUtils.timeToStr(System.currentTimeMillis()),
                        orderExt = order
                    )
                    // These stat calls run before the null check below, so they are recorded even
                    // when a missing image list ends the click without submitting.
                    StatHelper.putInfoText(2, email)
                    StatHelper.putInfoText(-2, email)
                    if (list == null) return
                    activity.loadingDialog.show()
                    StatHelper.putInfoText(4, "image")
                    activity.viewModel.addUserFeedBack(list, userFeedBack) {
                        activity.loadingDialog.dismiss()
                    }
                }
            }
        }
    }
}
