/*
 * Coroutine body that takes an int at construction, reads the item held right now in the view
 * model's timeline live data, and passes that int with the item's id to the relation DAO's comment
 * count update. invoke runs a fresh copy made by create and always returns Unit, dropping the
 * body's own result.
 */
package app.timeline.details;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.model2.TimelineItemWithAttachment;

/**
 * Writes the comment count {@code id} that the comments fragment reports onto the shown item's stored row.
 */
public final class ForwardItemIdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimelineDetailsViewModel viewModel;
   public final int id;

   public ForwardItemIdContinuation(TimelineDetailsViewModel viewModel, int id, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.id = id;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new ForwardItemIdContinuation(this.viewModel, this.id, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      ForwardItemIdContinuation continuation = (ForwardItemIdContinuation)this.create(scope, (Continuation)completion);
      continuation.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the coroutine was resumed with a failure; after that the body runs straight
      // through without suspending.
      ResultKt.throwOnFailure(result);
      TimelineDetailsViewModel viewModel = this.viewModel;
      // Only the current value is read, so if no item is loaded yet the update is skipped, not
      // deferred.
      TimelineItemWithAttachment item = viewModel.getTimelineLiveData().getValue();
      if (item != null) {
         // The int goes first and the item id second.
         viewModel.getTimelineRepository().getRelationDao().updateCommentCount(this.id, item.getTimelineItem().getItemId());
      }

      return Unit.INSTANCE;
   }
}
