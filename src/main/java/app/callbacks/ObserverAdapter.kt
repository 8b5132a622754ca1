/*
 * Adapts a one-argument function to the lifecycle Observer interface, forwarding every change
 * notification to the wrapped function and discarding its result. Each constructor overload stores
 * its own kind code. The marker and extra parameters only give the overloads distinct signatures,
 * and their values are never read. Equality and hashing use the function delegate alone, so
 * adapters built around the same function compare equal whatever their kind.
 */
package app.callbacks

import androidx.lifecycle.Observer
import dialogs.DialogObserverFunction
import events.EventObserverFunction
import forms.FormObserverFunction
import kotlin.jvm.internal.FunctionAdapter
import lists.ListObserverFunction
import media.MediaObserverFunction
import navigation.NavigationObserverFunction
import pages.PageObserverFunction
import screens.ScreenObserverFunction
import sync.SyncObserverFunction

/** Wraps a one-argument function as an [Observer]; [kind] records which constructor built it. */
class ObserverAdapter private constructor(
    @JvmField val kind: Int,
    @JvmField val function: Function1<*, *>,
) : Observer<Any?>, FunctionAdapter {

    /**
     * Kind codes do not follow the order of the overloads: for example, the Byte-marked
     * ObserverFunction overload stores 1, while the one taking two Bytes stores 8.
     */
    constructor(function: ObserverFunction) : this(0, function)

    constructor(function: ObserverFunction, marker: Byte) : this(1, function)

    constructor(function: ObserverFunction, marker: Byte, extra: Byte) : this(8, function)

    constructor(function: ObserverFunction, marker: Byte, extra: Char) : this(9, function)

    constructor(function: ObserverFunction, marker: Byte, extra: Int) : this(10, function)

    constructor(function: ObserverFunction, marker: Byte, extra: Boolean) : this(6, function)

    constructor(function: ObserverFunction, marker: Char) : this(2, function)

    constructor(function: ObserverFunction, marker: Int) : this(4, function)

    constructor(function: ObserverFunction, marker: Short) : this(5, function)

    constructor(function: ValueObserverFunction) : this(13, function)

    constructor(function: ScreenObserverFunction) : this(3, function)

    constructor(function: PageObserverFunction) : this(7, function)

    constructor(function: EventObserverFunction) : this(11, function)

    constructor(function: EventObserverFunction, marker: Byte) : this(12, function)

    constructor(function: EventObserverFunction, marker: Byte, extra: Boolean) : this(19, function)

    constructor(function: EventObserverFunction, marker: Char) : this(14, function)

    constructor(function: EventObserverFunction, marker: Int) : this(15, function)

    constructor(function: EventObserverFunction, marker: Short) : this(16, function)

    constructor(function: ListObserverFunction) : this(17, function)

    /**
     * Accepts any plain lambda and stores it with kind 18.
     */
    constructor(function: (Any?) -> Any?) : this(18, function)

    constructor(function: FormObserverFunction) : this(23, function)

    constructor(function: DialogObserverFunction) : this(20, function)

    constructor(function: NavigationObserverFunction) : this(21, function)

    constructor(function: MediaObserverFunction) : this(24, function)

    constructor(function: MediaObserverFunction, marker: Byte) : this(26, function)

    constructor(function: SyncObserverFunction) : this(22, function)

    constructor(function: SyncObserverFunction, marker: Byte) : this(25, function)

    override fun onChanged(value: Any?) {
        // The stored function is typed Function1<*, *>, so this cast is unchecked. A function that
        // expects a narrower argument type can throw ClassCastException once it runs.
        @Suppress("UNCHECKED_CAST")
        (function as Function1<Any?, Any?>).invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can compare equal, not only another
        // ObserverAdapter, and kind plays no part.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Stays consistent with equals, which also compares only the delegate.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
