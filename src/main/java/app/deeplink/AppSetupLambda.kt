package app.deeplink

import analytics.Action2
import analytics.BaseResult
import app.callbacks.LambdaDispatcher3
import app.collections.ItemSequence
import app.composer.PostDraftHandler
import app.db.SqliteStatement
import org.koin.core.definition.KoinDefinition as DefinitionHandle
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.definition.BeanDefinition as DefinitionSpec
import org.koin.core.instance.FactoryInstanceFactory as FactoryDefinition
import org.koin.core.instance.SingleInstanceFactory as SingletonDefinition
import org.koin.core.module.Module as ModuleScope
import org.koin.dsl.bind
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier._q
import app.documents.FileUIListItem
import app.home.viewmodel.DashboardViewModel
import app.home.viewmodel.FormAppViewModel2
import app.home.viewmodel.GlobalSearchViewModel
import app.home.viewmodel.KudosViewModel
import app.lambdas.ConfigurationLambda
import app.di3.DefinitionLambda
import app.di3.HttpClientLogger
import app.di3.ServiceDefinitions
import app.network.NetworkClient
import app.network.NetworkClientConfig
import app.network.converter.ResponseBodyReader
import app.options.OptionsBuilder
import app.options.OptionsEvent
import app.persistence.flow.DataStore
import app.post.PostLookup
import app.post.PostRepositoryHolder
import app.post.PostRepositoryWrapper
import app.repository.ConfigRepository
import app.repository.CreatePostRepository
import app.repository.DashboardRepository
import app.repository.FormAppRepository
import app.repository.GlobalSearchSharedRepository
import app.repository.PostRepository
import app.repository.SearchRepository
import app.repository.UserRepository
import app.search.ApiService
import app.belrorel.SenderItem
import app.strings.Strings
import app.text.TextParser
import app.model2.TimelineItemWithAttachment
import app.websocket.WebSocketClient
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import http.Content
import http.MultiValueMap
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.websocket.WebSockets
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Shared single-argument function whose behaviour is selected by [id]. */
class AppSetupLambda(val id: Int) : (Any?) -> Any? {

