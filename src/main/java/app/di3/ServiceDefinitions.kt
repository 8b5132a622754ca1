/*
 * Creates repository objects for Koin definitions, with the constructor index choosing the branch
 * in invoke. Each branch casts its arguments to Scope and ParametersHolder. It then looks up
 * ApiService, SharedDataStore or CreatePostRepository (imported as PostRepositoryHolderBase) in
 * that scope and passes them to a new instance. Indexes 0 to 5 have their own branches; every
 * other index, negative ones included, falls into the else branch and builds a PostLookup instead
 * of throwing.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.post.PostLookup
import app.post.PostRepositoryHolder
import app.post.PostRepositoryWrapper
import app.repository.ConfigRepository
import app.repository.PostRepository
import app.repository.CreatePostRepository as PostRepositoryHolderBase
import app.repository.SearchRepository
import app.repository.UserRepository
import app.search.ApiService
import session.SessionStore
import session.SharedDataStore

class ServiceDefinitions(
    val index: Int
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (index) {
            0 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                val apiService = scope.get<Any>(ApiService::class)
                // The lookup key is SharedDataStore, but the value is used as a SessionStore, so
                // whatever is registered under that class must also be a SessionStore or a
                // ClassCastException follows.
                val dataStore = scope.get<SessionStore>(SharedDataStore::class)
                return PostRepository(apiService as ApiService, dataStore)
            }
            1 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                return ConfigRepository(scope.get(ApiService::class) as ApiService)
            }
            2 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                val apiService = scope.get<Any>(ApiService::class)
                // The same SessionStore requirement applies here as in branch 0.
                val dataStore = scope.get<SessionStore>(SharedDataStore::class)
                return SearchRepository(apiService as ApiService, dataStore)
            }
            3 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                return UserRepository(scope.get(ApiService::class) as ApiService)
            }
            4 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // Branches 4 and 5 both resolve their dependency by the CreatePostRepository
                // class, so each gets whatever that definition provides.
                return PostRepositoryHolder(scope.get(PostRepositoryHolderBase::class) as PostRepositoryHolderBase)
            }
            5 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                return PostRepositoryWrapper(scope.get(PostRepositoryHolderBase::class) as PostRepositoryHolderBase)
            }
            else -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // The repository is fetched as Any and cast only at the constructor call, so a
                // wrong registration fails there.
                val postRepository = scope.get<Any>(PostRepositoryHolderBase::class)
                val dataStore = scope.get<SharedDataStore>(SharedDataStore::class)
                return PostLookup(postRepository as PostRepositoryHolderBase, dataStore)
            }
        }
    }
}
