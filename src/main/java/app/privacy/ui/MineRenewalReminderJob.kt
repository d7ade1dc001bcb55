/*
 * Watches the renewal-reminder flow from EventBus and shows the Mine screen's reminder row while
 * the emitted value is true, hiding it otherwise.
 */
package app.privacy.ui

import android.util.Log
import billing.EventBus
import com.ju.wuba.video.browser.main.MineFragment
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.u.gone

class MineRenewalReminderJob(private val fragment: MineFragment) {
    suspend fun collectRenewalReminder(){
        EventBus.renewalReminder.collect {
            Log.i("LOG_PAY", "show Reminder $it")
            // If the binding is null, the update is skipped.
            if(it){
                fragment.binding?.llReminder?.visible()
            }else{
                fragment.binding?.llReminder?.gone()
            }
        }
    }
}
