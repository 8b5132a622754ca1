/*
 * Same subscription flow as the poll variant, but for comments on a timeline item itself. The
 * query params carry the timeline-item target type value and the timeline-item destination, and
 * the observer is built with kind 1. Both variants write into the view model's one subscriptions
 * map, so a second call with equal params registers nothing new.
 */
package app.timeline.details;

import androidx.lifecycle.Observer;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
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

public final class SubscribeTimelineItemCommentsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimelineItem timelineItem;
   public final TimelineDetailsViewModel viewModel;

   public SubscribeTimelineItemCommentsContinuation(Continuation completion, TimelineItem timelineItem, TimelineDetailsViewModel viewModel) {
      super(2, completion);
      this.timelineItem = timelineItem;
      this.viewModel = viewModel;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new SubscribeTimelineItemCommentsContinuation(completion, this.timelineItem, this.viewModel);
   }

   public final Object invoke(Object scope, Object completion) {
      SubscribeTimelineItemCommentsContinuation continuation = (SubscribeTimelineItemCommentsContinuation)this.create(scope, (Continuation)completion);
      continuation.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      TimelineItem item = this.timelineItem;
      String token = item.getCommentSubscriptionToken();
      // A blank or missing token skips the subscription entirely.
      if (token != null && !StringsKt.isBlank(token)) {
         // These params are the map key, so CommentQueryParams equality decides whether a later
         // call counts as a duplicate.
         CommentQueryParams params = new CommentQueryParams(item.getRealTargetId(), TargetTypeEnum.TIMELINE_ITEM.getValue(), item.getCommentSubscriptionToken(), TopicDestination.TIMELINE_ITEM);
         TimelineDetailsViewModel viewModel = this.viewModel;
         Map subscriptions = viewModel.getSubscriptions();
         // subscribe only once per comment topic
         if (!subscriptions.containsKey(params)) {
            Observer observer = (Observer)subscriptions.get(params);
            if (observer == null) {
               // Kind 1 does the same work as kind 0 in TimelineCommentObserver.
               observer = new TimelineCommentObserver(viewModel, 1);
            }

            // With no lifecycle owner, this observer stays attached until it is removed
            // explicitly.
            viewModel.getWebSocketSubscriptionManager().getLiveData(params).observeForever(observer);
            subscriptions.put(params, observer);
         }
      }

      return Unit.INSTANCE;
   }
}
