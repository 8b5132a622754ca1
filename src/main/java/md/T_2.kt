package md

/** The minified name under which callers create RxJava's take operator: `T_2(source, n)` emits the first n items. */
typealias T_2<T> = io.reactivex.internal.operators.observable.ObservableTake<T>
