/*
 * Holds the suspended state of SubscriptionPageViewModel.handlePaidOrder between its two
 * suspension points. The fields keep the view model, access token, order and current product
 * across a suspension, and label records where to continue.
 */
package app.subscribe;

import com.ju.wuba.video.browser.subscribe.SubscriptionPageViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "SubscriptionPageViewModel.kt",
        l = {313, 315},
        i = {0, 0, 0, 0, 1, 1, 1},
        s = {"L$0", "L$1", "L$2", "L$3", "L$0", "L$1", "L$2"},
        n = {"this", "accessToken", "order", "currentProduct", "this", "order", "currentProduct"},
        m = "handlePaidOrder",
        c = "com.ju.wuba.video.browser.subscribe.SubscriptionPageViewModel"
)
public final class HandlePaidOrderContinuation extends ContinuationImpl {
    public final SubscriptionPageViewModel model;
    public SubscriptionPageViewModel self;
    public Object result;
    public int label;
    public Object accessToken;
    public Object order;
    public Object currentProduct;

    public HandlePaidOrderContinuation(SubscriptionPageViewModel model, Continuation<? super HandlePaidOrderContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit tells handlePaidOrder it is being resumed with this object, so it
        // reuses the saved fields instead of starting over with a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return SubscriptionPageViewModel.access$handlePaidOrder(model, null, null, this);
    }
}
