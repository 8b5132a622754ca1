/*
 * Turns a single accept call into one of three actions chosen by kind: forward to a stored
 * listener, pass a result to a k5.u_2, or deliver a result to every listener pending under a
 * String key. The no-argument constructor selects kind 0 with a null payload, so accept throws
 * until payload is set.
 */
package app.camera.events

class ListenerDispatcher : v2.a_2<Any?> {

    val kind: Int
    var payload: Any? = null

    constructor() {
        kind = 0
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val listener = payload as v2.a_2<Any?>?
                    ?: throw NullPointerException("Listener is not set.")
                listener.accept(o)
            }
            1 -> {
                // A null input is replaced with t2.e_2(-3) before it is passed on.
                val result = o as t2.e_2? ?: t2.e_2(-3)
                (payload as k5.u_2).D(result)
            }
            else -> {
                val result = o as t2.e_2?
                val listeners = synchronized(t2.f_2.c) {
                    val pending = t2.f_2.d
                    // The lookup and the removal share one lock, so each pending list is delivered
                    // at most once; a missing key returns from accept with no effect. Listeners
                    // are called after the lock is released.
                    val found = pending.get(payload as String) as ArrayList<*>?
                        ?: return
                    pending.remove(payload as String)
                    found
                }

                for (i in listeners.indices) {
                    (listeners[i] as v2.a_2<Any?>).accept(result)
                }
            }
        }
    }
}
