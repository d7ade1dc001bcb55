/*
 * Waits 500 ms, shows the lock animation layout, then cancels and replays the transition Lottie
 * animation.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.u.visible
import kotlinx.coroutines.delay

/**
 * 反向广告解锁
 */
suspend fun reverseAdUnlock(main: MainFragment){
    delay(500)
    main.binding?.llLockAnim?.visible()
    main.binding?.lottieTransition?.cancelAnimation()
    main.binding?.lottieTransition?.playAnimation()
}
