package app.chat.send

import app.ipc.ObserverHolder
import app.paging.PageLoading
import app.persistence.EventPageRequest
import app.persistence.EventPagingSource
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One function object serves three unrelated targets; kind picks the branch and fixes how receiver
 * and the three arguments are cast. Only kind 0 (EventPagingSource's convertRows) is created; the
 * other kinds stand in MergedMessageSendFunction.kt (R8-merged function reference split).
 */
class MessageSendFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? =
        when (kind) {
            else -> {
                val holder = p0 as ObserverHolder
                (p1 as Number).toInt()
                val continuation = p2 as Continuation<*>
                val source = this.receiver as EventPagingSource
                // The two branches differ only in the request's last argument, which is the
                // source's mode collapsed to 0 or 1.
                when (source.mode) {
                    0 -> {
                        val loader = source.loader
                        PageLoading.load(
                            continuation,
                            EventPageRequest(holder, loader, 0),
                            loader.dispatcher,
                            true,
                            false,
                        )
                    }

                    else -> {
                        val loader = source.loader
                        PageLoading.load(
                            continuation,
                            EventPageRequest(holder, loader, 1),
                            loader.dispatcher,
                            true,
                            false,
                        )
                    }
                }
            }
        }
}
