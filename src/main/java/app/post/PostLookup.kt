/*
 * Finds a kudos category by id among the session store's custom categories. It returns null when
 * the categories are missing or no id matches.
 */
package app.post

import app.repository.CreatePostRepository
import model.response.KudosCategory
import session.SessionStore
import session.SharedDataStore

class PostLookup(val createPostRepository : CreatePostRepository,
                 val dataStore : SharedDataStore)
{
    val postRepository get() = createPostRepository

    suspend fun findEntry(id : String?) : KudosCategory?
    {
        return (dataStore as SessionStore).getCustomKudosCategories()
            ?.categories?.firstOrNull { it.id == id }
    }
}
