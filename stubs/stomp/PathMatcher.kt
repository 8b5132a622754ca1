// Stands in for the STOMP client library ua.naiksoftware:StompProtocolAndroid (no registry serves it):
// how a client routes a received MESSAGE frame to the topics it subscribed.
package ua.naiksoftware.stomp.pathmatcher

import ua.naiksoftware.stomp.dto.StompMessage

interface PathMatcher {
    fun matches(path: String, msg: StompMessage): Boolean
}

/**
 * Matches the frame's destination against a subscribed path in the RabbitMQ style: words are
 * separated by dots (slashes stay part of a word), `*` stands for one word and `#` for any number.
 */
class RabbitPathMatcher : PathMatcher {

    override fun matches(path: String, msg: StompMessage): Boolean {
        val dest = msg.findHeader("destination") ?: return false
        return match(path.split('.'), dest.split('.'))
    }

    private fun match(pattern: List<String>, words: List<String>): Boolean {
        if (pattern.isEmpty()) return words.isEmpty()
        val head = pattern.first()
        if (head == "#") {
            return (0..words.size).any { match(pattern.drop(1), words.drop(it)) }
        }
        if (words.isEmpty()) return false
        return (head == "*" || head == words.first()) && match(pattern.drop(1), words.drop(1))
    }
}
