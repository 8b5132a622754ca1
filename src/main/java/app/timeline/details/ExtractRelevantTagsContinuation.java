/*
 * Coroutine body that collects mention tags from a timeline item's own message and from the
 * message of the item it shares, then looks those tags up as contacts through the view model's
 * contact repository. The constructor captures the item and the view model, create copies them
 * into a fresh instance for each run, and invoke runs that copy with Unit as its input. The body
 * has no suspension point, so it finishes in one call and returns a list that is never null.
 */
package app.timeline.details;

import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.model2.TimelineData;
import app.model2.TimelineItemWithAttachment;
import app.util.MentionUtils;

public final class ExtractRelevantTagsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimelineItemWithAttachment response;
   public final TimelineDetailsViewModel viewModel;

   public ExtractRelevantTagsContinuation(TimelineItemWithAttachment response, TimelineDetailsViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.response = response;
      this.viewModel = viewModel;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new ExtractRelevantTagsContinuation(this.response, this.viewModel, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ExtractRelevantTagsContinuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // Stays null unless the item, its shared response and that response's data all exist.
      String sharedMessage = null;
      TimelineItemWithAttachment response = this.response;
      TimelineData payload;
      String message;
      // A null item or payload leaves message null instead of failing.
      if (response != null && (payload = response.getTimelineItem().getPayload()) != null) {
         message = payload.getMessage();
      } else {
         message = null;
      }

      if (response != null) {
         RelevantShareResponse share = response.getTimelineItem().getRelevantShareResponse();
         if (share != null) {
            TimelineData data = share.getData();
            if (data != null) {
               sharedMessage = data.getMessage();
            }
         }
      }

      // tags are taken from the item's own message and the shared item's message
      List tags = MentionUtils.INSTANCE.extractMentions(message + " " + sharedMessage);
      List contacts = this.viewModel.contactRepository.findContacts(tags);
      // A null lookup result becomes an empty list, so callers need no null check.
      return contacts == null ? CollectionsKt.emptyList() : contacts;
   }
}
