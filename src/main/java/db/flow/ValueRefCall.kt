/*
 * Adapts a one-argument suspend function into a scope-taking one, passing the ref's element as
 * read when invoked.
 */
package db.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ValueRefCall(
    private val params: suspend (Object: Any?) -> Any?,
    private val any: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = params(any.element)
}
