/*
 * Builds one of three objects on demand, chosen by the integer kind and taken from an untyped
 * source. Kind 0 opens an in-memory database from a PauseState. Kind 1 assembles a bookmark
 * adapter from a SavedBookmarkActivity and the providers of its app component. Any other kind
 * builds a paged list of a chat channel's messages. For that list, the channel's prepared query is
 * wrapped in observable query factories and mapped through MessageListMapper, then paged on the
 * view model's database executor, with the main thread executor's dispatcher also handed to the
 * builder.
 */
package db.flow

import app.ui.BookmarkAdapter
import callback.ClickHandler
import chat.ChatViewModel
import app.chat2.MessageListMapper
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import app.lifecycle2.DimensionUtils
import app.lambda.DataSourceFunction
import app.recycler.EdgeSpacingItemDecoration
import executor.Executors2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import mapping.MappingFunction
import app.paging.DataSourceFactoryHolder
import app.paging.PagedListBuilder
import app.paging.PagedListConfig
import app.persistence.MessageDao
import app.persistence.ObservableQueryFactory
import app.util3.PauseState
import app.util3.PreferenceEditor

/**
 * Creates the value selected by [kind]: an in-memory database, the bookmark adapter
 * or the paged message list of a channel.
 */
internal class ProviderFactory(private val source: Any, private val kind: Int) : ClickHandler {
    /**
     * Any kind other than 0 or 1 falls through to the paged list. A source of the wrong type for
     * its kind fails its cast with ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (source as PauseState).open(":memory:")

        1 -> {
            val activity = source as SavedBookmarkActivity
            val bookMarkAdapterFactory = activity.bookMarkAdapterFactory
            val width = DimensionUtils.dpToPx(4)
            val decoration = EdgeSpacingItemDecoration(width, 0, true)
            val useCase = bookMarkAdapterFactory.component.appComponent
            // The image loader provider is asked twice, and the activity fills six arguments, so
            // it must implement every type those positions expect.
            BookmarkAdapter(
                useCase.cacheListenerProvider.get(),
                useCase.textRendererProvider.get(),
                useCase.imageLoaderProvider.get(),
                useCase.avatarImageLoaderProvider.get(),
                useCase.imageLoaderProvider.get(),
                useCase.urlResolverProvider.get(),
                useCase.messagingFlags(),
                activity,
                activity,
                activity,
                activity,
                activity,
                decoration,
                activity
            )
        }

        else -> {
            val viewModel = source as ChatViewModel
            val messageDao = viewModel.messageDaoWrapper.database
            // The database must be a MessageDao; any other implementation fails this cast before a
            // query is built.
            val daoImpl = messageDao as MessageDao
            val channelId: String = viewModel.channelId
            val preparedQuery = pagedMessagesQuery(channelId)
            val defaultQuery = PreferenceEditor(preparedQuery, 6)
            val wrapperQuery = ObservableQueryFactory(6, daoImpl, defaultQuery)
            val mapper: MessageListMapper = MessageListMapper(viewModel, 4)
            val transform = MappingFunction(mapper, 3)
            // The mapping function is layered over the DAO-backed factory, so query results reach
            // paging only after MessageListMapper.
            val transformedQuery = ObservableQueryFactory(12, wrapperQuery, transform)
            val builder = PagedListConfig()
            builder.enablePlaceholders = false
            builder.pageSize = 50
            builder.updatePageSize(50)
            builder.prefetchDistance = 25
            // prefetchDistance is half of the 50-item page, and maxSize is three pages.
            builder.maxSize = 150
            val pagedListConfig: PagedListConfig = builder.build()
            val scope: CoroutineScope = GlobalScope
            Executors2.ioThreadExecutor.asCoroutineDispatcher()
            val dbExecutor = viewModel.dbExecutor
            // One dispatcher over the view model's database executor is shared by the data source
            // function, its factory holder and the builder.
            val switchContext: CoroutineDispatcher = dbExecutor.asCoroutineDispatcher()
            val convertedFunction = DataSourceFunction(12, switchContext, transformedQuery)
            val dataSourceFactory = DataSourceFactoryHolder(switchContext, convertedFunction)
            val mainDispatcher: CoroutineDispatcher = Executors2.mainThreadExecutor.asCoroutineDispatcher()
            PagedListBuilder(
                scope,
                pagedListConfig,
                null,
                dataSourceFactory,
                mainDispatcher,
                switchContext
            )
        }
    }
}
