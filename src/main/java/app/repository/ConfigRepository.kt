package app.repository

import app.search.ApiService

/**
 * Adds no members of its own; all behaviour comes from DashboardRepository.
 */
class ConfigRepository(
    override val apiService: ApiService
) : DashboardRepository
