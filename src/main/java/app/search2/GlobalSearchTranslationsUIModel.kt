/*
 * Holds the global search screen's texts in one model, which GlobalSearchViewModel publishes
 * through translationsState.
 */
package app.search2

import app.deeplink.UiModel

/**
 * Each of the twenty-two fields is a mutable nullable String that defaults to null, so one empty
 * instance can be filled field by field as each text arrives. Data-class equality compares all of
 * the fields.
 */
data class GlobalSearchTranslationsUIModel(
    var searchHint: String? = null,
    var seeAll: String? = null,
    var startSearch: String? = null,
    var recentSearchInfo: String? = null,
    var clear: String? = null,
    var recentSearches: String? = null,
    var recentlyViewed: String? = null,
    var everything: String? = null,
    var timelinePosts: String? = null,
    var pages: String? = null,
    var communities: String? = null,
    var events: String? = null,
    var files: String? = null,
    var users: String? = null,
    var blogArticles: String? = null,
    var wikiArticles: String? = null,
    var zeroMatchText: String? = null,
    var didYouMeanText: String? = null,
    var otherwiseText: String? = null,
    var suggestionsText: String? = null,
    var publicPage: String? = null,
    var privatePage: String? = null,
) : UiModel
