package dashboard

data class SectionUiState<T>(
    val uiModel: T? = null,
    val isLoading: Boolean = false
) {
    /** The state holding [content], as the section loaders pass a loaded list. */
    @Suppress("UNCHECKED_CAST")
    constructor(content: Any?) : this(content as T?, false)

    /** A copy holding [content]. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("copyContent")
    fun copy(content: Any?, isLoading: Boolean = this.isLoading): SectionUiState<T> = SectionUiState(content as T?, isLoading)

    // Hashing and printing list isLoading before data, unlike the constructor order.
    override fun hashCode(): Int = isLoading.hashCode() * 31 + (uiModel?.hashCode() ?: 0)

    override fun toString(): String = "SectionUiState(isLoading=$isLoading, data=$uiModel)"
}
