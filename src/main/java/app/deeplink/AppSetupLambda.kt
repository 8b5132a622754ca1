/*
 * Registers dependency definitions in Koin modules and configures the Ktor HTTP client, both
 * through one function object whose id picks which setup runs on its single argument. Ids 14, 15,
 * 20, 21, 22 and 24 take a Module and add factory or singleton definitions to the root scope, each
 * backed by a DefinitionLambda or ServiceDefinitions object with its own id. Ids 16 to 19 nest: id
 * 16 configures the client and hands ids 17 and 18 to the ContentNegotiation and Logging plugins,
 * and id 17 builds its Json with id 19. Every handled id returns Unit, and any other id throws.
 */
package app.deeplink

import session.SharedDataStore as PostDraftHandler
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier._q
import app.home.viewmodel.DashboardViewModel
import app.home.viewmodel.FormAppViewModel2
import app.home.viewmodel.GlobalSearchViewModel
import app.home.viewmodel.KudosViewModel
import app.di3.DefinitionLambda
import app.di3.HttpClientLogger
import app.di3.ServiceDefinitions
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import androidx.datastore.core.DataStore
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
import app.network.socket.WebSocketClient
import io.ktor.http.ContentType
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.websocket.WebSockets
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlin.reflect.KClass

/** Shared single-argument function whose behaviour is selected by [id]. */
class AppSetupLambda(val id: Int) : (Any?) -> Any? {

