package app.sync

/** The class of an HTTP status code, by its first digit. */
enum class ResponseFamily {
    INFORMATIONAL, SUCCESSFUL, REDIRECTION, CLIENT_ERROR, SERVER_ERROR, OTHER
}

fun Int.codeFamily(): ResponseFamily = when (this / 100) {
    1 -> ResponseFamily.INFORMATIONAL
    2 -> ResponseFamily.SUCCESSFUL
    3 -> ResponseFamily.REDIRECTION
    4 -> ResponseFamily.CLIENT_ERROR
    5 -> ResponseFamily.SERVER_ERROR
    else -> ResponseFamily.OTHER
}
