/*
 * Prints each entry to standard output as "Severity: (tag) message", leaving out the tag part when
 * the tag is empty, and then prints any throwable's stack trace to standard error.
 */
package app.logging2

class ConsoleLogWriter(val formatter: MessageFormatter) : Logger2() {

    override fun log(severity: LogLevel2, message: String, tag: String, e: Throwable?) {
        val sb = StringBuilder()
        sb.append(severity.toString() + ":")
        sb.append(" ")
        if (tag.isNotEmpty()) {
            sb.append("($tag)")
            sb.append(" ")
        }
        sb.append(message)
        println(sb)

        e?.printStackTrace()

    }
}
