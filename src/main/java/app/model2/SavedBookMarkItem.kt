/*
 * Carries one saved bookmark together with the timeline item it points to, as a plain value object
 * that is also Java-serializable. Every constructor property feeds equals, hashCode and toString
 * alike, so equal instances always share a hash code and print the same. The three getters at the
 * end only rename relevantSharedData, targetId and idBookmark. They add no state, so they take no
 * part in equality.
 */
package app.model2

import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SharedTargetDataResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import java.io.Serializable

/**
 * idBookmark, author, targetId, targetType, wasDeleted, totalElements, pageable, itemType and
 * targetItemId have no default and must be given; all other properties default to null. Java
 * serialization of an instance also needs each non-null field value to be serializable itself.
 */
public class SavedBookMarkItem(public val idBookmark: String, public val created: Long? = null, public val author: SenderItemResponse, public val recipient: SenderItemResponse? = null, public val targetId: String, public val targetType: String, public val content: String? = null, public val message: String? = null, public val readConfirmation: Boolean? = null, public val wasDeleted: Boolean, public val totalElements: Long, public val last: Boolean? = null, public val pageable: Long, public val itemType: TimelineItemType, public val event: EventContent? = null, public val article: ArticleTimelineData? = null, public val page: TimelinePage? = null, public val workspace: TimelinePage? = null, public val relevantSharedData: SharedTargetDataResponse? = null, public val targetItemId: String, public val attachment: List<Attachment>? = null, public val linkPreviews: List<LinkPreviewResponse>? = null, public val videoPreviews: List<VideoPreviewResponse>? = null, public val storyTarget: StoryTargetItemResponse? = null, public val isReadConfirmed: Boolean? = null, public val teaserTitle: String? = null, public val teaserContent: String? = null, public val teaserMedia: List<Any?>? = null, public val surveyLink: String? = null, public val surveyButtonText: String? = null, public val title: String? = null, public val surveyType: String? = null, public val isTimelinePoll: Boolean? = null) : Serializable {
   /**
    * Compares properties in declaration order and returns false at the first difference, so an
    * early mismatch skips the later, costlier list comparisons.
    */
   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is SavedBookMarkItem) {
         return false;
      } else if (this.idBookmark != other.idBookmark) {
         return false;
      } else if (this.created != other.created) {
         return false;
      } else if (this.author != other.author) {
         return false;
      } else if (this.recipient != other.recipient) {
         return false;
      } else if (this.targetId != other.targetId) {
         return false;
      } else if (this.targetType != other.targetType) {
         return false;
      } else if (this.content != other.content) {
         return false;
      } else if (this.message != other.message) {
         return false;
      } else if (this.readConfirmation != other.readConfirmation) {
         return false;
      } else if (this.wasDeleted != other.wasDeleted) {
         return false;
      } else if (this.totalElements != other.totalElements) {
         return false;
      } else if (this.last != other.last) {
         return false;
      } else if (this.pageable != other.pageable) {
         return false;
      } else if (this.itemType != other.itemType) {
         return false;
      } else if (this.event != other.event) {
         return false;
      } else if (this.article != other.article) {
         return false;
      } else if (this.page != other.page) {
         return false;
      } else if (this.workspace != other.workspace) {
         return false;
      } else if (this.relevantSharedData != other.relevantSharedData) {
         return false;
      } else if (this.targetItemId != other.targetItemId) {
         return false;
      } else if (this.attachment != other.attachment) {
         return false;
      } else if (this.linkPreviews != other.linkPreviews) {
         return false;
      } else if (this.videoPreviews != other.videoPreviews) {
         return false;
      } else if (this.storyTarget != other.storyTarget) {
         return false;
      } else if (this.isReadConfirmed != other.isReadConfirmed) {
         return false;
      } else if (this.teaserTitle != other.teaserTitle) {
         return false;
      } else if (this.teaserContent != other.teaserContent) {
         return false;
      } else if (this.teaserMedia != other.teaserMedia) {
         return false;
      } else if (this.surveyLink != other.surveyLink) {
         return false;
      } else if (this.surveyButtonText != other.surveyButtonText) {
         return false;
      } else if (this.title != other.title) {
         return false;
      } else if (this.surveyType != other.surveyType) {
         return false;
      } else {
         // The last property decides the result once all earlier ones have matched.
         return this.isTimelinePoll == other.isTimelinePoll;
      }
   }

   /**
    * Folds each property in declaration order as result * 31 + hash, with a null property adding
    * 0, matching the fields equals checks. Int overflow wraps silently, which keeps the result in
    * range.
    */
   public override fun hashCode(): Int {
      // idBookmark is non-null, so its hash seeds the result without a null check.
      var result = this.idBookmark.hashCode()
      result = result * 31 + (this.created?.hashCode() ?: 0)
      result = result * 31 + this.author.hashCode()
      result = result * 31 + (this.recipient?.hashCode() ?: 0)
      result = result * 31 + this.targetId.hashCode()
      result = result * 31 + this.targetType.hashCode()
      result = result * 31 + (this.content?.hashCode() ?: 0)
      result = result * 31 + (this.message?.hashCode() ?: 0)
      result = result * 31 + (this.readConfirmation?.hashCode() ?: 0)
      // Boolean hashes are 1231 for true and 1237 for false, so wasDeleted always adds a non-zero
      // term.
      result = result * 31 + this.wasDeleted.hashCode()
      // A Long hashes as its low 32 bits XOR its high 32 bits; for example, totalElements = 5
      // contributes 5.
      result = result * 31 + this.totalElements.hashCode()
      result = result * 31 + (this.last?.hashCode() ?: 0)
      result = result * 31 + this.pageable.hashCode()
      result = result * 31 + this.itemType.hashCode()
      result = result * 31 + (this.event?.hashCode() ?: 0)
      result = result * 31 + (this.article?.hashCode() ?: 0)
      result = result * 31 + (this.page?.hashCode() ?: 0)
      result = result * 31 + (this.workspace?.hashCode() ?: 0)
      result = result * 31 + (this.relevantSharedData?.hashCode() ?: 0)
      result = result * 31 + this.targetItemId.hashCode()
      result = result * 31 + (this.attachment?.hashCode() ?: 0)
      result = result * 31 + (this.linkPreviews?.hashCode() ?: 0)
      result = result * 31 + (this.videoPreviews?.hashCode() ?: 0)
      result = result * 31 + (this.storyTarget?.hashCode() ?: 0)
      result = result * 31 + (this.isReadConfirmed?.hashCode() ?: 0)
      result = result * 31 + (this.teaserTitle?.hashCode() ?: 0)
      result = result * 31 + (this.teaserContent?.hashCode() ?: 0)
      // The list hash is built from its elements in order, so reordering teaserMedia changes the
      // result just as it changes equals.
      result = result * 31 + (this.teaserMedia?.hashCode() ?: 0)
      result = result * 31 + (this.surveyLink?.hashCode() ?: 0)
      result = result * 31 + (this.surveyButtonText?.hashCode() ?: 0)
      result = result * 31 + (this.title?.hashCode() ?: 0)
      result = result * 31 + (this.surveyType?.hashCode() ?: 0)
      result = result * 31 + (this.isTimelinePoll?.hashCode() ?: 0)
      // Two unequal bookmarks can still share this value; hash-based collections then fall back to
      // equals.
      return result
   }

   /**
    * Lists out every property as name=value in declaration order, with null fields printed as
    * null.
    */
   public override fun toString(): String {
      val builder = StringBuilder()
      builder.append("SavedBookMarkItem(idBookmark=");
      builder.append(this.idBookmark);
      builder.append(", created=");
      builder.append(this.created);
      builder.append(", author=");
      // Nested objects print through their own toString, so the output grows with the size of
      // author and the other nested responses.
      builder.append(this.author);
      builder.append(", recipient=");
      builder.append(this.recipient);
      builder.append(", targetId=");
      builder.append(this.targetId);
      builder.append(", targetType=");
      builder.append(this.targetType);
      builder.append(", content=");
      // content and message are printed in full, so any log of this string carries the message
      // text.
      builder.append(this.content);
      builder.append(", message=");
      builder.append(this.message);
      builder.append(", readConfirmation=");
      builder.append(this.readConfirmation);
      builder.append(", wasDeleted=");
      builder.append(this.wasDeleted);
      builder.append(", totalElements=");
      builder.append(this.totalElements);
      builder.append(", last=");
      builder.append(this.last);
      builder.append(", pageable=");
      builder.append(this.pageable);
      builder.append(", itemType=");
      builder.append(this.itemType);
      builder.append(", event=");
      builder.append(this.event);
      builder.append(", article=");
      builder.append(this.article);
      builder.append(", page=");
      builder.append(this.page);
      builder.append(", workspace=");
      builder.append(this.workspace);
      builder.append(", relevantSharedData=");
      builder.append(this.relevantSharedData);
      builder.append(", targetItemId=");
      builder.append(this.targetItemId);
      builder.append(", attachment=");
      builder.append(this.attachment);
      builder.append(", linkPreviews=");
      builder.append(this.linkPreviews);
      builder.append(", videoPreviews=");
      builder.append(this.videoPreviews);
      builder.append(", storyTarget=");
      builder.append(this.storyTarget);
      builder.append(", isReadConfirmed=");
      builder.append(this.isReadConfirmed);
      builder.append(", teaserTitle=");
      builder.append(this.teaserTitle);
      builder.append(", teaserContent=");
      builder.append(this.teaserContent);
      builder.append(", teaserMedia=");
      builder.append(this.teaserMedia);
      builder.append(", surveyLink=");
      builder.append(this.surveyLink);
      builder.append(", surveyButtonText=");
      builder.append(this.surveyButtonText);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", surveyType=");
      builder.append(this.surveyType);
      builder.append(", isTimelinePoll=");
      builder.append(this.isTimelinePoll);
      builder.append(")");
      // The closing parenthesis ends the same Name(...) shape ImageSource uses.
      return builder.toString();
   }

   /** The shared item's data under the name the bookmark card reads. */
   public val sharedData: SharedTargetDataResponse? get() = this.relevantSharedData

   /** The bookmarked timeline item (opened by targetId), under the name the bookmark card reads. */
   public val timelineId: String get() = this.targetId

   /** The bookmark's own id, which the card's click and poll button hand on with the timeline id. */
   public val bookmarkFileId: String get() = this.idBookmark
}
