/*
 * Supplies the host's activity on demand: kind 0 wraps it in a router from the host's navigator
 * factory, and any other kind returns the activity itself.
 */
package app.callbacks

class ActivityOrNavigatorProvider(val host: ContactSheetFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val createRouter = host.navigatorFactory.createRouter(host.requireActivity())
                return createRouter
            }
            else -> {
                return host.requireActivity()
            }
        }
    }
}
