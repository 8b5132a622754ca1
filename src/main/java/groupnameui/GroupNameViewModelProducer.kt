package groupnameui

import androidx.activity.ComponentActivity

/**
 * What the group-name screen's view model lazy asks its activity for: kind 1 the view model store,
 * kind 0 the view model factory, any other kind the creation extras.
 */
class GroupNameViewModelProducer<T>(private val activity: ComponentActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        1 -> activity.viewModelStore
        0 -> activity.defaultViewModelProviderFactory
        else -> activity.defaultViewModelCreationExtras
    } as T
}
