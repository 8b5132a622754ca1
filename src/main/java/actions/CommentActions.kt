package actions

/**
 * The comments screen's default after-change hook (kind 15): it does nothing until a host screen
 * sets its own.
 */
class CommentActions(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
