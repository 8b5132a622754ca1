/*
 * A single Function1 type whose caseId picks one of many small mappings. These include name
 * predicates over dashboard order items, id extractors, a sync-state mapping, error filters, and
 * converters from Retrofit responses into Rx Single, Completable or Observable. Each case casts
 * the untyped input to the type it expects, so a mismatched value throws ClassCastException. Any
 * caseId that no branch lists, such as 40, goes to the plugin-message branch.
 */
package dashboard

import app.chat.NewsItem
import app.localstate.LocalType
import app.localstate.LocalTypeHolder
import app.model2.BookmarkItem
import app.model2.Channel
import app.model2.FileUpload
import app.model2.PluginMessage
import app.model2.SavedBookmarkItem
import app.network.toException
import app.network.toSingle
import model.response.DashboardOrderResponseItem
import app.sync.DisconnectedState
import app.sync.FailedState
import app.sync.IdleState
import app.sync.StoppedState
import app.sync.SyncedState
import app.sync.TransientState
import app.util.unwrap
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import com.quaranix.messenger.android.io.network.UploadCancelledException
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import retrofit2.Response

/**
 * caseId is the only state and is fixed at construction, so one instance always performs the same
 * mapping.
 */
class SwitchedFunction(val caseId: Int) : Function1<Any?, Any?> {

    // caseId selects which of the small mapping functions this instance performs
        override fun invoke(value: Any?): Any? {
            return when (caseId) {
                  // Cases 0 to 5 return true only when the order item's name equals a fixed
                  // section key. For example, caseId 3 with an item named "upcoming-events" yields
                  // true.
                  0 -> {
                val it = value as DashboardOrderResponseItem
                    it.name == "recent-content"
                }
                1 -> {
                    val it = value as DashboardOrderResponseItem
                    it.name == "my-pages"
                }
                2 -> {
                    val it = value as DashboardOrderResponseItem
                    it.name == "my-communities"
                }
                3 -> {
                    val it = value as DashboardOrderResponseItem
                    it.name == "upcoming-events"
                }
                4 -> {
                    val it = value as DashboardOrderResponseItem
                    it.name == "time-off"
                }
                5 -> {
                    val it = value as DashboardOrderResponseItem
                    it.name == "news"
                }
                // Cases 6 and 9 return only the id of a channel response or a file upload.
                6 -> {
                    val it = value as ChannelResponse
                    it.id
                }
                7 -> {
                    val it = value as Channel
                    // Only channels whose deleted flag is exactly false pass.
                    it.deleted == false
                }
                8 -> {
                    val it = value as Float
                    // The float input is ignored, and the result is always DisconnectedState.
                    DisconnectedState
                }
                9 -> {
                    val it = value as FileUpload
                    it.id
                }
                10 -> {
                    // A null holder, or a local type that no branch lists, maps to TransientState.
                    // IN_ADD_SYNC and SYNC_ALL_DELETE both map to StoppedState.
                    val it = value as LocalTypeHolder?
                    when (it?.localType) {
                        LocalType.IN_SYNC -> SyncedState
                        LocalType.IN_DELETE_SYNC -> IdleState()
                        LocalType.IN_ADD_SYNC -> StoppedState
                        LocalType.SYNC_ERROR -> FailedState
                        LocalType.SYNC_ALL_DELETE -> StoppedState
                        else -> TransientState
                    }
                }
                11 -> {
                    val it = value as Set<*>
                     // Returns true for any non-empty set.
                     it.isNotEmpty()
                }
                12 -> {
                    val it = value as Boolean
                    // The Boolean is discarded, and the result is Unit.
                    Unit
                }
                13 -> {
                    val it = value as PreviewStatus
                     // Returns true for every preview status except SUCCESS.
                     it != PreviewStatus.SUCCESS
                }
                14 -> {
                    val it = value as IOException
                     // Returns true for any IO failure except forced app updates and cancelled
                     // uploads.
                     it !is AppUpdateForcedException && it !is UploadCancelledException
                }
                15 -> {
                    val it = value as Exception
                    // Every exception yields true.
                    true
                }
                16 -> {
                    val it = value as Throwable
                    // Cases 16 and 17 replace any throwable with a fixed failure value, so the
                    // cause is not kept.
                    WebSocketResponse.Failed
                }
                17 -> {
                    val it = value as Throwable
                    PreviewStatus.FAILED
                }
                18 -> {
                    val savedBookmarkItem = value as SavedBookmarkItem
                    // The saved bookmark is wrapped with an empty list.
                    BookmarkItem(savedBookmarkItem, emptyList())
                }
                19 -> {
                    val it = value as Response<*>
                    // Cases 19, 21, 23 and 25 to 28 are identical and each delegates to toSingle.
                    it.toSingle()
                }
                20 -> {
                    val it = value as Response<*>
                    // Only the success flag of the raw response is checked. Success completes and
                    // ignores the body, while failure errors with the exception built by
                    // toException.
                    if (it.rawResponse.isSuccessful) {
                        Completable.complete()
                    } else {
                        Completable.error(it.toException())
                    }
                }
                21 -> {
                    val it = value as Response<*>
                    it.toSingle()
                }
                22 -> {
                    val it = value as Response<*>
                    // This case returns whatever unwrap produces from the response.
                    it.unwrap()
                }
                23 -> {
                    val it = value as Response<*>
                    it.toSingle()
                }
                24 -> {
                    val it = value as Response<*>
                    if (it.rawResponse.isSuccessful) {
                        // A successful response with a body emits that body once and completes. A
                        // successful response with a null body completes without emitting.
                        it.body()?.let { Observable.just(it) } ?: Observable.empty()
                    } else {
                        Observable.error(it.toException())
                    }
                }
                25 -> {
                    val it = value as Response<*>
                    it.toSingle()
                }
                26 -> {
                    val it = value as Response<*>
                    it.toSingle()
                }
                27 -> {
                    val it = value as Response<*>
                    it.toSingle()
                }
                28 -> {
                    val it = value as Response<*>
                    it.toSingle()
                }
                else -> {
                    // The fallback wraps the input in a NewsItem, so a caseId that no branch lists
                    // expects a PluginMessage.
                    val pluginMessage = value as PluginMessage
                    NewsItem(pluginMessage)
                }
            }
        }
    }
