package entities

/** What a cached machine translation belongs to; stored by its name in the `type` column of TranslationsDao's rows. */
enum class TranslationTypeCore {
    TIMELINE_ITEM,
    COMMENT,
    BLOG_ARTICLE,
    WIKI_ARTICLE,
    MESSAGE
}
