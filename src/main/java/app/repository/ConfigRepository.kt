package app.repository

import app.search.ApiService

/**
 * Adds no members of its own; all behaviour comes from SendBlock.
 */
class ConfigRepository(
    private val apiService: ApiService
) : SendBlock
