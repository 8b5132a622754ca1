/*
 * Builds lazy dispatcher handles in its constructor and keeps only the one for Dispatchers.IO,
 * which services resolves on first access.
 */
package app.lifecycle2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;

public class LazyServices {
    public final Lazy<CoroutineDispatcher> services;

    public LazyServices() {
        LazyKt.lazy(Dispatchers::getMain);
        LazyKt.lazy(Dispatchers::getDefault);
        services = LazyKt.lazy(Dispatchers::getIO);
    }
}