    /**
     * Each branch casts obj to the one type it expects, so passing a Module to id 16 fails with a
     * ClassCastException before any setup runs. An id with no branch, for example 23, reaches the
     * else and throws IllegalArgumentException. Returning Unit lets the same object stand in for
     * the T.() -> Unit blocks that the plugin installers and the Json builder take.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(KoinInternalApi::class)
    override fun invoke(obj: Any?): Any? {
        // Each id expects one argument type; the ids no file creates stand in MergedAppSetupLambda.
        return when (id) {
            14 -> {
                // A Factory definition builds a new PostDraftHandler on every lookup;
                // indexPrimaryType files it under that class with no name qualifier, and the
                // _root_ qualifier matches Koin's root scope, so it can be resolved from anywhere
                // in the container.
                val module = obj as Module
                val definitionLambda = DefinitionLambda(0)
                val scopeQualifier = _q("_root_")
                val kind = Kind.Factory
                val definition = BeanDefinition(scopeQualifier, PostDraftHandler::class, null, definitionLambda, kind, emptyList())
                val factoryDefinition = FactoryInstanceFactory(definition)
                module.indexPrimaryType(factoryDefinition)
                Unit
            }
            15 -> {
                val module2 = obj as Module
                // All three definitions share one scope qualifier and the Singleton kind, so each
                // of HttpClient, ApiService and WebSocketClient is created once, the first time it
                // is requested, and that same instance is returned to every later lookup in this
                // Koin container.
                val definitionLambda = DefinitionLambda(1)
                val scopeQualifier = _q("_root_")
                val kind = Kind.Singleton
                val definition = BeanDefinition(scopeQualifier, HttpClient::class, null, definitionLambda, kind, emptyList())
                val singletonDefinition = SingleInstanceFactory(definition)
                module2.indexPrimaryType(singletonDefinition)
                val definitionLambda2 = DefinitionLambda(2)
                val definition2 = BeanDefinition(scopeQualifier, ApiService::class, null, definitionLambda2, kind, emptyList())
                val singletonDefinition2 = SingleInstanceFactory(definition2)
                module2.indexPrimaryType(singletonDefinition2)
                val definitionLambda3 = DefinitionLambda(3)
                val definition3 = BeanDefinition(scopeQualifier, WebSocketClient::class, null, definitionLambda3, kind, emptyList())
                val singletonDefinition3 = SingleInstanceFactory(definition3)
                module2.indexPrimaryType(singletonDefinition3)
                Unit
            }
            // Makes failed responses throw (expectSuccess) and installs JSON content negotiation, WebSockets and
            // logging; the negotiation and logging setups are ids 17 and 18 here.
            16 -> {
                val receiver = obj as HttpClientConfig<*>
                receiver.expectSuccess = true
                // The cast works because a function type with a receiver is a one-argument
                // function at runtime; the plugin calls AppSetupLambda(17) with its own
                // ContentNegotiationConfig as obj.
                receiver.install(ContentNegotiation, AppSetupLambda(17) as ContentNegotiationConfig.() -> Unit)
                // WebSockets needs no settings, so its block is empty, but Ktor's client webSocket
                // calls require this plugin to be installed on the client.
                receiver.install(WebSockets.Plugin) {}
                receiver.install(Logging, AppSetupLambda(18) as LoggingConfig.() -> Unit)
                Unit
            }
            17 -> {
                val receiver2 = obj as ContentNegotiationConfig
                // Json(builderAction) starts from the default Json settings and applies id 19 to
                // the builder, so those settings hold for every body this converter reads or
                // writes.
                val json = Json(builderAction = AppSetupLambda(19) as JsonBuilder.() -> Unit)
                val contentType = ContentType.Application.Json
                // Only requests and responses whose content type is application/json pass through
                // this converter; the empty block leaves the converter's own configuration
                // unchanged.
                receiver2.register(contentType, KotlinxSerializationConverter(json)) {}
                Unit
            }
            18 -> {
                val receiver3 = obj as LoggingConfig
                // HttpClientLogger receives each line of text that the Logging plugin produces.
                receiver3.logger = HttpClientLogger()
                // LogLevel.INFO logs only the method, URL and status, without headers or bodies.
                receiver3.level = LogLevel.INFO
                Unit
            }
            19 -> {
                val receiver4 = obj as JsonBuilder
                // prettyPrint indents encoded output, isLenient lets decoding accept unquoted keys
                // and string values, and ignoreUnknownKeys makes a response that carries a field
                // the model lacks, such as an extra key, skip it instead of throwing a
                // SerializationException.
                receiver4.prettyPrint = true
                receiver4.isLenient = true
                receiver4.ignoreUnknownKeys = true
                // Values typed Any (request bodies, the form entries' values) go by their own class.
                receiver4.serializersModule = app.model.request.formValuesModule
                Unit
            }
            20 -> {
                // Each repository singleton also receives a secondary type through bind, so a
                // lookup of DashboardRepository returns the same ConfigRepository instance as a
                // lookup of ConfigRepository; likewise CreatePostRepository resolves to
                // PostRepository, GlobalSearchSharedRepository to SearchRepository, and
                // FormAppRepository to UserRepository. Changing one of these binds changes which
                // object every consumer of that secondary type receives.
                val module3 = obj as Module
                val serviceDefinitions = ServiceDefinitions(1)
                val scopeQualifier = _q("_root_")
                val kind = Kind.Singleton
                val definition4 = BeanDefinition(scopeQualifier, ConfigRepository::class, null, serviceDefinitions, kind, emptyList())
                val singletonDefinition4 = SingleInstanceFactory(definition4)
                module3.indexPrimaryType(singletonDefinition4)
                KoinDefinition(module3, singletonDefinition4).bind(DashboardRepository::class as KClass<Any>)
                val serviceDefinitions2 = ServiceDefinitions(0)
                val definition5 = BeanDefinition(scopeQualifier, PostRepository::class, null, serviceDefinitions2, kind, emptyList())
                val singletonDefinition5 = SingleInstanceFactory(definition5)
                module3.indexPrimaryType(singletonDefinition5)
                KoinDefinition(module3, singletonDefinition5).bind(CreatePostRepository::class as KClass<Any>)
                val serviceDefinitions3 = ServiceDefinitions(2)
                val definition6 = BeanDefinition(scopeQualifier, SearchRepository::class, null, serviceDefinitions3, kind, emptyList())
                val singletonDefinition6 = SingleInstanceFactory(definition6)
                module3.indexPrimaryType(singletonDefinition6)
                KoinDefinition(module3, singletonDefinition6).bind(GlobalSearchSharedRepository::class as KClass<Any>)
                val serviceDefinitions4 = ServiceDefinitions(3)
                val definition7 = BeanDefinition(scopeQualifier, UserRepository::class, null, serviceDefinitions4, kind, emptyList())
                val singletonDefinition7 = SingleInstanceFactory(definition7)
                module3.indexPrimaryType(singletonDefinition7)
                KoinDefinition(module3, singletonDefinition7).bind(FormAppRepository::class as KClass<Any>)
                Unit
            }
            21 -> {
                // These three singletons are indexed only under their own classes, with no
                // secondary type bound, so they can be found only by asking for
                // PostRepositoryHolder, PostRepositoryWrapper or PostLookup directly.
                val module4 = obj as Module
                val serviceDefinitions = ServiceDefinitions(4)
                val scopeQualifier = _q("_root_")
                val kind = Kind.Singleton
                val definition8 = BeanDefinition(scopeQualifier, PostRepositoryHolder::class, null, serviceDefinitions, kind, emptyList())
                val singletonDefinition8 = SingleInstanceFactory(definition8)
                module4.indexPrimaryType(singletonDefinition8)
                KoinDefinition(module4, singletonDefinition8)
                val serviceDefinitions2 = ServiceDefinitions(5)
                val definition9 = BeanDefinition(scopeQualifier, PostRepositoryWrapper::class, null, serviceDefinitions2, kind, emptyList())
                val singletonDefinition9 = SingleInstanceFactory(definition9)
                module4.indexPrimaryType(singletonDefinition9)
                KoinDefinition(module4, singletonDefinition9)
                val serviceDefinitions3 = ServiceDefinitions(6)
                val definition10 = BeanDefinition(scopeQualifier, PostLookup::class, null, serviceDefinitions3, kind, emptyList())
                val singletonDefinition10 = SingleInstanceFactory(definition10)
                module4.indexPrimaryType(singletonDefinition10)
                KoinDefinition(module4, singletonDefinition10)
                Unit
            }
            22 -> {
                // The four view models are Factory definitions, so each lookup builds a fresh
                // instance from DefinitionLambda ids 4 to 7 instead of sharing one across screens.
                val module5 = obj as Module
                val definitionLambda = DefinitionLambda(4)
                val scopeQualifier = _q("_root_")
                val kind = Kind.Factory
                val definition11 = BeanDefinition(scopeQualifier, KudosViewModel::class, null, definitionLambda, kind, emptyList())
                val factoryDefinition11 = FactoryInstanceFactory(definition11)
                module5.indexPrimaryType(factoryDefinition11)
                val definitionLambda2 = DefinitionLambda(5)
                val definition12 = BeanDefinition(scopeQualifier, DashboardViewModel::class, null, definitionLambda2, kind, emptyList())
                val factoryDefinition12 = FactoryInstanceFactory(definition12)
                module5.indexPrimaryType(factoryDefinition12)
                val definitionLambda3 = DefinitionLambda(6)
                val definition13 = BeanDefinition(scopeQualifier, GlobalSearchViewModel::class, null, definitionLambda3, kind, emptyList())
                val factoryDefinition13 = FactoryInstanceFactory(definition13)
                module5.indexPrimaryType(factoryDefinition13)
                val definitionLambda4 = DefinitionLambda(7)
                val definition14 = BeanDefinition(scopeQualifier, FormAppViewModel2::class, null, definitionLambda4, kind, emptyList())
                val factoryDefinition14 = FactoryInstanceFactory(definition14)
                module5.indexPrimaryType(factoryDefinition14)
                Unit
            }
            24 -> {
                // DataStore is indexed by its raw class, and generic type arguments are erased
                // from the KClass key, so this one singleton from DefinitionLambda(8) answers
                // every DataStore lookup whatever element type the caller expects.
                val module6 = obj as Module
                val definitionLambda = DefinitionLambda(8)
                val scopeQualifier = _q("_root_")
                val kind = Kind.Singleton
                val definition15 = BeanDefinition(scopeQualifier, DataStore::class, null, definitionLambda, kind, emptyList())
                val singletonDefinition15 = SingleInstanceFactory(definition15)
                module6.indexPrimaryType(singletonDefinition15)
                Unit
            }
            else -> throw IllegalArgumentException("AppSetupLambda id $id")
        }
    }
}
