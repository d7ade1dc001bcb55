/*
 * Reads the configured payment list to decide which payment methods the purchase screen offers.
 * showWechat and showAliPay each look up their entry by name and use its show flag; the other
 * methods combine those two answers with whether each payment app is available.
 */
package app.datastore;

import java.util.Iterator;

import app.bean.PayTypeControlled;
import app.config.AppConfig;
import billing.CustomPayKt;

public final class PayOptions {
    public static final PayOptions INSTANCE = new PayOptions();

    /**
     * True when no method is shown, when only WeChat is shown but unavailable, or when only Alipay
     * is shown but unavailable; with both shown it is always false.
     */
    public final boolean isNoneShowSub() {
        boolean aliPay = showAliPay();
        boolean weChat = showWechat();
        if (weChat || aliPay) {
            if (CustomPayKt.isWechatAvailable() || !weChat || aliPay) {
                return (CustomPayKt.isAliPayAvailable() || !aliPay || weChat) ? false : true;
            }
            return true;
        }
        return true;
    }

    /**
     * True when exactly one of the two methods is shown, false when both or neither are.
     */
    public final boolean showNonePayType() {
        boolean aliPay = showAliPay();
        boolean weChat = showWechat();
        if (aliPay && !weChat) {
            return true;
        }
        if (aliPay || !weChat) {
            return false;
        }
        return true;
    }

    /**
     * Takes the first entry marked default; without one, or when its payment is null, falls back
     * to alipay.
     */
    public final String showDefaultType() {
        Object obj;
        Iterator<PayTypeControlled> it = AppConfig.INSTANCE.getPayTypeList().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((PayTypeControlled) obj).isDefaultPay()) {
                break;
            }
        }
        PayTypeControlled payTypeControlled = (PayTypeControlled) obj;
        if (payTypeControlled != null) {
            String payment = payTypeControlled.getPayment();
            if (payment != null) {
                return payment;
            }
        }
        return "alipay";
    }

    public final boolean showWechat() {
        Object obj;
        Iterator<PayTypeControlled> it = AppConfig.INSTANCE.getPayTypeList().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((PayTypeControlled) obj).isPay("wechat")) {
                break;
            }
        }
        PayTypeControlled payTypeControlled = (PayTypeControlled) obj;
        // A missing WeChat entry hides WeChat.
        return payTypeControlled != null ? payTypeControlled.show() : false;
    }

    public final boolean showAliPay() {
        Object obj;
        Iterator<PayTypeControlled> it = AppConfig.INSTANCE.getPayTypeList().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((PayTypeControlled) obj).isPay("alipay")) {
                break;
            }
        }
        PayTypeControlled payTypeControlled = (PayTypeControlled) obj;
        // A missing Alipay entry shows Alipay, the opposite default from WeChat.
        return payTypeControlled != null ? payTypeControlled.show() : true;
    }
}
