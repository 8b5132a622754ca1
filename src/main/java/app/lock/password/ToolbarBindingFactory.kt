package app.lock.password

import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding

/**
 * Binds the same type as ScreenToolbarBindingFactory, so either reference works.
 */
object ToolbarBindingFactory {
    /**
     * Binds a [ViewDetailScreenToolbarBinding] to a given view.
     */
    val BINDING = ViewDetailScreenToolbarBinding::bind
}
