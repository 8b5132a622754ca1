/*
 * Builds one dependency for a Koin definition, with the index given at construction choosing which
 * branch invoke runs. Each branch casts its two arguments to the resolving Scope and the
 * ParametersHolder, pulls its inputs from that scope, and returns a new instance. The definitions
 * a branch looks up must already be registered in the loaded modules, or scope.get throws before
 * anything is built. Branch 1 returns an HttpClient, and branches 2 and 3 ask the scope for one.
 * Branch 8 returns a Preferences DataStore, and branch 0 asks the scope for a DataStore. Any index
 * outside 0 to 8 throws IllegalArgumentException.
 */
package app.di3

import android.content.Context
import app.chat.ui.ContextProvider
import app.deeplink.AppSetupLambda
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.home.viewmodel.DashboardViewModel
import app.home.viewmodel.FormAppViewModel2 as FormAppViewModel
import app.home.viewmodel.GlobalSearchViewModel
import app.home.viewmodel.KudosViewModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import app.network.socket.WebSocketClient
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import java.io.File
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.post.PostLookup
import app.post.PostRepositoryHolder
import app.post.PostRepositoryWrapper
import app.repository.DashboardRepository
import app.repository.FormAppRepository
import app.repository.GlobalSearchSharedRepository
import app.search.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.error.NoDefinitionFoundException
import session.SessionStore
import session.SharedDataStore

/**
 * The index is a val, so an instance always builds the same kind of object every time Koin calls
 * it.
 */
class DefinitionLambda(val index: Int) : Function2<Any, Any, Any> {
    /**
     * p1 must be a Scope and p2 a ParametersHolder; any other argument makes the first cast throw
     * ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        when (index) {
            0 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // Erasure means only DataStore itself is checked here, not the Preferences type
                // argument.
                val dataStore = scope.get(DataStore::class) as DataStore<Preferences>
                return SessionStore(dataStore)
            }
            1 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                val initializer = AppSetupLambda(16)
                val engineFactory = OkHttp
                // The initializer runs on the config before the engine is created, because the engine reads
                // the settings it fills into the config; the client closes the engine once its job completes.
                val client = HttpClient(engineFactory) { initializer.invoke(this) }
                return client
            }
            2 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // Branches 2 and 3 both resolve HttpClient and SharedDataStore by class, so what
                // they receive depends on how those classes are registered in the scope.
                val httpClient = scope.get(HttpClient::class) as HttpClient
                val sharedDataStore = scope.get(SharedDataStore::class) as SharedDataStore
                return ApiService(httpClient, sharedDataStore)
            }
            3 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                val httpClient = scope.get(HttpClient::class) as HttpClient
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
                // The three repositories are resolved in argument order from the same scope; if
                // any lookup fails, the view model is never constructed.
                return KudosViewModel(
                    scope.get(PostRepositoryHolder::class) as PostRepositoryHolder,
                    scope.get(PostRepositoryWrapper::class) as PostRepositoryWrapper,
                    scope.get(PostLookup::class) as PostLookup
                )
            }
            5 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // Branches 5 to 7 each wrap a single repository resolved by its class.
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
                // A missing Context definition is rethrown as MissingAndroidContextException, which tells
                // the developer to call androidContext() rather than surfacing a bare lookup
                // failure.
                val context = try {
                    scope.get(Context::class) as Context
                } catch (e: NoDefinitionFoundException) {
                    throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
                }
                // The ContextProvider is built eagerly, but it is only called when the DataStore
                // first asks fileProducer for its file.
                val pathProducer = ContextProvider(context, 6)
                // The provider's result is cast to String on each call, so a non-String result
                // throws ClassCastException at that point rather than at definition time.
                val fileProducer = { File(pathProducer() as String) }
                val migrations = emptyList<DataMigration<Preferences>>()
                // SupervisorJob keeps one failed child from cancelling the whole store scope, and
                // the IO dispatcher runs the store's file reads and writes.
                val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                // Arguments map positionally to corruptionHandler (none), migrations (empty),
                // scope and produceFile, so a corrupt file is not replaced and no older data is
                // migrated in; the produced file name must end in .preferences_pb.
                return PreferenceDataStoreFactory.create(null, migrations, storeScope, fileProducer)
            }
            else -> throw IllegalArgumentException("DefinitionLambda index $index")
        }
    }
}
