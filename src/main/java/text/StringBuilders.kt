package text

/** Starts a StringBuilder with the given parts appended in order (a null part appends "null"). */
object StringBuilders {
    fun builderOf(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }
}
