/*
 * Keeps the state of handleSubscriptionEntry for a FragmentActivity across its one suspension
 * point: the activity, entrance, retain offer and the success and fail callbacks are saved in
 * fields, and result receives the value passed on resumption.
 */
package app.subscribe;

import androidx.fragment.app.FragmentActivity;

import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel;
import com.ju.wuba.video.browser.subscribe.SubscriptionEntryLauncherKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(
   f = "SubscriptionEntryLauncher.kt",
   l = {52},
   i = {0, 0, 0, 0, 0},
   s = {"L$0", "L$1", "L$2", "L$3", "L$4"},
   n = {"$this$handleSubscriptionEntry", "entrance", "retainOffer", "success", "fail"},
   m = "handleSubscriptionEntry",
   c = "com.ju.wuba.video.browser.subscribe.SubscriptionEntryLauncherKt"
)
public final class HandleSubscriptionEntryContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public FragmentActivity activity;
   public String entrance;
   public RetainOfferUiModel retainOffer;
   public Function0<Unit> success;
   public Function0<Unit> fail;

   protected HandleSubscriptionEntryContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The high bit on label marks a resumption; the call then reads its arguments from these
      // fields, which is why every argument here is null.
      this.label |= Integer.MIN_VALUE;
      return SubscriptionEntryLauncherKt.access$handleSubscriptionEntry((FragmentActivity)null, (String)null, (RetainOfferUiModel)null, (Function0)null, (Function0)null, this);
   }
}
