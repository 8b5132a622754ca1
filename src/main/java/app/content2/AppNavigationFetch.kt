/*
 * Fetches the apps a space offers for post creation and reshapes them to match the navigation
 * stored locally for that space's community or page. The result is cached in the apps table and
 * then sent to the collector. Apps come out in navigation order, each renamed after the navigation
 * entry that lists it.
 */
package app.content2

import app.model2.Community
import app.model2.Page
import app.news.FeedType
import com.quaranix.messenger.android.io.model.receive.AppNavigation
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AppNavigationFetch(
  private val repository2: AppRepository,
  private val spaceId: String,
  private val collector: FlowCollector<Response<List<AppResponse>>>,
  private val filter: FeedType
) {

  suspend operator fun invoke() {
    val apiResponse = repository2.apiInterface.getApps(spaceId, "createPost")
    val list = ArrayList<AppResponse>()
    // A failed HTTP call becomes null, so nothing is stored and an empty list is still emitted at
    // the end.
    val apps = when {
      apiResponse.isSuccessful -> apiResponse.body()
      else -> null
    }
    if (apps != null) {
      when (filter) {
        FeedType.COMMUNITY_ADMINISTRATION -> {
          val community: Community? = repository2.communityDao.findCommunity(spaceId)
          // A joinable community or a missing one is skipped entirely, leaving the list empty and
          // nothing inserted.
          if (community != null && !community.isJoinable()) {
            community.appNavigation?.forEach { nav: AppNavigation ->
              nav.apps.forEach { id: String ->
                val response = apps.firstOrNull { it.id == id }
                if (response != null) {
                  // An id listed under two navigation entries yields two renamed copies. Ids
                  // missing from the API result are dropped.
                  list.add(response.copy(name = nav.name))
                }
              }
            }
            repository2.appsDao.insertApps(list)
          }
        }
        FeedType.PAGE -> {
          val page: Page? = repository2.pageDao.findPage(spaceId)
          page?.appNavigation?.forEach { nav: AppNavigation ->
            nav.apps.forEach { id: String ->
              val response = apps.firstOrNull { it.id == id }
              if (response != null) {
                list.add(response.copy(name = nav.name))
              }
            }
          }
          repository2.appsDao.insertApps(list)
        }
        else -> {}
      }
    }
    // A copy of the list is emitted as a success on every path, and it is empty after a failed
    // call or an unhandled filter.
    collector.emit(Response.success(list.toList()))
  }

}
