/*
 * Exercises the feedback and renewal-reminder screens end to end against one AppServer started for
 * the class. The assertions read the feedback and SMS codes that server records. Each test starts
 * from newProcess with privacy consent set, builds the activity with Robolectric, types into its
 * fields and clicks. until then advances the clock in 100 ms steps until an asynchronous result
 * shows. submitted() is the shared precondition of the history and chat tests: it leaves one sent
 * feedback on the server.
 */
package app.feedback

import android.content.ContentUris
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.billing.LoginInfo
import app.config.AppConfig
import app.start.DeviceMedia
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import appserver.AppServer
import com.ju.wuba.video.browser.R
import androidx.recyclerview.widget.RecyclerView
import com.ju.wuba.video.browser.feedback.data.FeedBackHistory
import com.ju.wuba.video.browser.feedback.data.LocalMedia
import com.ju.wuba.video.browser.feedback.ui.FeedbackFormActivity
import com.ju.wuba.video.browser.feedback.ui.FeedbackHistoryActivity
import com.ju.wuba.video.browser.feedback.ui.FeedbackSessionActivity
import com.ju.wuba.video.browser.ui.mine.RenReminderSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The feedback form with pictures (→ the stand-in, the history, the chat and the refund) and the renewal reminder's SMS code, from the screens the Me tab opens. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest {

    companion object {
        lateinit var server: AppServer

        @JvmStatic
        @BeforeClass
        fun server() {
            server = AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        newProcess(app)
        AppConfig.isPrivacyConfirm = true
    }

    private fun until(tries: Int = 100, done: () -> Boolean) {
        // tries × 100 ms of clock time, 100 tries by default; a final check turns a timeout into a
        // failure.
        for (i in 0 until tries) if (done()) return else runFor(100)
        assertTrue("timed out", done())
    }

    /** An empty text is refused before sending; a filled form reaches the stand-in and closes. */
    @Test
    fun submitFeedback() {
        val form = Robolectric.buildActivity(FeedbackFormActivity::class.java).setup().get()
        form.findViewById<EditText>(R.id.ed_email)!!.setText("13800138000")
        form.findViewById<TextView>(R.id.btn_confirm)!!.performClick()
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())
        // The refused submit must not reach the server, so no empty text is recorded there.
        assertFalse(server.feedbackTexts().contains(""))

        // two pictures from the album (what the picker hands back) are uploaded and go with the text
        val media = DeviceMedia.install()
        form.analyticalSelectResults(listOf("a.png", "b.png").map {
            media.addImage(it)
            // Each Uri's id is the image count right after adding that image: a.png gets 1, b.png
            // gets 2. This matches the stored rows only if DeviceMedia numbers them in that order.
            LocalMedia(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.paths("images").size.toLong()), false)
        })
        form.findViewById<EditText>(R.id.ed_feed_back)!!.setText("视频播放时没有声音")
        form.findViewById<TextView>(R.id.btn_confirm)!!.performClick()
        // Finishing the form is the sign that the submission succeeded.
        until { form.isFinishing }
        assertTrue(server.feedbackTexts().contains("视频播放时没有声音"))
        // last() is the newest submission's picture list; both selected images must have gone with
        // the text.
        assertEquals(2, server.feedbackPictures().last().size)
    }

    private fun submitted(text: String) {
        val form = Robolectric.buildActivity(FeedbackFormActivity::class.java).setup().get()
        form.findViewById<EditText>(R.id.ed_feed_back)!!.setText(text)
        form.findViewById<EditText>(R.id.ed_email)!!.setText("13800138000")
        form.findViewById<TextView>(R.id.btn_confirm)!!.performClick()
        until { form.isFinishing }
    }

    /** The history screen lists the submitted feedback; its row opens the chat on that entry. */
    @Test
    fun historyListsFeedback() {
        submitted("视频播放时没有声音")
        val history = Robolectric.buildActivity(FeedbackHistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rv_feedback_list)!!
        until { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // The row clicked is the first history entry; the chat must receive its id as the
        // "feedbackId" extra, where 0 would mean missing.
        val id = (history.historyList.first() as FeedBackHistory).id
        assertEquals(id, nextStarted(app, FeedbackSessionActivity::class.java).getLongExtra("feedbackId", 0))
    }

    /**
     * Without a login the chat (opened by the submitted page) finds the feedback in the history, sends a
     * message, polls the stand-in's reply and its notice card; the card's refund request fails, as no order was paid.
     */
    @Test
    fun chatAndRefund() {
        submitted("退款一直没有到账")
        val chat = Robolectric.buildActivity(FeedbackSessionActivity::class.java,
            FeedbackSessionActivity.newIntent(app, 0, true)).setup().get()
        // feedbackId stays 0 until the chat has found the submitted entry in the history.
        until { chat.feedbackId != 0L }
        chat.findViewById<EditText>(R.id.ed_description)!!.apply {
            setText("什么时候能处理")
            // A single Enter key-up is what sends the typed message here.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        // the poll waits 15 s of real time
        val list = chat.findViewById<ViewGroup>(R.id.rv_chat_list)!!
        // Re-scans the chat rows on every call, because RecyclerView rebinds them; gives the first
        // visible contact-support button, or null.
        val card = { (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.btnContactSupport) }.firstOrNull { it?.isShown == true } }
        // 1000 tries of 100 ms cover the poll's wait several times over.
        until(1000) { card() != null }
        card()!!.performClick()
        until { chat.supportFragmentManager.findFragmentByTag("refundFailed") != null }
        // No order was paid, so only the failure dialog may appear.
        assertNull(chat.supportFragmentManager.findFragmentByTag("refundSuc"))
    }

    /** An invalid phone gets no code; a valid one gets the code the stand-in keeps (no SMS leaves the machine). */
    @Test
    fun reminderSmsCode() {
        val page = Robolectric.buildActivity(RenReminderSettingActivity::class.java).setup().get()
        val phone = page.findViewById<EditText>(R.id.ed_reminder_phone)!!
        // Five digits are not a valid phone: the page refuses locally with a toast, and the server
        // never sees a code request.
        phone.setText("12345")
        page.findViewById<TextView>(R.id.tv_send_code)!!.performClick()
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        assertNull(server.smsCode("12345"))

        phone.setText("13900139000")
        page.findViewById<TextView>(R.id.tv_send_code)!!.performClick()
        // The server now holds a code for the valid number, without any real SMS.
        until { server.smsCode("13900139000") != null }

        // a wrong code is refused by the stand-in, the right one binds (as a WeChat login stores it)
        AppConfig.loginInfo = LoginInfo(platform = "wechat", platformUserId = "wx-openid", token = "t-h9", uuid = "u-h9")
        val code = page.findViewById<EditText>(R.id.ed_reminder_code)!!
        // Picks a code that differs from the server's: "000000", or "111111" when "000000" happens
        // to be the real one.
        code.setText("000000".takeIf { it != server.smsCode("13900139000") } ?: "111111")
        page.findViewById<android.view.View>(R.id.ll_commit_now)!!.performClick()
        until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong code keeps the page open for another try.
        assertFalse(page.isFinishing)
        code.setText(server.smsCode("13900139000"))
        page.findViewById<android.view.View>(R.id.ll_commit_now)!!.performClick()
        until { page.isFinishing }
        // Once used, the code is removed from the server.
        assertNull(server.smsCode("13900139000"))
    }
}
