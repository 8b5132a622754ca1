package app.kudos

/**
 * The kind of KudosActionHandler, an R8-merged lambda class, that no file of the tree creates (2: the navigation
 * library's observer of a back-stack entry's lifecycle, on minified navigation and runtime names). It goes back
 * into KudosActionHandler as a creating site comes in.
 */
class MergedKudosActionHandler(
    private val variant: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val flag: Boolean,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (variant) {
            else -> {
                val entry = primary as m4.e_2
                val list = secondary as List<*>
                val observer = n4.k(flag, list, entry)
                entry.S.j.a(observer)
                // The returned object is handed back to the caller, which depends on it; variants
                // 0 and 1 return Unit.
                return A0.X_2(5, entry, observer)
            }
        }
    }
}
