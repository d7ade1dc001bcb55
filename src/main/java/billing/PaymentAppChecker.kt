/*
 * Reports whether WeChat or Alipay is installed with a launcher entry by asking the package
 * manager for launcher activities. Both checks keep no state and turn any exception into false;
 * only the Alipay check logs it.
 */
package billing

import android.content.Context
import android.content.Intent
import app.datastore.Logger2

object PaymentAppChecker {
    // 支付宝包名
    private const val ALI_PAY_PACKAGE = "com.eg.android.AlipayGphone"


    // 检查微信是否可用
    fun isWeiXinAvailable(context: Context): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
             // Lists every launcher activity on the device and matches on package name, instead of
             // narrowing the query to one package as the Alipay check does.
             context.packageManager
                .queryIntentActivities(intent, 0)
                .any { it.activityInfo?.packageName == "com.tencent.mm" }
        } catch (e: Exception) {
            false
        }
    }


    fun isAliPayAvailable(context: Context): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                setPackage(ALI_PAY_PACKAGE)
            }
            val resolveInfo = context.packageManager.queryIntentActivities(intent, 0)
            resolveInfo.isNotEmpty()
        } catch (e: Exception) {
            Logger2.error("AliPayCheck", "Alipay availability check failed: ${e.javaClass.simpleName}", e)
            false
        }
    }

}
