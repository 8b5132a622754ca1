package app.globalsearch.model

/** The result types kept among the recently viewed items (the types the search screen reopens as pages or communities). */
enum class ContentType(val key: String) {
    PAGE("page"),
    WORKSPACE("workspace"),
    COMMUNITY("community");

    companion object {
        fun isSupported(type: String): Boolean = entries.any { it.key == type }
    }
}
