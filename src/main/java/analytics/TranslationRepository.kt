/*
 * Resolves UI strings and plurals, preferring custom translations stored in the DAO and falling
 * back to the bundled resources. Plain strings are resolved by FormatStringLambda on IO, either
 * blocking or streamed as LiveData through callbackFlow. loadCustomTranslations downloads
 * translations for the device language and stores them for later lookups.
 */
package analytics

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.lifecycle2.DimensionUtils
import app.model2.TranslationsEntity
import app.persistence.CustomTranslationsDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import logging.Logger

class TranslationRepository(
    val application: Context,
    val translationsDao: CustomTranslationsDao,
    private val coyoApiInterface: CoyoApiInterface
) : CacheListener {

    /**
     * Returns "" for id 0. Otherwise the DAO key is the resource key plus flavor, and a null
     * flavor appends "null". The stored text is formatted; the bundled plural is used when no row
     * exists or anything throws.
     */
    fun getQuantityString2(id: Int, position: Int, flavor: String? = null, vararg formatArgs: Any?) =
        if (id == 0) ""
        else try {
            val key = DimensionUtils.resourceKey(application.resources, id) + flavor
            translationsDao.findById(key)?.let { String.format(it.customTranslation, *formatArgs) }
                ?: application.resources.getQuantityString(id, position, *formatArgs)
        } catch (e: Exception) {
            // fall back to the bundled plural resource
            application.resources.getQuantityString(id, position, *formatArgs)
        }

    fun observePlural(formatArgs: Array<out Any?>, id: Int, quantity: Int): LiveData<String> {
        return callbackFlow(StringProducerLambda(quantity, this, formatArgs, id)).asLiveData()
    }

    fun getPlural(formatArgs: Array<out Any?>, id: Int, quantity: Int): String {
        return try {
            // Quantity 1 selects the "_one" key, and any other quantity, including 0, selects
            // "_other". For example, quantity 3 looks up the resource key plus "_other".
            if (quantity == 1) getQuantityString2(id, quantity, "_one", *formatArgs)
            else getQuantityString2(id, quantity, "_other", *formatArgs)
        } catch (e: Exception) {
            // fall back to the bundled plural resource
            DimensionUtils.getPluralString(application.resources, id, null, quantity, *formatArgs)
        }
    }

    override fun observeString(id: Int, vararg formatArgs: Any?): LiveData<String> {
        return callbackFlow {
            val l: (String) -> Unit = {
                trySend(it)
            }
            // Id 0 emits "" at once without launching a lookup.
            if (id == 0) l("")
            else CoroutineScope(Dispatchers.IO).launch(
                block = FormattedStringLambda(this@TranslationRepository, id, formatArgs, l)
            )
            // Suspends until the flow is closed or its collector is cancelled, so a later send
            // from the launched lookup still reaches the LiveData.
            awaitClose()
        }.asLiveData()
    }

    /**
     * Blocks the calling thread until FormatStringLambda finishes on the IO dispatcher.
     */
    override fun getString(id: Int, vararg formatArgs: Any?): String =
        runBlocking(Dispatchers.IO, FormatStringLambda(this, id, formatArgs))

    /** [getString] under the name that the screens' translation loaders call. */
    override fun get(id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)

    /** [getString] under the name that the about screen's links call. */
    fun translate(id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)
    fun getTranslation(id: Int): String = getString(id)
    fun getText(id: Int): String = getString(id)

    fun loadCustomTranslations(resources: Resources, customTranslationUpdatesCallBack: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Takes the first locale's language and keeps only the part before any underscore.
                // "de" is used only when there is no first locale or it has no language.
                val language = resources.configuration.locales.get(0)?.language?.split("_")?.first() ?: "de"
                val s = coyoApiInterface.getCustomTranslations(language, "de")
                if (s.isSuccessful) {
                    // A successful response with a null body inserts an empty list; an
                    // unsuccessful response writes nothing.
                    translationsDao.insertAll(s.body()?.map { (k, v) -> TranslationsEntity(k, v) } ?: emptyList())
                }
            } catch (e: Exception) {
                Logger.d(e)
            } finally {
                // Runs in finally, so the callback fires on the main dispatcher whether the
                // download succeeded, failed or threw.
                withContext(Dispatchers.Main, MainThreadCallbackBlock(customTranslationUpdatesCallBack))
            }
        }
    }
}
