package model.response

import kotlinx.serialization.KSerializer

/** The global search result's serializer under the name its companion and GlobalSearchResponseSerializer use. */
object GlobalSearchResultSerializer : KSerializer<GlobalSearchResult> by GlobalSearchResult.serializer()
