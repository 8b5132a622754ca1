package app.repository

import app.search.ApiService
import model.response.DashboardOrderResponseItem

/**
 * The order of the dashboard sections: the server's order, or the stored one when the server
 * can't be reached.
 */
interface DashboardRepository {

    val apiService: ApiService

    suspend fun fetchDashboardOrder(): List<DashboardOrderResponseItem> = apiService.getDashboardOrder()
}
