package dashboard

data class SectionUiState(
    val data: Any?,
    val isLoading: Boolean
) {
    // Hashing and printing list isLoading before data, unlike the constructor order.
    override fun hashCode(): Int = isLoading.hashCode() * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String = "SectionUiState(isLoading=$isLoading, data=$data)"
}
