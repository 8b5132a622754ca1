/*
 * Always resolves to Size.UNSET; every instance equals every other and shares one hash.
 */
package app.dimension

internal class OriginalSizeResolver : Resolver {
    override suspend fun resolve() = Size.UNSET

    override fun equals(other: Any?): Boolean = this === other || other is OriginalSizeResolver

    override fun hashCode(): Int = Size.UNSET.hashCode()
}
