/*
 * Holds the suspended state of SkuConfigJob.checkVcChange between resumptions: label tracks the
 * resume point, result the value delivered on resume, and I$0 an int kept across suspension.
 */
package app.subscribe2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ju.wuba.video.browser.billing.pay.SkuConfigJob", f = "SkuConfigJob.kt", i = 1, l = {73, 78}, m = "checkVcChange", n = "result", s = "I$0")
public final class CheckVcChangeContinuation extends af.d {
    public int I$0;
    public int label;
    public Object result;
    public final SkuConfigJob this$0;

    public CheckVcChangeContinuation(SkuConfigJob skuConfigJob, ye.d<? super CheckVcChangeContinuation> continuation) {
        super((ye.d) continuation);
        this.this$0 = skuConfigJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption before checkVcChange is re-entered
        // with this same object.
        this.label |= Integer.MIN_VALUE;
        return SkuConfigJob._access$checkVcChange(this.this$0, this);
    }
}
