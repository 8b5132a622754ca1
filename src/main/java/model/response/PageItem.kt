package model.response

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.Serializable

/**
 * Every field but id and name may be omitted in the input. The defaults apply only then, so an
 * explicit null still yields null.
 */
@Serializable
data class PageItem(
    val id: String,
    val name: Map<String, String>,
    val defaultTitle: String? = "",
    val initials: String? = "",
    val imageUrls: ImageUrls? = ImageUrls.EMPTY,
    val visibility: String? = null
) : FormFieldBase() {
    /** Title in the given language, else in the fallback language, else the default title. */
    fun localize(languageCode: String, fallbackLanguage: String): String =
        name[languageCode.lowercase()] ?: name[fallbackLanguage.lowercase()] ?: defaultTitle ?: ""
}
