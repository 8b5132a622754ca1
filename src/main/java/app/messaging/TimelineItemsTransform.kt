/*
 * Turns a batch of timeline item responses into stored timeline items when invoked with a database
 * connection. Each response is converted and enriched with its story target, translatable flag,
 * bookmark, highlight and sender id. Then each response's attachments are collected by response id
 * and a record row is inserted, and finally the enriched items and attachments go to
 * TimelineSaveBlock in one write transaction on the store's database.
 */
package app.messaging

import androidx.room.util.performBlocking
import app.timeline.TimelineSaveBlock
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import androidx.sqlite.SQLiteConnection

public class TimelineItemsTransform(
  val store: TimelineItemStore,
  timelineItems: List<TimelineItemResponse>,
  senderId: String,
  replaceAll: Boolean,
  bookmarks: List<BookmarkResponse>?,
  highlights: Map<String, Boolean>?,
  storyTargetItems: List<StoryTargetItemResponse>?,
  translationStatus: Map<String, LanguageMapping>,
  contentLanguage: String,
  activeLanguages: List<String>
) : (SQLiteConnection) -> Unit {
  val timelineItems: List<TimelineItemResponse> = timelineItems

  val senderId: String = senderId

  /**
   * Holds replaceAll under another name and is only handed on to TimelineSaveBlock.
   */
  val includeAll: Boolean = replaceAll

  val bookmarks: List<BookmarkResponse>? = bookmarks

  val highlights: Map<String, Boolean>? = highlights

  val storyTargetItems: List<StoryTargetItemResponse>? = storyTargetItems

  val translationStatus: Map<String, LanguageMapping> = translationStatus

  val contentLanguage: String = contentLanguage

  val activeLanguages: List<String> = activeLanguages

  public override fun invoke(connection: SQLiteConnection) {
    val store = this.store
    val posts = this.timelineItems.map { response ->
      val item = response.toTimelineItem()
      val storyTargetItems = this.storyTargetItems
      if (storyTargetItems != null) {
        for (target in storyTargetItems) {
          // Every matching target is assigned, so the last one in the list wins.
          if (target.contentId == item.contentId) {
            item.storyTarget = target
          }
        }
      }
      // Posts and praises look up the message language by item id, story posts by content id
      item.translatable = when (item.type) {
        TimelineItemType.PRAISE, TimelineItemType.POST -> {
          var translatable = false
          // Looked up by item id; an item with no entry stays not translatable.
          val languageMappings = this.translationStatus[item.id]?.languageMappings
          if (languageMappings != null) {
            // One qualifying mapping is enough, since the flag is never set back to false in the
            // loop.
            for ((key, language) in languageMappings) {
              // The key must equal "message" exactly. The language is uppercased first, as for
              // story posts, so "de" is compared as "DE" against contentLanguage and the active list.
              if (key == "MESSAGE".lowercase() &&
                language.language.uppercase() != this.contentLanguage &&
                this.activeLanguages.contains(language.language.uppercase())
              ) {
                translatable = true
              }
            }
          }
          translatable
        }
        TimelineItemType.STORY_POST -> {
          var translatable = false
          // Story posts are keyed by content id and accept a qualifying mapping under any key.
          val languageMappings = this.translationStatus[item.contentId]?.languageMappings
          if (languageMappings != null) {
            for ((_, language) in languageMappings) {
              if (language.language.uppercase() != this.contentLanguage &&
                this.activeLanguages.contains(language.language.uppercase())
              ) {
                translatable = true
              }
            }
          }
          translatable
        }
        else -> false
      }
      val bookmarks = this.bookmarks
      if (bookmarks != null) {
        for (bookmark in bookmarks) {
          // Matches a bookmark on the item or on its relevant share; with several matches the last
          // one's id is kept.
          if (bookmark.targetId == item.id || bookmark.targetId == item.relevantShare?.id) {
            item.bookmarked = true
            item.bookmarkId = bookmark.id
          }
        }
      }
      val highlights = this.highlights
      if (highlights != null) {
        for ((key, value) in highlights) {
          // Only the highlight whose key equals the content id is applied; items with no entry
          // keep their own highlighted value.
          if (key == item.contentId) {
            item.highlighted = value
          }
        }
      }
      // Every item gets the same sender id, replacing whatever the conversion set.
      item.senderId = this.senderId
      item
    }
    // Keyed by response id in response order; a repeated id keeps its first position but takes the
    // later list.
    val attachments = LinkedHashMap<String?, List<*>>()
    for (response in this.timelineItems) {
      val id = response.id
      val responseAttachments = response.attachments
      // Responses without attachments still get an entry, an empty list.
      val list: List<*> = responseAttachments?.map { attachment ->
        attachment.toAttachment(response.id, attachment.id)
      } ?: emptyList<Any>()
      attachments[id] = list
      // Built from a fresh conversion, so the record carries none of the flags set above, and
      // these inserts run before the transaction below rather than inside it.
      store.recordDao.insert(response.toTimelineItem().toRecord())
    }
    // Writes the items and attachments in one transaction on the store's database.
    performBlocking(store.database, false, true, TimelineSaveBlock(store, posts, attachments, this.includeAll, 2))
  }
}
