/*
 * Coroutine body that loads an attachment through the DAO of an AttachmentDocs view and returns
 * the value load gives back. create copies the captured docs and attachment into a fresh instance
 * bound to the given continuation, and invoke runs that copy at once. invokeSuspend then finishes
 * in a single step without suspending.
 */
package app.chat.ui;

import com.quaranix.messenger.android.views.AttachmentDocs;

import app.model2.Attachment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AttachmentDocsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AttachmentDocs docs;
   public final Attachment attachment;

   public AttachmentDocsLoader(AttachmentDocs docs, Attachment attachment, Continuation completion) {
      super(2, completion);
      this.docs = docs;
      this.attachment = attachment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AttachmentDocsLoader(this.docs, this.attachment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // scope must be a CoroutineScope and completion a Continuation, or the casts throw
      // ClassCastException.
      return ((AttachmentDocsLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed result is rethrown here, before the load runs.
      ResultKt.throwOnFailure(result);
      return this.docs.getAttachmentDao().load(this.attachment);
   }
}
