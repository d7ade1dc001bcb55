/*
 * Hosts the WeChat login screen and reports its outcome through the activity result. The agreement
 * box and the privacy text share one LoginClickListener action, and the WeChat button asks
 * WechatAuthLauncher for authorization only when the box is checked. States then arrive on
 * LoginHelper.wxLoginState; a LoginInfo result finishes the page with RESULT_OK, which
 * startForResult passes to its callback. start opens the page without waiting for any result.
 */
package com.ju.wuba.video.browser.billing.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.billing.DataStatus
import app.billing.LoginInfo
import app.datastore.lifecycleOwner
import app.initializer.FunctionConsumer
import com.ju.wuba.video.browser.databinding.ActivityWxLoginBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 微信登录页：勾选协议后点微信登录，授权结果经 LoginHelper.wxLoginState 回到这里；登录成功以
 * RESULT_OK 结束。
 */
class LoginActivity : AppCompatActivity() {

    /**
     * Set in onCreate and cleared in onDestroy, so the views are not held after the activity is
     * gone.
     */
    var binding: ActivityWxLoginBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWxLoginBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // Both views pass action 0 to LoginClickListener, so tapping the agreement text is handled
        // like tapping its box.
        binding.flLoginSelected.setOnClickListener(LoginClickListener(this, 0))
        binding.tvLoginPrivate.setOnClickListener(LoginClickListener(this, 0))
        // A tap outside the login card closes the page; taps inside the card stay there.
        binding.background.setOnClickListener(LoginClickListener(this, 1))
        binding.containerLoginContent.isClickable = true
        binding.btnLoginWechat.setOnClickListener {
            // The agreement box must be ticked before the WeChat authorization is asked for.
            if (binding.flLoginSelected.isChecked) {
                WechatAuthLauncher.auth()
            } else {
                Toast.makeText(this, "请先阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show()
            }
        }
        // Observed on the main thread because onLoginState shows Toasts and finishes the activity.
        LoginHelper.wxLoginState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(2) { onLoginState(it as DataStatus<*>) })
            .lifecycleOwner(this)
    }

    private fun onLoginState(state: DataStatus<*>) {
        // Intermediate states are ignored; the page acts only on a final result or an error.
        if (state.isProcessing) return
        // A final state that holds neither a LoginInfo nor an exception does nothing and leaves
        // the page open.
        if (state.result is LoginInfo) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (state.exception != null) {
            Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        fun start(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity, such
            // as the application context.
            context.startActivity(
                Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        /** callback gets the login page's result code and data once it closes. */
        fun startForResult(activity: FragmentActivity, callback: (Int, Intent?) -> Unit) {
            // Declared before it is assigned, so the result callback can refer to its own launcher
            // and unregister it.
            var launcher: ActivityResultLauncher<Intent>? = null
            // Registering on the registry directly is not tied to a lifecycle state, so this can
            // be called at any time; the uptime-based key keeps two calls from replacing each
            // other's registration.
            launcher = activity.activityResultRegistry.register(
                "login_${SystemClock.uptimeMillis()}",
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                callback(result.resultCode, result.data)
            }
            launcher.launch(Intent(activity, LoginActivity::class.java))
        }
    }
}
