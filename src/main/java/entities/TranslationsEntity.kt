package entities

/** A machine translation of one item as TranslationsDao stores it: the item's server id, its type, the text or the error. */
data class TranslationsEntity(
    val id: String,
    val type: TranslationTypeCore,
    val translatedText: String?,
    val reason: String?,
    val detectedLanguage: String?
)
