/*
 * Runs one grouped global search for the query and reports the result as a cold Flow. Collecting
 * it first emits an empty ResultWithKeyB and then calls the search endpoint once. On success, each
 * aggregated type except EVERYTHING becomes an IndexHolder holding its count and its group's items
 * mapped to list items. On failure, a ProcessingException.Default with the HTTP message is emitted
 * instead. The flow block runs again for each collector, so every collection repeats the request.
 */
package app.repository2

import analytics.ProcessingException
import analytics.ResultWithKeyB
import analytics.ValueResult
import app.content2.TimeOffRepository
import app.globalsearch.mapping.toAppItem
import app.globalsearch.mapping.toAvatarItem
import app.globalsearch.mapping.toChannelItem
import app.globalsearch.mapping.toExcerptItem
import app.globalsearch.mapping.toFileItem
import app.globalsearch.mapping.toPersonItem
import app.globalsearch.model.IndexHolder
import app.globalsearch.model.SearchSuggestion
import app.globalsearch.model.SearchType
import app.persistence.MultiHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GlobalSearchFlow(
    private val apiHolder: TimeOffRepository,
    private val query: String,
) {
    fun toFlow(): Flow<*> = flow<Any> {
        // This is emitted before the request, so a collector receives it before any network result
        // arrives.
        emit(ResultWithKeyB(null, null))
        val it = apiHolder.coyoApiInterface.getGroupedGlobalSearchResult("author=100&modified&sender=100&type=27&filters", query,
            "SCORE")
        if (it.isSuccessful) {
            val results = it.body()?.let { body ->
                val types = mutableListOf<IndexHolder>()
                body.aggregations.type?.let { t ->
                    t.forEach { typeResponse ->
                        val searchType = MultiHandler.findSearchType(typeResponse.key)
                        // EVERYTHING is skipped here, so it never gets a group of its own.
                        if (searchType != SearchType.EVERYTHING) {
                            types.add(IndexHolder(
                                searchType,
                                typeResponse.count,
                                body.groups.let { g ->
                                    when (searchType) {
                                        SearchType.EVENT -> g.event?.map { g -> g.toAvatarItem() }
                                        SearchType.TIMELINE -> g.timelineItem?.map { d -> d.toExcerptItem() }
                                        SearchType.FILE -> g.file?.map { f -> f.toFileItem() }
                                        SearchType.WIKI_ARTICLE -> g.wikiArticle?.map { a -> a.toAppItem() }
                                        SearchType.BLOG_ARTICLE -> g.blogArticle?.map { b -> b.toChannelItem() }
                                        SearchType.COMMUNITY -> g.communities?.map { p -> p.toPersonItem() }
                                        SearchType.PAGE -> g.page?.map { p -> p.toPersonItem() }
                                        else -> null
                                    } ?: listOf()
                                },
                            ))
                        }
                    }
                }
                // Without grouped results, the suggestions are shown instead
                if (types.isEmpty() && body.suggestions?.isNotEmpty() == true) {
                    // The suggestions form one IndexHolder with no type and a count of 0. A
                    // suggestion with null text becomes an empty string.
                    types.add(IndexHolder(
                        null,
                        0,
                        body.suggestions?.map { s -> SearchSuggestion(s.text ?: "") }
                    ) )
                }
                types
            }
            // A successful response with a null body yields an empty list, not an error.
            emit(ValueResult(results ?: listOf()))
        } else {
            emit(ProcessingException.Default(it.message(), null))
        }
    }
}
