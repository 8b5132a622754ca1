/*
 * Forwards each value to a delegate observer and then detaches an internal observer from a
 * LiveData mediator. The internal observer is read from a shared Ref, which must be filled before
 * the first value arrives. The kind field selects between two identical branches.
 */
package app.sync

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

internal class ObserverWrapper(
        private val delegate: Observer<Any?>,
        private val mediator: androidx.lifecycle.LiveData<Any?>,
        private val internalObserverRef: Ref.ObjectRef<Observer<Any?>?>,
        private val kind: Int
) : Observer<Any?> {
    /**
     * Both kinds behave the same: pass the value on, then remove the internal observer from the mediator with the internal
     * observer, on success and on failure.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                try {
                    delegate.onChanged(t)
                } catch (e: Throwable) {
                    // A still-empty Ref throws UninitializedPropertyAccessException here, and that
                    // exception replaces the delegate's original error.
                    mediator.removeObserver(internalObserverRef.element
                            ?: throw UninitializedPropertyAccessException("lateinit property internalObserver has not been initialized"))
                    throw e
                }
                // After a successful delivery, the internal observer is removed, so it stops
                // receiving further mediator updates.
                mediator.removeObserver(internalObserverRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property internalObserver has not been initialized"))
            }
            else -> {
                try {
                    delegate.onChanged(t)
                } catch (e: Throwable) {
                    mediator.removeObserver(internalObserverRef.element
                            ?: throw UninitializedPropertyAccessException("lateinit property internalObserver has not been initialized"))
                    throw e
                }
                mediator.removeObserver(internalObserverRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property internalObserver has not been initialized"))
            }
        }
    }
}