    /**
     * The casts are unchecked, so an id paired with the wrong argument type throws
     * ClassCastException at call time rather than at compile time.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(KoinInternalApi::class)
    override fun invoke(obj: Any?): Any? {
        // Each id expects one argument type; ids above 28 fall to the else branch and run the
        // statement.
        return when (id) {
            // A null result counts as not an Action2, so it yields true.
            0 -> (obj as BaseResult<*>?) !is Action2
            1 -> obj as List<*>
            2 -> TextParser.parse(obj as String)
            3 -> {
                val urlString = obj as String
                // Adds an https scheme when the address has none
                if (urlString.indexOf("://") == -1) Strings.join("https://", urlString) else urlString
            }
            // A missing item or timeline item gives a count of 0.
            4 -> (obj as TimelineItemWithAttachment?)?.timelineItem?.count ?: 0
            // Comparing with true makes null count as disabled.
            5 -> (obj as TimelineItemWithAttachment?)?.timelineItem?.enabled == true
            6 -> {
                val options = obj as OptionsBuilder
                // The options are set to start manually, play once and stay visible.
                options.autoStart = false
                options.repeat = false
                options.visible = true
                Unit
            }
            7 -> {
                obj as OptionsEvent
                Unit
            }
            8 -> Unit
            9 -> FileUIListItem(obj as FileDetails)
            // Ids 10 and 11 are exact opposites; an empty sequence gives false and true
            // respectively.
            10 -> (obj as CharSequence).length > 0
            11 -> (obj as CharSequence).length == 0
            12 -> Unit
            13 -> {
                obj as MultiValueMap
                Unit
            }
            // Registers PostDraftHandler as a factory in the root scope, so each lookup builds a
            // new instance.
            14 -> {
                val module = obj as ModuleScope
                val definitionLambda = DefinitionLambda(0)
                val scopeQualifier = _q("_root_")
                val kind = DefinitionKind.Factory
                val definition = DefinitionSpec(scopeQualifier, PostDraftHandler::class, null, definitionLambda, kind, emptyList())
                val factoryDefinition = FactoryDefinition(definition)
                module.indexPrimaryType(factoryDefinition)
                Unit
            }
            // The network client, API service and WebSocket client are registered as root
            // singletons, each with its own DefinitionLambda id.
            15 -> {
                val module2 = obj as ModuleScope
                val definitionLambda = DefinitionLambda(1)
                val scopeQualifier = _q("_root_")
                val kind = DefinitionKind.Singleton
                val definition = DefinitionSpec(scopeQualifier, NetworkClient::class, null, definitionLambda, kind, emptyList())
                val singletonDefinition = SingletonDefinition(definition)
                module2.indexPrimaryType(singletonDefinition)
                val definitionLambda2 = DefinitionLambda(2)
                val definition2 = DefinitionSpec(scopeQualifier, ApiService::class, null, definitionLambda2, kind, emptyList())
                val singletonDefinition2 = SingletonDefinition(definition2)
                module2.indexPrimaryType(singletonDefinition2)
                val definitionLambda3 = DefinitionLambda(3)
                val definition3 = DefinitionSpec(scopeQualifier, WebSocketClient::class, null, definitionLambda3, kind, emptyList())
                val singletonDefinition3 = SingletonDefinition(definition3)
                module2.indexPrimaryType(singletonDefinition3)
                Unit
            }
            // Enables the client config and installs JSON content negotiation, WebSockets and
            // logging; the negotiation and logging setups are ids 17 and 18 here.
            16 -> {
                val receiver = obj as NetworkClientConfig
                receiver.enabled = true
                receiver.install(ContentNegotiation, AppSetupLambda(17))
                receiver.install(WebSockets.Plugin, LambdaDispatcher3(17))
                receiver.install(Logging, AppSetupLambda(18))
                Unit
            }
            // Builds the Json instance with the options from id 19 and registers it for the JSON
            // content type.
            17 -> {
                val receiver2 = obj as ContentNegotiationConfig
                val json = Json(builderAction = AppSetupLambda(19) as JsonBuilder.() -> Unit)
                val contentType = Content.json
                receiver2.register(contentType, ResponseBodyReader(json), ConfigurationLambda(26))
                Unit
            }
            18 -> {
                val receiver3 = obj as LoggingConfig
                receiver3.logger = HttpClientLogger()
                // LogLevel.ALL logs headers and bodies of every request and response.
                receiver3.level = LogLevel.ALL
                Unit
            }
            19 -> {
                val receiver4 = obj as JsonBuilder
                // ignoreUnknownKeys lets responses carry fields the models lack, and isLenient
                // accepts relaxed JSON such as unquoted strings.
                receiver4.prettyPrint = true
                receiver4.isLenient = true
                receiver4.ignoreUnknownKeys = true
                Unit
            }
            // Each repository is registered as a root singleton and then also bound to a second
            // type, so asking for DashboardRepository, for example, resolves to the
            // ConfigRepository instance.
            20 -> {
                val module3 = obj as ModuleScope
                val serviceDefinitions = ServiceDefinitions(0)
                val scopeQualifier = _q("_root_")
                val kind = DefinitionKind.Singleton
                val definition4 = DefinitionSpec(scopeQualifier, ConfigRepository::class, null, serviceDefinitions, kind, emptyList())
                val singletonDefinition4 = SingletonDefinition(definition4)
                module3.indexPrimaryType(singletonDefinition4)
                DefinitionHandle(module3, singletonDefinition4).bind(DashboardRepository::class)
                val serviceDefinitions2 = ServiceDefinitions(1)
                val definition5 = DefinitionSpec(scopeQualifier, PostRepository::class, null, serviceDefinitions2, kind, emptyList())
                val singletonDefinition5 = SingletonDefinition(definition5)
                module3.indexPrimaryType(singletonDefinition5)
                DefinitionHandle(module3, singletonDefinition5).bind(CreatePostRepository::class)
                val serviceDefinitions3 = ServiceDefinitions(2)
                val definition6 = DefinitionSpec(scopeQualifier, SearchRepository::class, null, serviceDefinitions3, kind, emptyList())
                val singletonDefinition6 = SingletonDefinition(definition6)
                module3.indexPrimaryType(singletonDefinition6)
                DefinitionHandle(module3, singletonDefinition6).bind(GlobalSearchSharedRepository::class)
                val serviceDefinitions4 = ServiceDefinitions(3)
                val definition7 = DefinitionSpec(scopeQualifier, UserRepository::class, null, serviceDefinitions4, kind, emptyList())
                val singletonDefinition7 = SingletonDefinition(definition7)
                module3.indexPrimaryType(singletonDefinition7)
                DefinitionHandle(module3, singletonDefinition7).bind(FormAppRepository::class)
                Unit
            }
            // These three are singletons with no extra binding; the handles made here are not
            // kept.
            21 -> {
                val module4 = obj as ModuleScope
                val serviceDefinitions = ServiceDefinitions(4)
                val scopeQualifier = _q("_root_")
                val kind = DefinitionKind.Singleton
                val definition8 = DefinitionSpec(scopeQualifier, PostRepositoryHolder::class, null, serviceDefinitions, kind, emptyList())
                val singletonDefinition8 = SingletonDefinition(definition8)
                module4.indexPrimaryType(singletonDefinition8)
                DefinitionHandle(module4, singletonDefinition8)
                val serviceDefinitions2 = ServiceDefinitions(5)
                val definition9 = DefinitionSpec(scopeQualifier, PostRepositoryWrapper::class, null, serviceDefinitions2, kind, emptyList())
                val singletonDefinition9 = SingletonDefinition(definition9)
                module4.indexPrimaryType(singletonDefinition9)
                DefinitionHandle(module4, singletonDefinition9)
                val serviceDefinitions3 = ServiceDefinitions(6)
                val definition10 = DefinitionSpec(scopeQualifier, PostLookup::class, null, serviceDefinitions3, kind, emptyList())
                val singletonDefinition10 = SingletonDefinition(definition10)
                module4.indexPrimaryType(singletonDefinition10)
                DefinitionHandle(module4, singletonDefinition10)
                Unit
            }
            // View models are registered as factories so every request gets a fresh instance.
            22 -> {
                val module5 = obj as ModuleScope
                val definitionLambda = DefinitionLambda(4)
                val scopeQualifier = _q("_root_")
                val kind = DefinitionKind.Factory
                val definition11 = DefinitionSpec(scopeQualifier, KudosViewModel::class, null, definitionLambda, kind, emptyList())
                val factoryDefinition11 = FactoryDefinition(definition11)
                module5.indexPrimaryType(factoryDefinition11)
                val definitionLambda2 = DefinitionLambda(5)
                val definition12 = DefinitionSpec(scopeQualifier, DashboardViewModel::class, null, definitionLambda2, kind, emptyList())
                val factoryDefinition12 = FactoryDefinition(definition12)
                module5.indexPrimaryType(factoryDefinition12)
                val definitionLambda3 = DefinitionLambda(6)
                val definition13 = DefinitionSpec(scopeQualifier, GlobalSearchViewModel::class, null, definitionLambda3, kind, emptyList())
                val factoryDefinition13 = FactoryDefinition(definition13)
                module5.indexPrimaryType(factoryDefinition13)
                val definitionLambda4 = DefinitionLambda(7)
                val definition14 = DefinitionSpec(scopeQualifier, FormAppViewModel2::class, null, definitionLambda4, kind, emptyList())
                val factoryDefinition14 = FactoryDefinition(definition14)
                module5.indexPrimaryType(factoryDefinition14)
                Unit
            }
            // A sender without a name gives an empty string, so callers always get a non-null
            // value.
            23 -> {
                val senderItem = obj as SenderItem
                val str = senderItem.sender.name
                str ?: ""
            }
            // The data store is a single shared instance for the whole root scope.
            24 -> {
                val module6 = obj as ModuleScope
                val definitionLambda = DefinitionLambda(8)
                val scopeQualifier = _q("_root_")
                val kind = DefinitionKind.Singleton
                val definition15 = DefinitionSpec(scopeQualifier, DataStore::class, null, definitionLambda, kind, emptyList())
                val singletonDefinition15 = SingletonDefinition(definition15)
                module6.indexPrimaryType(singletonDefinition15)
                Unit
            }
            // Returns an iterator over the sequence.
            25 -> (obj as ItemSequence).iterator()
            // Identity function, the argument is returned as is.
            26 -> obj
            // True only for null.
            27 -> obj == null
            // Only checks the type; the statement is not run.
            28 -> {
                obj as SqliteStatement
                Unit
            }
            else -> (obj as SqliteStatement).execute()
        }
    }
}
