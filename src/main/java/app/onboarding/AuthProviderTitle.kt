package app.onboarding

import androidx.lifecycle.LiveData
import app.databinding.AuthProviderBinding

/**
 * Binds the provider's button text to [title] for the binding's lifecycle owner; the title of the
 * provider that a recycled row showed before stops being observed.
 */
fun AuthProviderBinding.setTitle(title: LiveData<String>) {
    val owner = lifecycleOwner ?: return
    (authProviderButton.tag as? LiveData<*>)?.removeObservers(owner)
    authProviderButton.tag = title
    title.observe(owner) { authProviderButton.text = it }
}
