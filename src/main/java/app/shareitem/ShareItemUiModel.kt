/*
 * Holds the display strings for the share screen, with one label or message text per field.
 */
package app.shareitem

data class ShareItemUiModel(
    val share: String,
    val shareSomething: String,
    val target: String,
    val selectTarget: String,
    val message: String,
    val messagePlaceHolder: String,
    val shareDone: String,
    val shareCancel: String,
    val successMessage: String,
    val failedMessage: String,
)
