/*
 * Coroutine body for deferred startup work. In one pass it initializes the ad activity manager and
 * installs VersionUpdateAdapter as the global version listener. It then initializes the upload
 * manager and the analytics tracker, all with the same Application. The order matters: the
 * listener is in place before later startup code can trigger version callbacks.
 */
package app.initializer;

import android.app.Application;

import analytics.AnalyticsTracker;
import app.datastore.UploadManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ju.wuba.video.browser.application.initializer.MainProcessInitializer$Companion$initDeferredStartup$2", f = "MainProcessInitializer.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class DeferredStartupRunner extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Application application;

    public DeferredStartupRunner(Application application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    // Builds a fresh instance for each launch, so no state is shared between runs except the
    // application.
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeferredStartupRunner(this.application, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Standard entry point: it creates a new instance and runs it straight away with Unit as
        // the resume value.
        return ((DeferredStartupRunner) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is fetched but not used, because the body has no suspension points
        // and always completes in one call.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the failure if the coroutine was resumed with an exception, so no
        // initialization runs in that case.
        ResultKt.throwOnFailure(obj);
        AdActivityManager adActivityManager = AdActivityManager.INSTANCE;
        final Application application = this.application;
        adActivityManager.init(application);
        // Replaces the listener for the whole process, so every later VersionManager callback goes
        // to VersionUpdateAdapter.
        VersionManager.setVersionUpdateListener(new VersionUpdateAdapter());
        UploadManager.instance.init(application);
        AnalyticsTracker.INSTANCE.init(application);
        return Unit.INSTANCE;
    }
}
