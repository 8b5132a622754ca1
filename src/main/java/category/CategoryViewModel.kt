package category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.ApiService
import kotlinx.coroutines.launch
import model.response.KudosCategory

/** Loads the kudos categories from the server once and hands out one by id. */
class CategoryViewModel(private val apiService: ApiService) : ViewModel() {
    private var categories: List<KudosCategory>? = null

    /** [onResult] receives the category with [categoryId], or null when there is none or the load fails. */
    fun loadCategory(categoryId: String, onResult: (Any?) -> Unit) {
        viewModelScope.launch {
            val loaded = categories ?: runCatching { apiService.fetchKudosCategories().categories }.getOrNull()?.also { categories = it }
            onResult(loaded?.firstOrNull { it.id == categoryId })
        }
    }
}
