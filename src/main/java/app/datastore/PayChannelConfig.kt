/*
 * Forwards every question to PayOptions.INSTANCE at call time, so answers follow whatever
 * PayOptions holds now.
 */
package app.datastore

/**
 * Which pay channels the subscribe pages offer; the rules are those of PayOptions.
 */
object PayChannelConfig {

    val isNoneShowSub: Boolean
        /**
         * JvmName keeps the property getter from clashing with the isNoneShowSub() function on the
         * JVM.
         */
        @JvmName("isNoneShowSubValue") get() = PayOptions.INSTANCE.isNoneShowSub()

    fun isNoneShowSub(): Boolean = isNoneShowSub

    fun showAliPay(): Boolean = PayOptions.INSTANCE.showAliPay()

    fun showWechat(): Boolean = PayOptions.INSTANCE.showWechat()

    fun showNonePayType(): Boolean = PayOptions.INSTANCE.showNonePayType()

    fun showDefaultType(): String = PayOptions.INSTANCE.showDefaultType()
}
