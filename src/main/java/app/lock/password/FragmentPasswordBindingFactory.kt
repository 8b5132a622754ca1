package app.lock.password

import app.databinding.PinLoginBinding as FragmentPasswordBinding

/**
 * A shared function reference, passed wherever a view-to-binding factory is expected.
 */
object FragmentPasswordBindingFactory {
    /**
     * Binds a [FragmentPasswordBinding] to a given view.
     */
    val BINDING = FragmentPasswordBinding::bind
}
