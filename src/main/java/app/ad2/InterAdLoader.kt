/*
 * Calls InterstitialAdLoader.loadAndShowSimple through reflection for the given activity and slot.
 * Without a callback it uses the two-argument overload; with one it uses the three-argument
 * overload. Any failure is printed and reported as false to the callback, if one was given.
 */
package app.ad2

import ads.pangle.InterstitialAdLoader
import androidx.appcompat.app.AppCompatActivity

class InterAdLoader(private val act: AppCompatActivity, private val slotId: Int) {

    fun loadInterAdCallback(callback:((Boolean) -> Unit)?=null){
        try {
            // 先访问对象，确保 InterstitialAdLoader 已初始化
            val cls = InterstitialAdLoader
            if(callback==null){
                val method = InterstitialAdLoader::class.java.getMethod("loadAndShowSimple", AppCompatActivity::class.java,Int::class.java)
                // A null receiver works only for a static method; otherwise invoke throws, and the
                // catch handles it.
                method.invoke(null,act,slotId)
            }else{
                val paramTypes = arrayOf(
                    AppCompatActivity::class.java,
                    Int::class.javaPrimitiveType!!,  // int
                    Function1::class.java            // kotlin lambda
                )
                val method = InterstitialAdLoader::class.java.getMethod(
                    "loadAndShowSimple",
                    *paramTypes
                )

                method.invoke(
                    null,
                    act,
                    slotId,
                    callback          // 必须是实现 kotlin.jvm.functions.Function1 的实例
                )
            }
        }catch (e: Throwable) {
            e.printStackTrace()
            callback?.invoke(false)
        }
    }
}
