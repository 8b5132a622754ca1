/*
 * Packs several unrelated two-argument callbacks into one Function2 and picks the body at call
 * time from kind, casting payload and both arguments to the types that body expects. The first
 * constructor takes kind directly, while the other two fix kind to 0 or 1 with a matching payload.
 * A payload of the wrong type for its kind therefore fails with ClassCastException only when
 * invoke runs. Kinds 2 and 3 return a start index paired with a match length, or null when nothing
 * matches.
 */
package app.ui2

import J0.O_2
import J0.j0
import L0.b_2
import L0.n_2
import T0.c_2
import a.a_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt

/**
 * A [Function2] that runs one of several callbacks, chosen by [kind]:
 * 0 restarts [AppTheme.Theme], 1 draws a control with [flag] as its state,
 * 2 and 3 find the next delimiter at a start index, any other kind folds a context element.
 */
class MultiLambda : Function2<Any?, Any?, Any?> {
    /**
     * Any value other than 0 to 3 falls through to the else branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val payload: Any?

    @JvmField
    val flag: Boolean

    /**
     * The caller must pair kind with the payload type its branch casts to: CharArray for 2, a List
     * of String for 3, and Ref.ObjectRef for any kind above 3.
     */
    constructor(flag: Boolean, kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
        this.flag = flag
    }

    /**
     * changed is not stored; branch 0 computes its own value when invoked.
     */
    constructor(flag: Boolean, content: c_2, changed: Int) {
        kind = 0
        this.flag = flag
        payload = content
    }

    constructor(flag: Boolean, onChange: be.k) {
        kind = 1
        this.flag = flag
        payload = onChange
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val content = payload as c_2
                val composer = p1 as n_2
                val changed = b_2.v(49)
                AppTheme.Theme(flag, content, composer, changed)
                Unit
            }

            1 -> {
                val onChange = payload as be.k
                val composer = p1 as n_2
                val changed = p2 as Int
                // K receives bit 0 of changed and whether the low two bits differ from 2. For
                // example, changed = 2 gives (0, false) and changed = 3 gives (1, true). When K
                // returns false, N runs instead of drawing the control.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val colors = j0.q(a_2.d(2131099675, composer), a_2.d(2131099846, composer), 0L, composer, 0, 28)
                    val modifier = androidx.compose.foundation.layout.c_2.g(Y0.n_2.a, 20)
                    O_2.a(flag, onChange, modifier, false, colors, composer, 384, 24)
                } else {
                    composer.N()
                }
                Unit
            }

            2 -> {
                val delimiters = payload as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // flag acts as ignoreCase, and the length is always 1 because each delimiter is a
                // single char. For example, "a,b" with [','] from 0 yields (1, 1).
                val index = sequence.indexOfAny(delimiters, startIndex, flag)
                if (index < 0) null else index to 1
            }

            3 -> {
                val delimiters = payload as List<*>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val ignoreCase = flag
                var found: Pair<Int, String>? = null
                // A case-sensitive search for a single delimiter skips the scan and uses indexOf
                // directly.
                if (!ignoreCase && delimiters.size == 1) {
                    val delimiter = delimiters.single() as String
                    val index = sequence.indexOf(delimiter, startIndex)
                    if (index >= 0) {
                        found = index to delimiter
                    }
                } else {
                    // A negative start is clamped to 0, and the range includes sequence.length, so
                    // an empty delimiter can still match at the end.
                    val indices: IntProgression = IntRange(startIndex.coerceAtLeast(0), sequence.length)
                    if (sequence is String) {
                        for (index in indices) {
                            // The first delimiter in list order that matches at an index wins,
                            // even over a longer one. For example, ["a", "ab"] on "ab" returns (0,
                            // 1).
                            val delimiter = delimiters.firstOrNull {
                                val candidate = it as String
                                candidate.regionMatches(0, sequence, index, candidate.length, ignoreCase)
                            } as String?
                            if (delimiter != null) {
                                found = index to delimiter
                                break
                            }
                        }
                    } else {
                        // Same scan for CharSequence values that are not String.
                        for (index in indices) {
                            val delimiter = delimiters.firstOrNull {
                                val candidate = it as String
                                candidate.regionMatches(0, sequence, index, candidate.length, ignoreCase)
                            } as String?
                            if (delimiter != null) {
                                found = index to delimiter
                                break
                            }
                        }
                    }
                }
                // Converts the match to (index, delimiter length). For example, (4, "--") becomes
                // (4, 2).
                found?.let { it.first to it.second.length }
            }

            else -> {
                // The result of CoroutineContextKt.a is returned as is.
                val ref = payload as Ref.ObjectRef<*>
                val context = p1 as CoroutineContext
                val element = p2 as Rd.k
                CoroutineContextKt.a(ref, flag, context, element)
            }
        }
    }
}
