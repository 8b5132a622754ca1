/*
 * Wraps a request method name as a value type; equality and hashing compare only the string, so
 * PageSettings("GET") equals GET.
 */
package app.http

public data class PageSettings(public val value: String) {
    override fun toString(): String = value

    public companion object {
        public val GET: PageSettings = PageSettings("GET")
        public val POST: PageSettings = PageSettings("POST")
        public val HEAD: PageSettings = PageSettings("HEAD")
        public val OPTIONS: PageSettings = PageSettings("OPTIONS")

        /**
         * Lists seven methods; PUT, PATCH and DELETE appear only here, without named constants.
         */
        public val allMethods: List<PageSettings> = listOf(
            GET, POST, PageSettings("PUT"), PageSettings("PATCH"), PageSettings("DELETE"),
            HEAD, OPTIONS
        )
    }
}
