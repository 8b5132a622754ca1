/*
 * Runs one of many small callbacks, chosen by [kind], using [first] and [second] as the values the
 * callback was built with. Each call casts both values to the types its kind expects and then runs
 * that body. Most kinds inflate a binding into a view, forward an item to a click handler or
 * lambda, or call a serializer helper. Kinds 18 to 20 handle HTTP/2 stream and settings events,
 * and kind 19 queues kind 20 through DispatchAction. A pair that does not match its kind fails
 * with ClassCastException, and an unknown kind throws IllegalArgumentException.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.activity.injection.SettingsHolder
import app.concurrent.TaskQueue
import app.connection.Connection
import app.contacts.ContactFieldView
import app.databinding.ViewGrayListSeparatorBinding
import app.databinding.ProfileItemBinding
import app.databinding.ProgressRowBinding
import app.event.details.EventItem
import app.factory.FactoryDefinition
import app.factory.args.FactoryArgs
import app.home.lambda.ChartEntry
import app.home.state.ContactState
import app.http2.ErrorCode
import app.http2.Http2Connection
import app.http2.Http2Stream
import app.http2.Settings
import model.response.KudosCategory
import model.response.KudosCategoryImage
import app.lifecycle2.LifecycleListAdapter
import app.model2.ChannelItemWrapper
import app.model2.ChannelMemberItem
import app.model2.Sender
import app.news.NewsDetailFragment
import app.pages.NotificationViewHolder
import app.pages.PageItem
import app.pages.PageListAdapter
import app.platform.Platform
import app.globalsearch.model.RecentlyViewedItem
import app.belrorel.SenderItem
import app.serializers.EventsParticipantsResponse
import app.share.AttachmentAdapter
import app.share.ShareAdapterState
import app.share.ShareAdapter
import app.chat.TimelineUIListItem
import app.kudos.TimelineCreateViewModel
import app.timeline2.TimelineFragment
import app.timeline2.BaseTimelineItemViewHolder
import app.timeline2.TimelineListFragment
import app.util.Util
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.views.StoryHeaderView
import com.quaranix.messenger.android.views.TimelineHeaderView
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.JsonNamesMapKt
import java.io.Closeable
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Kinds of DispatchAction, an R8-merged click handler class, that no file of the tree creates (2 to 16,
 * 18 to 28). They go back into DispatchAction as a creating site comes in.
 */
