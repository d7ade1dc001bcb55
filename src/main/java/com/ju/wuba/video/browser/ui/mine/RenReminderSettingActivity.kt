/*
 * Binds a phone number for reminders using a verification code. init styles the status bar,
 * subscribes to the WeChat login state so that a successful login triggers submitBindPhone, wires
 * the three click targets, asks PhoneViewModel for the currently bound phone and starts two
 * observers in lifecycleScope. submitBindPhone validates the typed phone and code before handing
 * them to the view model. resetBindView and resetTextView put the send-code and commit buttons
 * back into fixed states, and pendingJob is cancelled when the activity is destroyed.
 */
package com.ju.wuba.video.browser.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.datastore.PhoneValidator
import app.datastore.lifecycleOwner
import app.datastore.toast
import app.billing.DataStatus
import app.initializer.FunctionConsumer
import app.reminder.observeBindPhone
import app.reminder.observeQueryPhone
import app.reminder.ReminderClickListener
import com.gyf.immersionbar.ImmersionBar
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.databinding.ActivityReminderSettingBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.userphone.PhoneViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RenReminderSettingActivity : BaseBindActivity<ActivityReminderSettingBinding>() {
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, RenReminderSettingActivity::class.java)
        }
    }

    /**
     * Scoped to this activity through viewModels, so it survives configuration changes.
     */
    val phoneViewModel: PhoneViewModel by viewModels()

    fun submitBindPhone() {
        // If binding is null, calling toString on the null text yields the string "null", which is
        // what gets validated.
        val phoneNew = binding?.edReminderPhone?.text.toString()
        val codeNew = binding?.edReminderCode?.text.toString()
        // The phone check comes first, so empty phone and empty code together show only the phone
        // message.
        val hasError = !PhoneValidator.validateInput(phoneNew)
        if (hasError)  toast(this, "请输入正确的手机号码") else {
            if(codeNew.isEmpty()) toast(this,"验证码不能为空") else {
                if(PhoneValidator.validateInput(phoneNew) && codeNew.isNotEmpty()) {
                    phoneViewModel.startLongByBindPhone(this,phoneNew,codeNew)
                } else {
                    toast(this,"请输入正确的手机号码")
                }
            }
        }
    }

    // 发送验证码按钮与提交按钮恢复为不可用状态
    fun resetBindView() {
        // Both views are disabled and the block is skipped when binding is null.
        binding?.tvSendCode?.let {
            it.text = getString(R.string.reminder_send_code)
            it.setTextColor(Color.parseColor("#66FFFFFF"))
            it.isEnabled = false
        }
        binding?.llCommitNow?.let {
            it.isEnabled = false
            it.background = ContextCompat.getDrawable(this, R.drawable.shape_btn_disabled)
        }
    }

    // 发送验证码按钮恢复为可点击状态
    fun resetTextView() {
        binding?.tvSendCode?.let {
            it.text = getString(R.string.reminder_send_code)
            it.setTextColor(Color.parseColor("#FF8991FF"))
            it.isEnabled = true
        }
    }

    var pendingJob: Job? = null
    override fun onDestroy() {
        super.onDestroy()
        // Whatever job has been stored here is cancelled together with the activity.
        pendingJob?.cancel()
    }

    override fun ActivityReminderSettingBinding.init() {
        ImmersionBar.with(this@RenReminderSettingActivity, false).statusBarDarkFont(false).init()
        // 微信登录成功后提交手机号绑定
        val disposable = LoginHelper.wxLoginState.observeOn(AndroidSchedulers.mainThread()).subscribe(
            FunctionConsumer(12) { baseResp ->
                if ((baseResp as DataStatus<*>).isSuccess) {
                    // Uses whatever is in the input fields at the moment the login succeeds,
                    // repeating the same validation; the cast above throws if an item is not a
                    // DataStatus.
                    submitBindPhone()
                }
            }
        )
        lifecycleOwner(disposable, this@RenReminderSettingActivity)

        // The same listener type receives a different integer code for each view.
        binding?.ivSettingBack?.setOnClickListener(ReminderClickListener(this@RenReminderSettingActivity, 0))
        binding?.tvSendCode?.setOnClickListener(ReminderClickListener(this@RenReminderSettingActivity, 1))
        binding?.llCommitNow?.setOnClickListener(ReminderClickListener(this@RenReminderSettingActivity, 2))
        binding?.tvTitleTwo?.text = getString(R.string.review_tip)
        phoneViewModel.queryBindPhone()
        // Each observer runs in its own coroutine, so one suspending does not hold up the other,
        // and lifecycleScope cancels both on destroy.
        lifecycleScope.launch {
            observeQueryPhone()
        }
        lifecycleScope.launch {
            observeBindPhone()
        }

    }
}
