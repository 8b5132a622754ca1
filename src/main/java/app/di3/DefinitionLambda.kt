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
 * Each index selects one definition body; both arguments are cast to the types that body expects,
 * so a mismatched index and argument pair fails with a ClassCastException.
 */
class DefinitionLambda(val index: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (index) {
            0 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // Resolved from the scope on each call, so the session store shares whatever
                // DataStore instance the scope provides.
                val dataStore = scope.get(DataStore::class) as DataStore
                return SessionStore(dataStore)
            }
            1 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                val initializer = AppSetupLambda(16)
                val engineFactory = DefaultEngine.factory
                val config = ClientConfig()
                // The initializer must run before the engine is created, because the engine reads
                // the settings it fills into the config.
                initializer.invoke(config)
                val engine = engineFactory.create(config.engineConfig)
                val client = NetworkClient(engine, config)
                // The engine is released once the client's job completes
                client.coroutineContext[Job]!!.invokeOnCompletion { engine.close() }
                return client
            }
            2 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                val httpClient = scope.get(NetworkClient::class) as NetworkClient
                val sharedDataStore = scope.get(SharedDataStore::class) as SharedDataStore
                return ApiService(httpClient, sharedDataStore)
            }
            3 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                val httpClient = scope.get(NetworkClient::class) as NetworkClient
                val sharedDataStore = scope.get(SharedDataStore::class) as SharedDataStore
                val dispatcher = Dispatchers.Default
                val socketClient = WebSocketClient()
                // The flow is created but not kept
                MutableSharedFlow<Any>(extraBufferCapacity = 64)
                return socketClient
            }
            4 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                return KudosViewModel(
                    scope.get(PostRepositoryHolder::class) as PostRepositoryHolder,
                    scope.get(PostRepositoryWrapper::class) as PostRepositoryWrapper,
                    scope.get(PostLookup::class) as PostLookup
                )
            }
            5 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                return DashboardViewModel(scope.get(DashboardRepository::class) as DashboardRepository)
            }
            6 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                return GlobalSearchViewModel(scope.get(GlobalSearchSharedRepository::class) as GlobalSearchSharedRepository)
            }
            7 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                return FormAppViewModel(scope.get(FormAppRepository::class) as FormAppRepository)
            }
            8 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // A missing Context definition is rethrown as MissingContextException, which tells
                // the developer to call androidContext() rather than surfacing a bare lookup
                // failure.
                val context = try {
                    scope.get(Context::class) as Context
                } catch (e: NoDefinitionFoundException) {
                    throw MissingContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.", 2)
                }
                val pathProducer = ContextProvider(context, 6)
                val fileProducer = FileProducerLambda(pathProducer, 23)
                val migrations = ListUtils.emptyList()
                // SupervisorJob keeps one failed store operation from cancelling the scope, and IO
                // dispatch keeps file access off the main thread.
                val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                // An empty migration list means stored data is read as is, with no migration step
                // applied first.
                return PreferencesStoreFactory.create(null, migrations, storeScope, DelegatingLambda(fileProducer, 4))
            }
            9 -> {
                val composer = p1 as UiComposer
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
                    // Skipping jumps past this group so the logo from the previous composition
                    // stays as it is.
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            10 -> {
                return KeyValuePair(p1 as Entry, p2 as Entry)
            }
            11 -> {
                return KeyValuePair(p1 as Entry, p2 as Entry)
            }
            12 -> {
                // Unlike the default branch, this one takes a Boolean as its first argument
                // instead of a CoroutineContext.
                return CoroutineContextKt.c(p1 as Boolean, p2 as ContextElement)
            }
            else -> {
                // Every index above 12 reaches this branch, not only 13.
                return CoroutineContextKt.b(p1 as CoroutineContext, p2 as ContextElement)
            }
        }
    }
}
