package app.lock.password

import app.databinding.AppBarBinding as ActivitySecurityBinding

/**
 * A shared function reference, passed wherever a view-to-binding factory is expected.
 */
object SecurityBindingFactory {
    /**
     * Binds an [ActivitySecurityBinding] to a given view.
     */
    val BINDING = ActivitySecurityBinding::bind
}
