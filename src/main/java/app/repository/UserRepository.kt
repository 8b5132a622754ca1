package app.repository

import app.search.ApiService

/**
 * Adds no members of its own; all behaviour comes from AttachmentAdapter.
 */
class UserRepository(
    private val apiService: ApiService
) : AttachmentAdapter
