package app.galronex

import android.app.Activity
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.mockabs.MockRewardVideoActivity
import kotlinx.coroutines.delay

suspend fun MockRewardVideoActivity.AdCountdownCoroutine() {
    // Counts 15 down to 1 a second apart, so the reward text appears after about fifteen seconds.
    for (second in 15 downTo 1) {
        binding?.tvAdTimes?.text = getString(R.string.count_down_text, second.toString())
        delay(1000)
    }
    binding?.tvAdTimes?.text = "奖励已领取"
    // The reward: the caller's result is OK only once the countdown has run out.
    setResult(Activity.RESULT_OK)
}
