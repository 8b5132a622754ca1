// Stands in for com.f2prateek.rx.preferences2.Preference of the rx-preferences 2 library
// (no registry that the build uses serves it).
package com.f2prateek.rx.preferences2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/** A preference of type T: read, write, delete and observe one key. */
public interface Preference<T> {

    /** The key of this preference. */
    String key();

    /** The value given back while the key is not set. */
    T defaultValue();

    /** The stored value, or the default value when the key is not set. */
    T get();

    /** Stores value; null removes the key. */
    void set(T value);

    /** Whether the key holds a value. */
    boolean isSet();

    /** Removes the key. */
    void delete();

    /** The current value, then the value after each change of the key. */
    Observable<T> asObservable();

    /** A consumer that stores each value it receives. */
    Consumer<? super T> asConsumer();
}
