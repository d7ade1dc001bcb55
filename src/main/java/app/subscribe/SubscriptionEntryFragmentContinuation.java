/*
 * Keeps the state of the Fragment overload of handleSubscriptionEntry across its suspension point,
 * mirroring the activity version but storing a Fragment as receiver along with entrance, retain
 * offer and the success and fail callbacks.
 */
package app.subscribe;

import androidx.fragment.app.Fragment;

import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel;
import com.ju.wuba.video.browser.subscribe.SubscriptionEntryLauncherKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(
   f = "SubscriptionEntryLauncher.kt",
   l = {82},
   i = {0, 0, 0, 0, 0},
   s = {"L$0", "L$1", "L$2", "L$3", "L$4"},
   n = {"$this$handleSubscriptionEntry", "entrance", "retainOffer", "success", "fail"},
   m = "handleSubscriptionEntry",
   c = "com.ju.wuba.video.browser.subscribe.SubscriptionEntryLauncherKt"
)
public final class SubscriptionEntryFragmentContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Fragment fragment;
   public String entrance;
   public RetainOfferUiModel retainOffer;
   public Function0<Unit> success;
   public Function0<Unit> fail;

   protected SubscriptionEntryFragmentContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Or-ing Integer.MIN_VALUE into label flags a resumption, so the Fragment overload picks up
      // its saved fields and result rather than treating the null arguments as a new call.
      this.label |= Integer.MIN_VALUE;
      return SubscriptionEntryLauncherKt.access$handleSubscriptionEntry((Fragment)null, (String)null, (RetainOfferUiModel)null, (Function0)null, (Function0)null, this);
   }
}
