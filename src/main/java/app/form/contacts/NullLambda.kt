package app.form.contacts

// Content type provider that yields no content type for any item
class NullLambda : Function1<Any?, Any?> {
    companion object {
        val instance = NullLambda()
    }
    /**
     * Returning null for each item means all items share the default content type.
     */
    override fun invoke(obj: Any?): Any? = null
}
