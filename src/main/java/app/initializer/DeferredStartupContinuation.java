/*
 * Holds the saved state of a suspended initDeferredStartup call so the companion can resume it
 * later. The saved state is the companion, the application and the label marking the suspension
 * point.
 */
package app.initializer;

import android.app.Application;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ju.wuba.video.browser.application.initializer.MainProcessInitializer$Companion", f = "MainProcessInitializer.kt", i = {0, 0}, l = {208}, m = "initDeferredStartup", n = {"this", "appContext"}, s = {"L$0", "L$1"})
public final class DeferredStartupContinuation extends ContinuationImpl {
    // Fixed receiver passed back on every resume; companion and appContext hold the saved locals.
    public final MainProcessInitializer.Companion companionHolder;
    public MainProcessInitializer.Companion companion;
    public Application appContext;
    public Object result;
    public int label;

    public DeferredStartupContinuation(MainProcessInitializer.Companion companion, Continuation continuation) {
        super(continuation);
        this.companionHolder = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits that record the suspension point, marking
        // this object as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the application because the saved appContext field supplies it on
        // resume.
        return MainProcessInitializer.Companion._access$initDeferredStartup(this.companionHolder, null, this);
    }
}
