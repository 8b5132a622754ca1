/*
 * Ignores every value for kinds 0 to 5; any other kind casts the value to a no-argument function
 * and invokes it.
 */
package app.chat.ui

class EventObserver(val kind: Int) : androidx.lifecycle.Observer<Any?> {

    private fun ignore(value: Any?) {}

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            else -> {
                val action = value as () -> Any?
                action.invoke()
            }
        }
    }
}
