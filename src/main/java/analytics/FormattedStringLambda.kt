/*
 * Resolves a string resource like FormatStringLambda but hands the text to a callback instead of
 * returning it. A custom translation found by resource name is formatted with the arguments;
 * otherwise the bundled resource is used, and any exception also falls back to the bundled
 * resource.
 */
package analytics

import android.content.Context
import android.content.res.Resources
import app.model2.TranslationsEntity
import app.persistence.CustomTranslationsDao
import kotlinx.coroutines.CoroutineScope
import app.util.getResourceName

class FormattedStringLambda(
    private val stringResolver: TranslationRepository,
    private val resId: Int,
    private val list: Array<out Any?>,
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context: Context = stringResolver.application
        try {
            val dao: CustomTranslationsDao = stringResolver.translationsDao
            val session: Resources = context.resources
            val name: String = getResourceName(session, resId)
            val msg: TranslationsEntity? = dao.findById(name)
            if (msg != null) {
                callback.invoke(
                    String.format(
                        msg.customTranslation, 
                        *list
                    )
                )
            } else {
                callback.invoke(
                    context.getString(
                        resId, 
                        *list
                    )
                )
            }
        } catch (e: Exception) {
            // An exception thrown by the callback inside the try also ends up here, so the
            // callback then runs a second time with the bundled text.
            callback.invoke(
                context.getString(
                    resId, 
                    *list
                )
            )
        }
    }
}
