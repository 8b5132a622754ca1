/*
 * Builds one regex pattern by chaining grammar pieces with joinGrammar, joinGrammarLiteral and or,
 * then passing the combined grammar to prepareRegexPattern.
 */
package app.http

import app.http.grammar.joinGrammar
import app.http.grammar.joinGrammarLiteral
import app.http.grammar.or
import app.http.parsing.CharRange
import app.http.parsing.Digit
import app.http.parsing.Literal
import app.http.parsing.Wrap

abstract class Ipv6Patterns {

    /**
     * The pattern is computed when the companion is first used and is then reused by every caller.
     */
    companion object {
        // Four dot-separated digit groups, or a bracketed run of hex digits and colons
        val ipv6Pattern =
            prepareRegexPattern(
                Wrap(Digit()).joinGrammarLiteral(".").joinGrammar(Wrap(Digit())).joinGrammarLiteral(".").
                joinGrammar(Wrap(Digit())).joinGrammarLiteral(".").joinGrammar(Wrap(Digit())) or
                Literal("[").joinGrammar(Wrap((Digit() or CharRange('A', 'F')
                or CharRange('a', 'f')) or Literal(":"))).joinGrammarLiteral("]"))
    }
}
