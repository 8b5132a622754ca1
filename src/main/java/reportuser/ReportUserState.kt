package reportuser

import app.chat.ui.LoadState

/**
 * What the report screen shows: its texts and the typed message ([uiModel]), and how far the report
 * went ([status]: null while it is written, [ReportSending] while it is sent,
 * [ReportSent] once the server took it). [submitting] is LOADING from the send tap on.
 */
data class ReportUserState(
    val uiModel: ReportUserUiModel = ReportUserUiModel(),
    val status: Any? = null,
    val submitting: LoadState = LoadState.NORMAL,
)

/** The screen's title, explanation, the message field's label, the send button's label and the typed message. */
data class ReportUserUiModel(
    val title: String = "",
    val description: String = "",
    val name: String = "",
    val buttonLabel: String = "",
    val reportMessage: String = "",
) {
    /** The message field's text: the message typed so far. */
    val text: String get() = reportMessage
}

/** [ReportUserState.status] while the report is sent (the left-out form's DefaultInstanceC). */
object ReportSending

/** [ReportUserState.status] once the server took the report (the left-out form's DefaultInstanceB). */
object ReportSent
