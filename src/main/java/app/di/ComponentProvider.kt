/*
 * Hands out dependencies by integer id, and each get() call constructs a new object for that id.
 * Most of these are factories that keep this provider so they can reach the app component, the
 * scoped module and the fragment subcomponent. Ids 7 and 8 instead build a search results adapter
 * directly from app services and the subcomponent's session.
 */
package app.di

import analytics.CacheListener
import app.images.AvatarImageLoader
import app.search2.SearchFragment
import app.search2.SearchResultsAdapter
import app.search2.SearchResultsAdapter as SearchResultsPagingAdapter
import dagger.internal.Provider
import di.FragmentComponentImpl

class ComponentProvider constructor(
    @JvmField val appComponent: ServiceContainer,
    val module: ScopedComponent,
    val subComponent: FragmentComponentImpl,
    i: Int
) : Provider<Any> {

    /**
     * Set at construction, this value alone decides which branch get() takes.
     */
    val id: Int = i

    /**
     * Valid ids run from 0 through 12, and any other id fails with an AssertionError carrying that
     * id.
     */
    override fun get(): Any {
        return when (id) {
            0 -> ComponentWrapperH(this)
            1 -> ComponentWrapperI(this)
            2 -> FeatureFactory(this)
            3 -> ColleaguesPagerFactory(this)
            4 -> ConversationListFactory(this)
            5 -> ChatViewModelFactory(this)
            6 -> SessionModule(this)
            7 -> {
                val owner = subComponent.owner
                val translationsRepository = appComponent.translationsRepository.get() as CacheListener
                val avatarImageLoader = appComponent.avatarImageLoader.get() as AvatarImageLoader
                val session = subComponent.session
                // The session must be a SearchFragment or this cast throws ClassCastException. The
                // same fragment fills both of the adapter's last two parameters.
                val searchFragment = session as SearchFragment
                SearchResultsPagingAdapter(
                    translationsRepository,
                    avatarImageLoader,
                    searchFragment,
                    searchFragment
                )
            }
            // Same wiring as case 7: HiltBaseFragment casts what this builds to SearchResultsAdapter.
            8 -> {
                val owner = subComponent.owner
                val translationsRepository2 = appComponent.translationsRepository.get() as CacheListener
                val avatarImageLoader2 = appComponent.avatarImageLoader.get() as AvatarImageLoader
                val session2 = subComponent.session
                val searchFragment2 = session2 as SearchFragment
                SearchResultsAdapter(
                    translationsRepository2,
                    avatarImageLoader2,
                    searchFragment2,
                    searchFragment2
                )
            }
            9 -> NetworkModule(this)
            10 -> StorageModule(this)
            11 -> ComponentWrapperF(this)
            12 -> ComponentWrapperG(this)
            else -> throw AssertionError(id)
        }

    }
}
