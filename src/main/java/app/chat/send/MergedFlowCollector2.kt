/*
 * Collects values from flows for many unrelated owners: the constructor's kind picks what emit
 * does with each value, and delegate is the owner that this kind casts to. A delegate or value of
 * the wrong type for its kind fails with ClassCastException at the first emit. Several kinds hand
 * the value straight to a field or callback of the delegate, some ignore the value and only react
 * to the signal, and kind 10 and every unlisted kind go through forwardAndNotify and runLoad.
 */
package app.chat.send

import analytics.BaseResult
import analytics.ProcessingException
import analytics.ValueResult
import app.chat2.ChannelScope
import app.content3.ContentAppViewModel
import app.deeplink.DeepLinkRouter
import app.document.OnDocumentFileClickListener
import app.document.events.DocumentAdded
import app.document.events.DocumentCleared
import app.document.events.DocumentDeleted
import app.document.events.DocumentEvent
import app.document.events.DocumentMoved
import app.document.events.DocumentRemoved
import app.document.events.DocumentRenamed
import app.document.events.DocumentUpdated
import app.di.AppComponent
import app.di.WikiRepository
import app.lazy.LazyState
import app.loader.LazyLoader
import app.paging.PageEventCache
import app.paging.PagingLoadState
import app.persistence.flow.FolderMapBlock
import app.persistence.flow.ResolvedState
import app.preview.PreviewImage
import app.search2.GlobalSearchViewModel
import app.search2.SearchResultsHandler
import app.click.ClickHandler
import app.util2.RetryDefaults as Defaults
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.network.exceptions.ModuleNotSupportedException
import android.os.Build
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * The kinds of FlowCollector2 whose owners do not compile yet (R8-merged collector split): 1 and 6
 * are created by listed files, the others by none. FlowCollector2 keeps 0 (PagingSourceAdapter's
 * table observer), 2 (a true state's action), 7 (the page and community feeds' apps), 9 (the timeline's
 * welcome line), 11 and 12 (channel forwarding).
 */
class MergedFlowCollector2(val delegate: Any?, val kind: Int) : FlowCollector<Any?> {

    /**
     * The value is not used. Reload runs under the app's default retry, and an exception that is
     * still thrown after the retries goes to the scope's errorHandler, so it never leaves emit.
     */
    suspend fun runLoad(value: Int) {
        val scope = delegate as ChannelScope
        try {
            Defaults.retryDefault(block = { scope.reload() })
        } catch (e: Exception) {
            scope.errorHandler.onError(e)
        }
    }

    /**
     * The value is emitted to the shared flow before the controller records it. That emit can
     * suspend, so the record waits until the shared flow has accepted the value.
     */
    suspend fun forwardAndNotify(value: IndexedValue<*>) {
        (delegate as PageEventCache).sharedFlow.emit(value)
        (delegate as PageEventCache).controller.record(value)
    }

    override suspend fun emit(value: Any?) {

        when (kind) {
            1 -> (delegate as SearchResultsHandler).invoke(value)

            3 -> {
                val lazyloader = delegate as LazyLoader
                // Stylus handwriting can only be started from API 34, so on older devices this
                // kind does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    lazyloader.inputMethodManager.startStylusHandwriting(lazyloader.view as View)
                }
            }

            4 -> {
                val folderMapBlock = delegate as FolderMapBlock
                // The folder map is reread only while its cache has not resolved; once it is
                // ResolvedState, further signals are ignored.
                if (folderMapBlock.cache.currentState !is ResolvedState) {
                    folderMapBlock.readAndUpdateCache(true)
                }
            }

            5 -> {
                val event = value as DocumentEvent
                val listener = delegate as OnDocumentFileClickListener

                // Added, updated and moved events go whole to add. Removed, deleted, renamed and
                // cleared events pass only their origin to remove. Any other DocumentEvent is
                // dropped.
                if (event is DocumentAdded) {
                    listener.add(event)
                } else if (event is DocumentRemoved) {
                    listener.remove(event.origin)
                } else if (event is DocumentUpdated) {
                    listener.add(event)
                } else if (event is DocumentDeleted) {
                    listener.remove(event.origin)
                } else if (event is DocumentMoved) {
                    listener.add(event)
                } else if (event is DocumentRenamed) {
                    listener.remove(event.origin)
                } else if (event is DocumentCleared) {
                    listener.remove(event.origin)
                }
            }

            6 -> {
                (delegate as GlobalSearchViewModel).pendingQuery.value = value as BaseResult<*>
            }

            8 -> (delegate as AppComponent).currentRepository.set(value as WikiRepository)

            10 -> forwardAndNotify(value as IndexedValue<*>)

            13 -> {
                val baseResultX = value as BaseResult<*>
                val deepLinkRouter = delegate as DeepLinkRouter

                // Only a ValueResult that holds a non-null AppResponse navigates. A
                // ProcessingException is reported as ModuleNotSupportedException, and any other
                // result is ignored.
                if (baseResultX is ValueResult<*>) {
                    val app = baseResultX.value as AppResponse?
                    if (app != null) {
                        deepLinkRouter.navigator.navigate(app)
                    }
                } else if (baseResultX is ProcessingException) {
                    deepLinkRouter.errorHandler.onError(ModuleNotSupportedException())
                }
            }

            14 -> {
                (delegate as LazyState).loadState.value = value as PagingLoadState
            }

            15 -> {
                // A result without a list leaves both widgetsState and isLoading unchanged, so the
                // loading flag stays as it was.
                val list = (value as BaseResult<*>).getOrNull() as List<*>?
                if (list != null) {
                    val contentAppViewModel = delegate as ContentAppViewModel
                    contentAppViewModel.widgetsState.value = list
                    contentAppViewModel.isLoading.value = false
                }
            }

            // Any Number is accepted, for example an Int 3 becomes 3.0f.
            16 -> (delegate as PreviewImage).state.update((value as Number).toFloat())

            else -> runLoad((value as Number).toInt())
        }
    }
}
