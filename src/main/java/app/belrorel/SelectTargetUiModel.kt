/*
 * Immutable screen text: a title and search placeholder, both empty by default.
 */
package app.belrorel

data class SelectTargetUiModel(
    val title: String = "",
    val searchPlaceHolder: String = ""
)
