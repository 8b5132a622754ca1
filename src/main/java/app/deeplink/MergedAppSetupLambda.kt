/*
 * A single (Any?) -> Any? function whose id, fixed at construction, picks one small body. The
 * bodies cover type casts, null and emptiness tests, adding a scheme to an address, setting up
 * options, a list item from file details, a sender's name, an iterator, and running a SQL
 * statement. The argument is cast to the type its branch expects, so a wrong type throws
 * ClassCastException. The id is the only state.
 */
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

/**
 * Kinds of AppSetupLambda, an R8-merged (Any?) -> Any? lambda, that no file creates (0-13, 23 and 25 on).
 * They go back into AppSetupLambda as a creating site comes in.
 */
class MergedAppSetupLambda(val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // Bodies that only cast their argument return Unit, but the cast still throws on a wrong
        // type, so they act as type checks. An id with no branch of its own, such as 14 or 24,
        // reaches the last branch and executes its argument as a SqliteStatement.
        return when (id) {
            // True for null as well as for any result that is not an Action2, because null !is
            // Action2 holds.
            0 -> (obj as BaseResult<*>?) !is Action2
            1 -> obj as List<*>
            2 -> TextParser.parse(obj as String)
            3 -> {
                val urlString = obj as String
                // Adds an https scheme when the address has none
                if (urlString.indexOf("://") == -1) Strings.join("https://", urlString) else urlString
            }
            // Yields 0 when the item, its timelineItem or its count is null.
            4 -> (obj as TimelineItemWithAttachment?)?.timelineItem?.count ?: 0
            // Comparing with true turns a null item, a null timelineItem or a null enabled into
            // false.
            5 -> (obj as TimelineItemWithAttachment?)?.timelineItem?.enabled == true
            6 -> {
                val options = obj as OptionsBuilder
                // The three options are set on the passed builder itself, and the branch returns
                // nothing but Unit.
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
            // Branches 10 and 11 are opposite tests: "ab" gives true for 10 and false for 11, and
            // "" gives the reverse.
            10 -> (obj as CharSequence).length > 0
            11 -> (obj as CharSequence).length == 0
            12 -> Unit
            13 -> {
                obj as MultiValueMap
                Unit
            }
            23 -> {
                val senderItem = obj as SenderItem
                val str = senderItem.sender.name
                // A sender with a null name yields the empty string instead of null.
                str ?: ""
            }
            25 -> (obj as ItemSequence).iterator()
            // 26 returns its argument unchanged and 27 tests it for null. Neither casts, so any
            // value is accepted.
            26 -> obj
            27 -> obj == null
            28 -> {
                obj as SqliteStatement
                Unit
            }
            else -> (obj as SqliteStatement).execute()
        }
    }
}
