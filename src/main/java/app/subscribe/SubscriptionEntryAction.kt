package app.subscribe

/**
 * Where a tap on a subscription entry leads: the login dialog, straight to the protected content
 * (already VIP), or the subscribe page. Resolved by SubscriptionEntryActionResolver.
 */
enum class SubscriptionEntryAction {
    OPEN_LOGIN,
    OPEN_PROTECTED_CONTENT,
    OPEN_SUBSCRIBE,
}
