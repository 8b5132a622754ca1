/*
 * Acts as a two-argument callback for plugin messages: for case 4 it decodes the first argument as
 * a JSON PostMessageResponse and, only when the response's iss equals the settings' issuer, starts
 * either plugin initialisation on the IO dispatcher or a height update on the Main dispatcher. Any
 * other caseId throws IllegalArgumentException.
 */
package app.channel.attachments

import app.model2.PluginWidgetSettings
import app.ui.widget.WidgetHostFragment
import app.ui.widget.PluginHeightUpdate
import app.ui.widget.InitPluginCoroutine
import app.widget.model.PluginWidgetUiModel
import com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Shared lambda for several call sites; [caseId] selects the body.
 */
class ComposeLambda(
    val caseId: Int,
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Any,
) : (Any?, Any?) -> Any {

    // The first value is ignored.
    constructor(ignored: Int, caseId: Int, firstArg: Any, secondArg: Any, thirdArg: Any) :
        this(caseId, firstArg, secondArg, thirdArg)

    /**
     * p1 must be the JSON text and p2 a string passed on to the init step; case 4 always returns
     * Unit.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseId) {
            4 -> {
                val b = firstArg as WidgetHostFragment
                val y2 = secondArg as PluginWidgetSettings
                val f = thirdArg as PluginWidgetUiModel
                val s = p1 as String
                val s1 = p2 as String
                try {
                    val json = b.json as Json
                    json.serializersModule
                    val response = json.decodeFromString(PostMessageResponse.serializer(), s)
                    // Messages from any other issuer are dropped without logging.
                    if (response.iss == y2.issuer) {
                        val sub = response.sub
                        if (sub == "init") {
                            val a3 = f.id
                            // Each message gets a new CoroutineScope, so the caller does not wait
                            // for the work.
                            CoroutineScope(Dispatchers.IO).launch { InitPluginCoroutine(b, y2, a3, response, s1).run() }
                        } else if (sub == "setHeight") {
                            CoroutineScope(Dispatchers.Main).launch { PluginHeightUpdate(b, response).invoke() }
                        } else {
                            Timber.i("Unknown iFrame event " + response.sub)
                        }
                    }
                } catch (e1: Exception) {
                    // Decoding errors are only logged, so the caller still receives Unit.
                    Timber.e(e1)
                }
                return Unit
            }
            else -> throw IllegalArgumentException("ComposeLambda kind $caseId")
        }
    }
}
