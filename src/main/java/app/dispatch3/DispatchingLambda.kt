/*
 * Routes each call of the single-argument observer function to one of five bodies chosen by
 * caseIndex, and each body casts receiver and the argument to the types it expects. Four bodies
 * write the argument into a view binding or span holder and return Unit. Case 15 turns a search
 * Resource into one flat list of section entries. A receiver or argument of the wrong type for the
 * chosen case fails at the cast, and an unlisted index throws IllegalArgumentException.
 */
package app.dispatch3

import android.text.style.ForegroundColorSpan
import app.callbacks.ObserverFunction
import app.ui.widget.WidgetHostFragment as InfoFragment
import app.databinding.PostMetaBinding as InfoBinding
import app.databinding.WikiHeaderBinding as ProgressBinding
import app.databinding.SwipeEmptyStateBinding as RefreshBinding
import app.databinding.FragmentHomeChannelsBinding as TypingBinding
import app.feed.widget.WidgetViewHolder as BindingFragment
import network.Resource
import app.fileDetails.poll.PollWidgetViewHolder as ProgressFragment
import app.search2.GlobalSearchViewModel as SearchViewModel
import app.globalsearch.model.SearchType as SearchCategory
import app.globalsearch.model.IndexHolder as SearchSection
import app.chat.ui.ItemComparator as IndexedComparator
import app.chat.ui.SpanHolder as SpanSpec
import ui.ViewExtensions

// One class for many single-argument lambdas; caseIndex selects the body and receiver is the captured value.
class DispatchingLambda(val receiver: Any, val caseIndex: Int) : ObserverFunction {
    /**
     * The pairing of caseIndex with receiver type is fixed when the instance is built, since each
     * case trusts its own casts; every case except 15 returns Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            14 -> {
                // The ProgressFragment is read through the BindingFragment type to reach its
                // binding field, which is then cast to the binding holding the progress view.
                val this_: BindingFragment = receiver as ProgressFragment
                val loading = p0 as Boolean
                (this_.binding as ProgressBinding).progress.setVisibility(ViewExtensions.visibility(loading))
                return Unit
            }

            15 -> {
                val this_ = receiver as SearchViewModel
                val resource = p0 as Resource
                val sections = resource.data() as List<SearchSection>?
                val result: List<Any?>
                // A null payload yields an empty list rather than a failure.
                if (sections == null) {
                    result = emptyList()
                } else {
                    // Sections are sorted before flattening, so the output order follows the
                    // comparator, not the order the payload arrived in.
                    val sorted = sections.sortedWith(IndexedComparator(8))
                    val flattened = ArrayList<Any?>()
                    for (section in sorted) {
                        var items = section.items
                        val count = section.count
                        // Missing items become an empty list, so section() still gets the
                        // section's count.
                        if (items == null) {
                            items = emptyList()
                        }
                        val category = section.category
                        // Categories not listed here, and BLOGS without extended search, add
                        // nothing to the result.
                        val entries = when (category) {
                            SearchCategory.USERS -> SearchViewModel.section(2131952076, count, items, category)
                            SearchCategory.CHANNELS -> SearchViewModel.section(2131952072, count, items, category)
                            SearchCategory.MESSAGES -> SearchViewModel.section(2131951939, count, items, category)
                            SearchCategory.PAGES -> SearchViewModel.section(2131952077, count, items, category)
                            SearchCategory.FILES -> SearchViewModel.section(2131952071, count, items, category)
                            SearchCategory.WORKSPACES -> SearchViewModel.section(2131952079, count, items, category)
                            SearchCategory.EVENTS -> SearchViewModel.section(2131952075, count, items, category)
                            // For example, sections USERS and BLOGS with hasExtendedSearch() false
                            // give only the USERS entries.
                            SearchCategory.BLOGS -> if (this_.config.hasExtendedSearch()) {
                                SearchViewModel.section(2131952078, count, items, category)
                            } else {
                                emptyList()
                            }
                            else -> emptyList()
                        }
                        // Each section's entries are appended in turn, so one section's entries
                        // stay together in the flat list.
                        flattened.addAll(entries)
                    }
                    result = flattened
                }
                return result
            }

            17 -> {
                val this_: BindingFragment = receiver as InfoFragment
                val spec = p0 as SpanSpec
                // The colour is resolved through the binding container's context on each call.
                val span = ForegroundColorSpan((this_.binding as InfoBinding).container.context.getColor(2131099675))
                spec.span = span
                // The outcome is delivered only through spec's span and flags fields, since this
                // case returns Unit.
                spec.flags = 33
                return Unit
            }

            23 -> {
                val this_ = receiver as TypingBinding
                val typingString = p0 as String
                this_.typingText.setText(typingString)
                return Unit
            }

            28 -> {
                val this_ = receiver as RefreshBinding
                val refreshing = p0 as Boolean
                val swipeRefresh = this_.swipeRefresh
                swipeRefresh.setRefreshing(refreshing)
                return Unit
            }

            else -> throw IllegalArgumentException("DispatchingLambda kind $caseIndex")
        }
    }
}
