/*
 * Coroutine body that pulls mention tags from the content text of a timeline item's payload and
 * looks them up as contacts through the view model's contact repository. create copies the
 * captured item and view model into a new instance, invoke runs it with Unit as its input, and the
 * body completes without suspending.
 */
package app.timeline.details;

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

public final class ExtractResponseTagsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimelineItemWithAttachment response;
   public final TimelineDetailsViewModel viewModel;

   public ExtractResponseTagsContinuation(TimelineItemWithAttachment response, TimelineDetailsViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.response = response;
      this.viewModel = viewModel;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new ExtractResponseTagsContinuation(this.response, this.viewModel, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ExtractResponseTagsContinuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      TimelineItemWithAttachment response = this.response;
      TimelineData payload;
      String content;
      // A null item, payload or content falls back to the empty string, so extraction always
      // receives text.
      if (response == null || (payload = response.getTimelineItem().getPayload()) == null || (content = payload.getContent()) == null) {
         content = "";
      }

      List tags = MentionUtils.INSTANCE.extractMentions(content);
      List contacts = this.viewModel.contactRepository.findContacts(tags);
      // A null repository result is mapped to an empty list.
      return contacts == null ? CollectionsKt.emptyList() : contacts;
   }
}
