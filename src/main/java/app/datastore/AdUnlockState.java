/*
 * Decides whether ads are switched off for this install. adLockStatus is true when the config
 * entry for the current channel unlocks ads, or when XposedDetector reports a hook and
 * spyInstallUser does not hold. spyInstallUser itself needs that report, a false click-user policy
 * and an install day of at least 3.
 */
package app.datastore;

import android.content.Context;

import com.ju.wuba.video.browser.application.PrivacyPlayerApplication;

import java.util.Iterator;

import app.bean.AdLockBean;
import app.channel.ChannelHelper;
import app.config.AppConfig;
import app.initializer.MainProcessInitializer;

public final class AdUnlockState {
    public static final boolean adLockStatus() {
        return AdUnlockState.isAdUnLock() || (XposedDetector.INSTANCE.isSpy() && !AdUnlockState.spyInstallUser());
    }

    public static final String getCurrentChannel() {
        return ChannelHelper.getChannel(PrivacyPlayerApplication.Companion.getContext());
    }

    public static final boolean spyInstallUser() {
        boolean isSpyInstall = false;
        // Without a detected hook, or once the click-user policy is set, the install never counts,
        // whatever its age.
        if (!XposedDetector.INSTANCE.isSpy() || AppConfig.INSTANCE.getClickUserPolicy()) {
            return false;
        }
        Context context = PrivacyPlayerApplication.Companion.getContext();
        // without a context the install day counts as 1
        if (context != null && MainProcessInitializer.Companion.getInstallDay(context) >= 3) {
            isSpyInstall = true;
        }
        return isSpyInstall;
    }

    /**
     * Takes the first lock entry whose channel equals the current channel ignoring case, reading
     * the channel again for each entry; with no match or an empty list the answer is false.
     */
    public static final boolean isAdUnLock() {
        Object obj;
        Iterator<AdLockBean> it = AppConfig.INSTANCE.getLockAdList().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (kotlin.text.StringsKt.equals(getCurrentChannel(), ((AdLockBean) obj).getChannel(), true)) {
                break;
            }
        }
        AdLockBean adLockBean = (AdLockBean) obj;
        return adLockBean != null ? adLockBean.unlock() : false;
    }
}
