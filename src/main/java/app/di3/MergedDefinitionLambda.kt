/*
 * A single two-argument function whose index picks the body. Index 9 is a Compose body that draws
 * the white logo. Indexes 10 and 11 pair two Entry values. Index 12 and every other index hand a
 * value and a ContextElement to CoroutineContextKt's c or b. Each branch casts both arguments to
 * its expected types, so a mismatch throws ClassCastException.
 */
package app.di3

import android.content.Context
import app.chat.ui.ContextProvider
import app.core.KeyValuePair
import app.core.UnitValue
import app.core.collections.ListUtils
import app.core.context.ContextElement
import app.deeplink.AppSetupLambda
import app.di.error.MissingContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.home.viewmodel.DashboardViewModel
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import app.home.viewmodel.GlobalSearchViewModel
import app.home.viewmodel.KudosViewModel
import app.model.Entry
import app.network.client.ClientConfig
import app.network.client.DefaultEngine
import app.network.client.NetworkClient
import app.network.socket.WebSocketClient
import app.persistence.file.FileProducerLambda
import app.persistence.flow.DataStore
import app.persistence.store.PreferencesStoreFactory
import app.post.PostLookup
import app.post.PostRepositoryHolder
import app.post.PostRepositoryWrapper
import app.repository.DashboardRepository
import app.repository.FormAppRepository
import app.repository.GlobalSearchSharedRepository
import app.search.ApiService
import app.ui.compose.AppIcon
import app.ui.compose.DelegatingLambda
import app.ui.runtime.UiComposer
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.error.NoDefinitionFoundException
import session.SessionStore
import session.SharedDataStore
import kotlin.coroutines.CoroutineContext
import com.quaranix.messenger.android.R

/**
 * Indexes of DefinitionLambda, an R8-merged (Any, Any) -> Any lambda, that no file creates (9 on): a logo's
 * Compose body, pair builders and coroutine-context folds. They go back into DefinitionLambda as a creating site
 * comes in.
 */
class MergedDefinitionLambda(val index: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (index) {
            9 -> {
                val composer = p1 as UiComposer
                // p2 arrives boxed as an Int, and only its two low bits are read below.
                val changed = p2 as Int
                // Draws the logo unless the composition may be skipped
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppIcon.draw(
                        android.support.v4.media.session.b_2.p(R.drawable.ic_white_logo, composer, 6),
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                // The Any return type needs a value even for a drawing body, so both paths end by
                // returning the Unit object.
                return UnitValue.INSTANCE
            }
            10 -> {
                // 10 and 11 have the same body: a KeyValuePair in argument order, with p1 first
                // and p2 second.
                return KeyValuePair(p1 as Entry, p2 as Entry)
            }
            11 -> {
                return KeyValuePair(p1 as Entry, p2 as Entry)
            }
            12 -> {
                // 12 takes a Boolean first, unlike the else branch, which takes a
                // CoroutineContext. Passing the other kind throws ClassCastException.
                return CoroutineContextKt.c(p1 as Boolean, p2 as ContextElement)
            }
            else -> {
                // Every index other than 9 to 12 lands here, including those below 9.
                return CoroutineContextKt.b(p1 as CoroutineContext, p2 as ContextElement)
            }
        }
    }
}
