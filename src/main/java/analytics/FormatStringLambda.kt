/*
 * Resolves a string resource, preferring a custom translation saved under the resource's name over
 * the bundled text. The name comes from getResourceName, CustomTranslationsDao is queried with it,
 * and a found pattern is formatted with the arguments, e.g. pattern "%1$s files" with argument 3
 * gives "3 files". With no saved entry, or when any step throws, Context.getString formats the
 * bundled resource instead.
 */
package analytics

import android.content.Context
import android.content.res.Resources
import kotlinx.coroutines.CoroutineScope
import app.model2.TranslationsEntity
import app.persistence.CustomTranslationsDao
import app.util.getResourceName

class FormatStringLambda(
    private val stringResolver: TranslationRepository,
    private val resId: Int,
    private val list: Array<out Any?>
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val context: Context = stringResolver.application
        return try {
            val dao: CustomTranslationsDao = stringResolver.translationsDao
            val session: Resources = context.resources
            val name: String = getResourceName(session, resId)
            val msg: TranslationsEntity? = dao.findById(name)
            if (msg != null) {
                String.format(
                    msg.customTranslation, 
                    *list
                )
            } else {
                context.getString(
                    resId, 
                    *list
                )
            }
        } catch (e: Exception) {
            context.getString(
                resId, 
                *list
            )
        }
    }
}
