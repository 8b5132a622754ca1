package app.comments

/** Joins the text of its parts in order, as string concatenation does (null parts read "null"). */
object StringConcat {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
