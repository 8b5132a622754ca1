package app.model2

import com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The serial name keeps the old nested-class path, so persisted polls still match. Key defaults to
 * empty, and the nullable fields default to null when absent.
 */
@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.PollWidgetSettings")
data class PollWidgetSettings(

    @SerialName("hideMobile")
    override val hideMobile: Boolean,
    @SerialName("key")
    override val key: String="",
    @SerialName("frozen")
    val frozen: Boolean? = null,
    @SerialName("showResults")
    val showResults: Boolean? = null,
    @SerialName("anonymous")
    val anonymous: Boolean? = null,
    @SerialName("question")
    val question: String,
    @SerialName("description")
    val description: String? = null,
    @SerialName("maxAnswers")
    val maxAnswers: Int? = null,
    @SerialName("nextOptionId")
    val nextOptionId: Int? = null,
    @SerialName("options")
    val options: List<PollWidgetOptionResponse>,

    ) : WidgetSettings() {
    /**
     * Whether the poll takes no more votes, as the poll widget reads it: frozen on the server, or
     * set once a vote was refused because the poll closed.
     */
    @Transient
    var closed: Boolean? = null
        get() = field ?: frozen
}
