/*
 * Forwards an id and two nullable flags unchanged to the wrapped delegate; both branches of the
 * kind check make the same call.
 */
package app.form.ui

class IdFlagAdapter(
    private val kind: Int,
    private val delegate: (String, Boolean?, Boolean?) -> Unit,
) : (String, Boolean?, Boolean?) -> Unit {
    override operator fun invoke(id: String, firstFlag: Boolean?, secondFlag: Boolean?) {
        when (kind) {
            0 -> delegate.invoke(id, firstFlag, secondFlag)
            else -> delegate.invoke(id, firstFlag, secondFlag)
        }
    }
}
