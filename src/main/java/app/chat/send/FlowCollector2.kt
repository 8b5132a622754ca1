/*
 * A FlowCollector whose emit behaviour is fixed by the integer kind given at construction, with
 * delegate cast to whatever that kind needs. PagingSourceAdapter collects table-change flows with
 * kind 0 to invalidate its paging source, and the single-argument constructor builds kind 11 to
 * forward values into a channel. Both value and delegate are cast without checks, so a mismatched
 * type makes emit throw ClassCastException. A kind with no branch in the when ignores the value.
 */
package app.chat.send

import analytics.BaseResult
import analytics.ValueResult
import app.event.detail.ComposeText
import app.timeline2.TimelineFragment
import callback.ClickHandler
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared collector; [kind] selects what is done with each emitted value and how [delegate] is used.
 * The kinds whose owners do not compile yet stand in MergedFlowCollector2.kt (R8-merged collector
 * split); they go back in here as their owners come in.
 */
class FlowCollector2(val delegate: Any?, val kind: Int) : FlowCollector<Any?> {

    /**
     * Kind 11 passes every emitted value on to the channel and suspends while the channel cannot
     * take it.
     */
    constructor(channel: SendChannel<*>) : this(channel, 11)

    override suspend fun emit(value: Any?) {

        // Kinds 0, 2, 7, 9, 11 and 12 are kept here; the others stand in MergedFlowCollector2.kt.
        when (kind) {
            // The value is ignored here, since any emission means the watched tables changed.
            // Throwing CancellationException once the source is already invalid ends the
            // collection, and the launching coroutine treats it as cancellation rather than
            // failure.
            0 -> {
                val pagingSource = (delegate as PagingSourceAdapter<*>).pagingSource
                if (pagingSource.invalid) {
                    throw CancellationException("PagingSource is invalid")
                }
                pagingSource.invalidate()
            }

            // A false value does nothing, and a non-Boolean value throws.
            2 -> if (value as Boolean) (delegate as ClickHandler).invoke()

            7 -> {
                val baseResult = value as BaseResult<*>

                if (baseResult is ValueResult) {
                    @Suppress("UNCHECKED_CAST")
                    val it = baseResult.value as List<AppResponse>?
                    if (it != null) {
                        val feedsViewModel = delegate as FeedsViewModel
                        val items = ArrayList<AppResponse>()
                        // Keeps at most 30 active entries in source order. For example, 40
                        // responses with 35 active give 30 items, and "all_apps" then makes 31.
                        // The header goes in whenever the unfiltered list is non-empty, even if
                        // none of its entries is active.
                        items.addAll(it.filter { app -> app.active }.take(30))
                        if (!it.isEmpty()) {
                            items.add(0, AppResponse(key = "all_apps", senderId = feedsViewModel.senderId))
                        }
                        // Ordinal 1 appends page_info, ordinal 3 appends community_info, and every
                        // other ordinal appends nothing.
                        val ordinal = feedsViewModel.feedType.ordinal
                        if (ordinal != 1) {
                            if (ordinal == 3) {
                                items.add(AppResponse(key = "community_info", senderId = feedsViewModel.senderId))
                            }
                        } else {
                            items.add(AppResponse(key = "page_info", senderId = feedsViewModel.senderId))
                        }
                        // For example, an empty list with ordinal 1 yields only page_info, so the
                        // size is 1 and the flag is false.
                        feedsViewModel.hasMinimumItems.postValue(items.size >= 2)
                        feedsViewModel.feedItems.postValue(items)
                    }
                }
            }

            9 -> {
                // A null string leaves the current compose content as it was.
                val content = value as String?
                if (content != null) {
                    (delegate as TimelineFragment).binding.composeView.setContent {
                        ComposeText(content)
                    }
                }
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                (delegate as SendChannel<Any?>).send(value)
            }

            // trySend never suspends, so if the channel is full this signal is dropped.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                (delegate as Channel<Unit>).trySend(value as Unit)
            }
        }
    }
}
