package app.dimension

/**
 * Gives the size that an image request is loaded at; implementations compare equal when they
 * resolve the same way.
 */
internal interface Resolver {
    suspend fun resolve(): Size
}
