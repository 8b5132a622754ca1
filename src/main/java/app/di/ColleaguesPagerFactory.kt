/*
 * Assembles the colleague directory's view model from dependencies reached through a
 * ComponentProvider. It first builds a ContactsInteractor from app-level services, then a LiveData
 * paged list over recently joined active contacts, and passes both to ContactSearchViewModel.
 * Every dependency is fetched with a provider get() and cast, and every call constructs a new
 * graph.
 */
package app.di

import interactor.ContactsInteractor
import repository.ContactRepository
import io.reactivex.Scheduler
import analytics.TranslationRepository as CacheListener
import app.chat.AppPreferences
import app.communities.CommunityLambdas
import app.contacts.ContactSearchViewModel
import app.persistence.MessagesSyncMarkerDao
import app.persistence.ContactDao3
import app.persistence.NewColleagueDao
import app.persistence.ObservableQueryFactory
import app.persistence.MultiHandler as PersistenceModule
import app.sync.AttachmentManager
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import feature.error.ErrorViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.TreeMap
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.RoomSQLiteQuery
import app.di.ServiceContainer as AppComponent

class ColleaguesPagerFactory(val component: ComponentProvider) {

    /** Builds the colleague directory's paged view model for [owner]; the directory lists the signed-in user too. */
    fun create(owner: Fragment): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // Each call builds a new view model with enabled set to true. The cast throws
        // ClassCastException if modelClass is not a supertype of ContactSearchViewModel.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(createPager(true))!!
    }

    /**
     * Builds in order: the interactor, then the paged query, then the view model. The enabled flag
     * is passed through unchanged as the view model's ninth argument.
     */
    fun createPager(enabled: Boolean): ContactSearchViewModel {
        val appComponent: AppComponent = component.appComponent
        val app: AppComponent = component.appComponent
        // Each provider result is cast to its expected type, so a provider bound to another type
        // fails here with ClassCastException.
        val scheduler: Scheduler = appComponent.scheduler.get() as Scheduler
        val coyoApiInterface: CoyoApiInterface = app.coyoApiInterface.get() as CoyoApiInterface
        val appPreferences: AppPreferences = app.appPreferences.get() as AppPreferences
        val attachmentManager: AttachmentManager = app.attachmentManager.get() as AttachmentManager
        val contactDao2: MessagesSyncMarkerDao = app.contactDao2.get() as MessagesSyncMarkerDao
        val contactRepository: ContactRepository = app.createPostRepository()

        val contactsInteractor = ContactsInteractor(
            coyoApiInterface,
            appPreferences,
            attachmentManager,
            contactDao2,
            contactRepository
        )
        val errorViewModel: ErrorViewModel = appComponent.errorViewModel.get() as ErrorViewModel
        val contactDao3: ContactDao3 = appComponent.contactDao3.get() as ContactDao3
        // This DAO and executor come through the scoped module's parent, not
        // component.appComponent. The list's fetch executor is this one, not the executor given to
        // the view model later.
        val module: ScopedComponent = component.module
        val dependencies: PersistenceModule = module.dependencies
        val parent: AppComponent = module.parent
        val newColleaguesDao: NewColleagueDao = parent.notificationDao.get() as NewColleagueDao
        val dbExecutor: Executor = parent.executor.get() as Executor
        // The time is read once and bound into the query, so the seven-day window is fixed when
        // the list is built. For example, with now at 700000000, a row joined at 100000000 gives
        // 600000000 < 604800000 and is kept, while one joined at 90000000 gives 610000000 and is
        // dropped.
        val currentTimeMillis = System.currentTimeMillis()
        val map: TreeMap<*, *> = RoomSQLiteQuery.queryPool
        // Active contacts that joined within the last seven days, unseen ones first
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT c.* FROM newColleagues AS n JOIN contact AS c ON (n.id = c.id) WHERE ? - n.joinedTs < 604800000 AND c.active = 1 ORDER BY n.userHasSeen ASC, n.joinedTs DESC",
            1
        )
        // Room argument indexes start at 1, matching the single placeholder declared in acquire.
        query.bindLong(1, currentTimeMillis)
        val observableQueryFactory =
            ObservableQueryFactory(7, newColleaguesDao, query)
        // Every row the query yields passes through this mapping before reaching the paged list,
        // and the cast is unchecked.
        val dataSourceFactory = observableQueryFactory.map(CommunityLambdas(28) as (Any) -> Any)
        val builder = PagedList.Config.Builder()
        // Pages hold 20 items. With the builder's defaults, the prefetch distance is also 20 and
        // the first load requests 60.
        builder.setPageSize(20)
        val pagedListConfig: PagedList.Config = builder.build()
        // Loading runs on the database executor and results are delivered on the main thread.
        val pagedList = LivePagedListBuilder(dataSourceFactory, pagedListConfig)
            .setFetchExecutor(dbExecutor)
            .build()
        val notificationDao: NewColleagueDao = appComponent.notificationDao.get() as NewColleagueDao
        val executor2: Executor = appComponent.executor.get() as Executor
        val appPreferences2: AppPreferences = appComponent.appPreferences.get() as AppPreferences
        val cacheListener: CacheListener = appComponent.translationsRepository.get() as CacheListener
        val contactSearchViewModel = ContactSearchViewModel(
            scheduler,
            contactsInteractor,
            errorViewModel,
            contactDao3,
            pagedList,
            notificationDao,
            executor2,
            appPreferences2,
            enabled,
            cacheListener
        )
        return contactSearchViewModel
    }
}
