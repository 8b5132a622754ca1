package app.dispatch3

import analytics.BaseResult
import app.deeplink.FeatureFlags
import app.globalsearch.model.IndexHolder
import app.globalsearch.model.SearchType
import app.search2.GlobalSearchViewModel

// The global search's types under the names that DispatchingLambda's kind 15 reads: a result group
// (IndexHolder) and its type (SearchType), the loaded groups of a search state, and the view
// model's section builder and feature flags.

val SearchType.Companion.USERS: SearchType get() = SearchType.USER
val SearchType.Companion.CHANNELS: SearchType get() = SearchType.WIKI_ARTICLE
val SearchType.Companion.MESSAGES: SearchType get() = SearchType.TIMELINE_POST
val SearchType.Companion.PAGES: SearchType get() = SearchType.PAGE
val SearchType.Companion.FILES: SearchType get() = SearchType.FILE
val SearchType.Companion.WORKSPACES: SearchType get() = SearchType.COMMUNITY
val SearchType.Companion.EVENTS: SearchType get() = SearchType.EVENT
val SearchType.Companion.BLOGS: SearchType get() = SearchType.BLOG_ARTICLE

val IndexHolder.category: SearchType? get() = searchType

/** The loaded value of a search state; null while loading or after an error. */
fun BaseResult<*>.data(): Any? = dataOrNull()

val GlobalSearchViewModel.config: FeatureFlags get() = featureManager

/** Blog articles are searched only where the user has the news module (ACCESS_NEWS). */
fun FeatureFlags.hasExtendedSearch(): Boolean = isBlogEnabled()

/** One result group as the list shows it: its header ([textResId], [count]), its items and a "more" entry. */
fun GlobalSearchViewModel.Companion.section(textResId: Int, count: Int, items: List<Any?>, type: SearchType?): List<Any?> =
    GlobalSearchViewModel.buildSearchItems(textResId, count, items, type!!)
