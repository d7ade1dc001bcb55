package billing.debug

/** How the debug subscription page is signed in; stored by name. */
enum class LoginType {
    NONE,
    TEST,
    WECHAT;

    companion object {
        /** A missing or unknown stored name reads as NONE. */
        fun fromValue(value: String?): LoginType = entries.firstOrNull { it.name == value } ?: NONE
    }
}
