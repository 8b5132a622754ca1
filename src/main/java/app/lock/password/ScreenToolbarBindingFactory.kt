package app.lock.password

import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding

/**
 * Binds the same type as ToolbarBindingFactory, so either reference works.
 */
object ScreenToolbarBindingFactory {
    /**
     * Binds a [ViewDetailScreenToolbarBinding] to a given view.
     */
    val BINDING = ViewDetailScreenToolbarBinding::bind
}