internal class MergedDispatchAction(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

  /**
   * Returns the body's last value: inflating kinds return their binding, and kinds 6, 8, 9 and 11
   * return the helper's result.
   */
  override operator fun invoke(): Any? =
      when (kind) {
        2 ->
            (first as Context).let {
              second as StoryHeaderView
              // Inflates with attachToParent set to true, so the profile item is added to the
              // story header at once and the returned binding already has a parent; kinds 3 and 7
              // do the same with other layouts and parents.
              ProfileItemBinding.inflate(LayoutInflater.from(it), second, true)
            }
        3 ->
            (first as Context).let {
              second as TimelineHeaderView
              ProgressRowBinding.inflate(LayoutInflater.from(it), second, true)
            }
        4 ->
            (first as Boolean?).let {
              second as () -> Any?
              if (it == true) {
                second.invoke()
              }
            }
        5 ->
            (first as NotificationViewHolder<PageItem?>).let {
              second as PageListAdapter
              // A holder with no item does nothing; the selection handler receives the item's
              // page, not the item itself.
              val pageItem = it.item
              pageItem?.let { page ->
                second.itemClickHandler.onItemSelected(page.page)
              }
              Unit
            }
        6 ->
            (first as String).let {
              second as SealedClassSerializer<*>
              SealedClassSerializer.c(it, second)
            }
        7 ->
            (first as Context).let {
              second as ContactFieldView
              ViewGrayListSeparatorBinding.inflate(LayoutInflater.from(it), second, true)
            }
        // The serializer is passed first and the name second here, which is the reverse of the
        // order used by kinds 6 and 9.
        8 ->
            (first as EnumSerializer<*>).let {
              second as String
              EnumSerializer.a(it, second)
            }
        9 ->
            (first as String).let {
              second as ObjectSerializer<*>
              ObjectSerializer.b(it, second)
            }
        10 ->
            (first as ShareAdapterState).let {
              second as ShareAdapter
              // A share state without an item is ignored; otherwise the handler receives that
              // item.
              it.item?.let { channel -> second.channelClickHandler.onItemClick(channel) }
              Unit
            }
        11 ->
            (first as SerialDescriptor).let {
              second as Json
              JsonNamesMapKt.a(it, second)
            }
        // Kinds 12 to 16 each pass one value to the lambda held in first: the wrapper's item, the
        // response's data, the event item's value, or the recently viewed item or string itself.
        12 ->
            (first as (Any?) -> Unit).let {
              (second as ChannelItemWrapper).let { wrapper -> it(wrapper.item) }
            }
        13 ->
            (first as (Any?) -> Unit).let {
              (second as EventsParticipantsResponse).let { response -> it(response.data) }
            }
        14 ->
            (first as (Any?) -> Unit).let {
              (second as EventItem).let { item -> it(item.value) }
            }
        15 ->
            (first as (Any?) -> Unit).let {
              (second as RecentlyViewedItem).let { item -> it(item) }
            }
        16 ->
            (first as (Any?) -> Unit).let {
              (second as String).let { item -> it(item) }
            }
        18 ->
            (first as Http2Connection).let {
              val stream = second as Http2Stream
              // Only IOException is caught: it is logged with the connection name, and the stream
              // is then closed with PROTOCOL_ERROR. A second IOException thrown by close is
              // dropped, so the callback still ends with Unit. Any other exception from the
              // listener propagates.
              try {
                it.listener.onStream(stream)
              } catch (e: IOException) {
                Platform.current.log(4, "Http2Connection.Listener failure for " + it.connectionName, e)
                try {
                  stream.close(ErrorCode.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
              }
              Unit
            }
        19 ->
            (first as SettingsHolder).let {
              second as Settings
              // Held in a Ref so that kind 20, queued below, reads the merged settings object that
              // this body assigns.
              val newPeerSettings = Ref.ObjectRef<Settings>()
              val connection = it.connection as Http2Connection
              var streamsToNotify: Array<Http2Stream>? = null
              var delta = 0L
              // The writer lock is taken before the connection lock, and applySettings runs inside
              // the same hold of the writer lock. This keeps the peer-settings swap and the writer
              // update under one lock.
              synchronized(connection.writer) {
                synchronized(connection) {
                  val previousPeerSettings = connection.peerSettings
                  // Starts from a fresh Settings object, merges the previous peer settings into
                  // it, and then merges the received settings over them.
                  val mergedSettings = Settings()
                  mergedSettings.merge(previousPeerSettings)
                  mergedSettings.merge(second)
                  newPeerSettings.element = mergedSettings
                  // The change in initial window size. For example, an old size of 65535 and a new
                  // size of 100000 give 34465, which is later added to each stream's
                  // writeBytesMaximum; a smaller new size makes the delta negative.
                  delta = mergedSettings.initialWindowSize().toLong() - previousPeerSettings.initialWindowSize()
                  // Streams are copied into an array only when the size changed and at least one
                  // stream exists, so the loop below can run after both locks are released.
                  if (delta != 0L && !connection.streams.isEmpty()) {
                    streamsToNotify = connection.streams.values.toTypedArray()
                  }
                  connection.peerSettings = newPeerSettings.element
                  // The listener is not called here under both locks; a kind-20 DispatchAction is
                  // queued on the settings listener queue with delay 0 instead.
                  TaskQueue.execute(
                      connection.settingsListenerQueue,
                      connection.connectionName + " onSettings",
                      0L,
                      DispatchAction(20, connection, newPeerSettings),
                      6,
                  )
                }
                try {
                  connection.writer.applySettings(newPeerSettings.element)
                } catch (e: IOException) {
                  val errorCode = ErrorCode.PROTOCOL_ERROR
                  // A failure while applying the settings closes the whole connection, with
                  // PROTOCOL_ERROR given for both codes.
                  connection.close(errorCode, errorCode, e)
                }
              }
              // Streams are told about the changed window size after the locks are released.
              streamsToNotify?.let { streams ->
                for (stream in streams) {
                  // Each stream's own lock is taken one at a time. Threads waiting on a stream are
                  // woken only when the window grew, because a shrink frees no room to write.
                  synchronized(stream) {
                    stream.writeBytesMaximum += delta
                    if (delta > 0L) {
                      (stream as java.lang.Object).notifyAll()
                    }
                  }
                }
              }
              Unit
            }
        20 ->
            (first as Http2Connection).let {
              (second as Ref.ObjectRef<Settings>).let { ref ->
                it.listener.onSettings(it, ref.element)
              }
            }
        21 -> (first as (SenderItem?) -> Unit)(second as SenderItem)
        22 ->
            (first as TimelineCreateViewModel).let {
              second as String
              // Builds a new category from the given string with a default image and selects it;
              // kind 23 selects an existing category directly.
              KudosCategory(second, KudosCategoryImage()).let { kudosCategory ->
                it.selectedKudosType.value = kudosCategory
              }
            }
        23 ->
            (first as TimelineCreateViewModel).let {
              second as KudosCategory
              it.selectedKudosType.value = second
            }
        24 ->
            (first as TimelineFragment).let { it.onSenderSelected(second as Sender) }
        25 ->
            (first as CommentsFragment).let {
              second as NewsDetailFragment
              // When an article is present the target type is BLOG_ARTICLE, otherwise
              // WIKI_ARTICLE. A missing state or article id gives an empty target, so openComments
              // is still called.
              it.navigator.let { navigator ->
                val newsItemState = second.newsItemState
                (newsItemState?.article
                        ?.let { TargetTypeEnum.BLOG_ARTICLE }
                        ?: TargetTypeEnum.WIKI_ARTICLE)
                    .let { targetTypeEnum ->
                      (newsItemState?.article?.id ?: "").let { target ->
                        navigator.openComments(it, targetTypeEnum, target)
                      }
                    }
              }
            }
        26 ->
            (first as Ref.ObjectRef<*>).let {
              second as Ref.ObjectRef<*>
              // The first element must be a non-null Closeable or the cast throws, while a null
              // connection in the second element is skipped.
              Util.closeQuietly(it.element as Closeable)
              (second.element as Connection?)?.let { connection -> Util.closeQuietly(connection) }
              Unit
            }
        27 ->
            (first as FactoryDefinition<Any>).let {
              second as FactoryArgs
              // Creates the instance only once; later calls keep the first instance and ignore
              // their args.
              if (it.instance == null) {
                it.instance = it.create(second)
              }
            }
        28 ->
            (first as ContactState).let {
              second as ChartEntry
              it.select(second, false)
            }
        else -> throw IllegalArgumentException("DispatchAction kind $kind")
      }
}
