/*
 * Fetches the mobile landing pages from the API, copies each into a Homepage row and upserts them
 * all through the DAO. The invoke operator returns whatever upsertAllAndGet returns, so callers
 * see the stored result rather than the raw response.
 */
package app.content2

import app.model2.Homepage
import app.network.util.body
import app.network.util.status
import app.persistence.HomepageDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface

class LandingPagesLoader(
    private val api: CoyoApiInterface,
    private val db: HomepageDao,
) {

    suspend operator fun invoke(): Any? {
        val landingPages = api.getLandingPages(clientType = "MOBILE")
        val pages = landingPages.body
        // A success status with a null body is treated like a failed status, so nothing is written
        // to the database in either case.
        if (!landingPages.status.isSuccessful || pages == null) {
            throw IllegalStateException()
        }

        val homepages = pages.map { page ->
            Homepage(
                id = page.id,
                name = page.name,
                slug = page.slug,
                typeName = page.typeName,
                visibility = page.visibility,
                displayName = page.displayName
            )
        }

        // Every mapped page is passed in one call, so an empty page list still reaches the DAO as
        // an empty list.
        return db.upsertAllAndGet(homepages)
    }
}
