/*
 * A coroutine body that opens the album preview screen for a list of media, using the captured
 * BaseMediaActivity as the Context for startActivity. invoke builds a fresh instance through
 * create, sharing the same activity and list, and runs it at once. The body never suspends, so a
 * single call finishes the work and returns Unit.
 */
package com.ju.wuba.video.browser.baselib.album;

import android.content.Context;

import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.ju.wuba.video.browser.baselib.album.BaseMediaActivity$multiplyImport$2$1",
   f = "BaseMediaActivity.kt",
   i = {},
   l = {},
   m = "invokeSuspend",
   n = {},
   s = {}
)
public final class AlbumPreviewStarter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final BaseMediaActivity activity;
   public final ArrayList<AlbumMedia> mediaList;

   public AlbumPreviewStarter(BaseMediaActivity activity, ArrayList<AlbumMedia> mediaList, Continuation<? super AlbumPreviewStarter> continuation) {
      // Arity 2 matches the Function2 shape of a scope plus a continuation.
      super(2, (Continuation) continuation);
      this.activity = activity;
      this.mediaList = mediaList;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new AlbumPreviewStarter(this.activity, this.mediaList, (Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the coroutine was resumed with a failure, this rethrows it, so the screen is started
      // only on a successful resume.
      ResultKt.throwOnFailure(result);
      AlbumPreviewActivity.Companion companion = AlbumPreviewActivity.Companion;
      ArrayList<AlbumMedia> mediaList = this.mediaList;
      Context context = this.activity;
      context.startActivity(companion.newIntent(context, mediaList));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
      return ((AlbumPreviewStarter) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
