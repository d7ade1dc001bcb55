/*
 * Maps login and VIP status to an entry action: logged-out users get the login screen whatever
 * isVip says, VIPs get protected content, and everyone else gets the subscribe page.
 */
package app.subscribe;

public final class SubscriptionEntryActionResolver {
   public static final SubscriptionEntryAction resolveSubscriptionEntryAction(boolean isLoggedIn, boolean isVip) {
      return !isLoggedIn ? SubscriptionEntryAction.OPEN_LOGIN : (isVip ? SubscriptionEntryAction.OPEN_PROTECTED_CONTENT : SubscriptionEntryAction.OPEN_SUBSCRIBE);
   }
}
