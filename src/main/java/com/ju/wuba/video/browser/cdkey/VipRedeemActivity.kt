/*
 * Sends the typed code to BillingWrapper.cdKeyVerify inside lifecycleScope and reacts to each
 * result the flow emits.
 */
package com.ju.wuba.video.browser.cdkey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.model.Failure
import app.model.FailureState
import billing.BillingWrapper
import com.ju.wuba.video.browser.databinding.ActivityVipRedeemBinding
import kotlinx.coroutines.launch

/**
 * The VIP redeem screen (ActivityVipRedeemBinding): the code typed in goes to BillingWrapper.cdKeyVerify; each
 * failure it reports is shown as a toast, a success as VipRedeemSuccessDialog.
 */
class VipRedeemActivity : AppCompatActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, VipRedeemActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVipRedeemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { finish() }
        binding.llRedeemNow.setOnClickListener {
            // Each tap starts its own collection, so repeated taps run verifications side by side;
            // all of them stop when the activity is destroyed.
            lifecycleScope.launch {
                // Passes null when the field has no text object; otherwise it passes the text
                // unchecked, even an empty string.
                BillingWrapper.cdKeyVerify(binding.edVipRedeem.text?.toString()).collect {
                    when (it) {
                        is Failure -> toast(it.exception.message)
                        is FailureState -> toast(it.exception?.message ?: it.msg)
                        else -> VipRedeemSuccessDialog.newInstance(null).show(supportFragmentManager, "vipRedeemSuc")
                    }
                }
            }
        }
    }

    /**
     * A short toast on this activity's context; the text is null when the error carries no
     * message.
     */
    private fun toast(text: String?) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
