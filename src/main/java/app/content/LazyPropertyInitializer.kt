package app.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.rx2.asFlow

/**
 * The lazy values of [MainViewModel]; [index] selects which one. 0 is whether the user still has
 * to agree to the terms (the stored "has_to_agree_terms" flag, followed as it changes); 1 to 8 are
 * the home tabs' flags, which start unset.
 */
class LazyPropertyInitializer(
    private val viewModel: MainViewModel,
    private val index: Int
) : () -> LiveData<Boolean> {

    override fun invoke(): LiveData<Boolean> = when (index) {
        0 -> viewModel.sharedPrefsStorage.preferences.getBoolean("has_to_agree_terms", false)
            .asObservable()
            .asFlow()
            .asLiveData()
        else -> MutableLiveData()
    }
}
