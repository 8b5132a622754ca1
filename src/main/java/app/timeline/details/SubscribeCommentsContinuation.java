/*
 * Coroutine body that subscribes the details view model to live comment updates for a timeline
 * item through the web socket subscription manager. It builds query params from the item's real
 * target id and subscription token, with no target type and the poll destination, then registers
 * an observer that copies each update into the view model's web socket responses. The view model's
 * subscriptions map, which the timeline-item variant also uses, is what stops a topic from being
 * observed twice.
 */
package app.timeline.details;

import androidx.lifecycle.Observer;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import app.model2.TimelineItem;
import app.sync.CommentQueryParams;
import app.sync.TopicDestination;

public final class SubscribeCommentsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimelineItem timelineItem;
   public final TimelineDetailsViewModel viewModel;

   public SubscribeCommentsContinuation(Continuation completion, TimelineItem timelineItem, TimelineDetailsViewModel viewModel) {
      super(2, completion);
      this.timelineItem = timelineItem;
      this.viewModel = viewModel;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new SubscribeCommentsContinuation(completion, this.timelineItem, this.viewModel);
   }

   public final Object invoke(Object scope, Object completion) {
      SubscribeCommentsContinuation continuation = (SubscribeCommentsContinuation)this.create(scope, (Continuation)completion);
      continuation.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      TimelineItem item = this.timelineItem;
      String token = item.getCommentSubscriptionToken();
      // A null or whitespace-only token means no subscription is made and the body returns Unit.
      if (token != null && !StringsKt.isBlank(token)) {
         CommentQueryParams params = new CommentQueryParams(item.getRealTargetId(), null, item.getCommentSubscriptionToken(), TopicDestination.TIMELINE_POLL);
         TimelineDetailsViewModel viewModel = this.viewModel;
         Map subscriptions = viewModel.getSubscriptions();
         // subscribe only once per comment topic
         if (!subscriptions.containsKey(params)) {
            Observer observer = (Observer)subscriptions.get(params);
            if (observer == null) {
               observer = new TimelineCommentObserver(viewModel, 0);
            }

            // LiveData requires observeForever on the main thread, and with no lifecycle owner the
            // observer stays attached until something removes it.
            viewModel.getWebSocketSubscriptionManager().getLiveData(params).observeForever(observer);
            // Recording the params here is what makes the duplicate check above match on a later
            // call with equal params.
            subscriptions.put(params, observer);
         }
      }

      return Unit.INSTANCE;
   }
}
