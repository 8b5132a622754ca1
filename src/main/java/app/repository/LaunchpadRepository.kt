package app.repository

import app.serializers.LaunchpadLink
import com.quaranix.messenger.android.io.model.receive.LaunchpadCategoriesResponse
import com.quaranix.messenger.android.io.api.CoyoApiInterface

/** The launchpad's links and the user's favourites among them, from the server. */
class LaunchpadRepository(private val apiInterface: CoyoApiInterface) {

    /**
     * Every link of every launchpad category, in the server's order, each carrying the name of its
     * category; null when the call fails.
     */
    suspend fun fetchLinks(): List<LaunchpadLink>? {
        val response = apiInterface.getLaunchpadCategories(PAGE_SIZE)
        if (!response.isSuccessful) return null
        return response.body().orEmpty().filterNotNull().flatMap { category ->
            category.links?.content.orEmpty().map { it.copy(categoryName = category.name) }
        }
    }

    /** The launchpad's categories with their links, in the server's order; null when the call fails. */
    suspend fun fetchCategories(): List<LaunchpadCategoriesResponse>? {
        val response = apiInterface.getLaunchpadCategories(PAGE_SIZE)
        if (!response.isSuccessful) return null
        return response.body().orEmpty().filterNotNull()
    }

    /** Marks the link a favourite of the user; whether the server took it. */
    suspend fun addFavorite(linkId: String): Boolean = apiInterface.putFavoriteLaunchpad(linkId).isSuccessful

    /** Takes the link off the user's favourites; whether the server took it. */
    suspend fun removeFavorite(linkId: String): Boolean = apiInterface.deleteFavoriteLaunchpad(linkId).isSuccessful

    private companion object {
        const val PAGE_SIZE = "100"
    }
}
