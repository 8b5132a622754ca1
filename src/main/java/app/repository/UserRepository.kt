package app.repository

import app.search.ApiService

/**
 * Adds no members of its own; all behaviour comes from FormAppRepository.
 */
class UserRepository(
    override val apiService: ApiService
) : FormAppRepository
