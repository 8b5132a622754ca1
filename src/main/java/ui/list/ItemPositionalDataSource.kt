/*
 * Pages ListItem rows for a list whose size comes from the selected contacts of a
 * SelectedContactsDataSource subclass. loadInitial picks a page-aligned window, fetches it
 * synchronously on dbScheduler through fetchRange, then either delivers it or invalidates.
 * loadRange and observeChanges subscribe asynchronous streams instead, and each of their
 * subscriptions is added to disposables.
 */
package ui.list

import app.notification.TaggedCallback
import androidx.lifecycle.MutableLiveData
import callbacks.DatePickerCallback
import disposables.CompositeDisposable
import disposal.DisposableUtils
import feature.error.ErrorViewModel
import functions.EmptyConsumer
import lambdas.BoundLambda
import lambdas.IndexedLambda
import observers.Disposable
import operators.HideSource
import operators.MapSource
import operators.TransformSource
import operators.ZipSource
import paging.InvalidationCallback
import paging.LoadCallback
import paging.LoadInitialParams
import paging.PositionalDataSource
import app.cio.MutableRange
import receivers.ReceiverLambda
import rx.Observable
import rx.ObservableSource
import rx.Scheduler
import app.contacts.picker.SelectedContactsDataSource
import sources.Merge
import subjects.EventSubject
import app.callbacks.TaskCallable
import kotlin.math.max
import kotlin.math.min

abstract class ItemPositionalDataSource(
    val errorHandler: ErrorViewModel,
    val mainScheduler: Scheduler,
    val dbScheduler: Scheduler
) : PositionalDataSource<ListItem>(1) {

    val loadingState = MutableLiveData()
    val disposables = CompositeDisposable(0)
    val retryAction = DatePickerCallback(this, 10)

    abstract fun fetchRange(offset: Long, limit: Long): MapSource

    override fun loadInitial(params: LoadInitialParams, callback: LoadCallback<ListItem>) {
        // Throws ClassCastException unless the concrete subclass is a SelectedContactsDataSource,
        // and observeChanges makes the same cast.
        val totalSize = (this as SelectedContactsDataSource).selectedContacts.list.size
        // An empty selection answers at once with no rows and never calls fetchRange.
        if (totalSize == 0) {
            callback.onResult(0, 0, emptyList())
            return
        }

        val requestedLoadSize = params.loadSize
        val requestedStartPosition = params.startPosition
        val pageSize = params.pageSize

        fun getInitialLoadPosition(): Int {
            val pos = requestedStartPosition / pageSize * pageSize
            // The page-aligned start is clamped so a full load still fits. With totalSize 45,
            // loadSize 20, pageSize 10 and start 57, pos is 50 and totalPages is (45-20+9)/10 = 3,
            // so the window starts at 30 and getInitialLoadSize gives min(15, 20) = 15.
            val totalPages = (totalSize - requestedLoadSize + pageSize - 1) / pageSize
            val lastPosition = totalPages * pageSize
            return max(0, min(lastPosition, pos))
        }

        fun getInitialLoadSize(position: Int): Int {
            return min(totalSize - position, requestedLoadSize)
        }

        val pos = getInitialLoadPosition()
        val loadSize = getInitialLoadSize(pos)

        loadingState.postValue(true)

        val res = try {
            fetchRange(pos.toLong(), loadSize.toLong())
                .subscribeOn(dbScheduler)
                .blockingGet() as List<ListItem>
        } finally {
            // In finally, so the flag drops even when blockingGet throws; the exception still
            // reaches the caller.
            loadingState.postValue(false)
        }

        // Only a result of exactly loadSize rows is delivered. Any other count leaves the callback
        // uncalled and invalidates the source.
        if (res.size == loadSize) {
            callback.onResult(pos, totalSize, res)
        } else {
            invalidate()
        }
    }

    override fun loadRange(params: MutableRange, callback: LoadCallback<ListItem>) {
        val subject: Observable = ZipSource(
            TaskCallable(this, 7),
            TaggedCallback(BoundLambda(4, this, params), 18),
            TaggedCallback(ReceiverLambda(this, 23), 12)
        )
        val disposable = Disposable(
            TaggedCallback(BoundLambda(3, callback, this), 13),
            TaggedCallback(errorHandler::handle, 14)
        )
        subject.subscribe(disposable)
        DisposableUtils.addTo(disposables, disposable)
    }

    fun observeChanges() {
        // Each call adds another invalidation callback and another subscription, so calling this
        // twice doubles both.
        addCallback(InvalidationCallback(retryAction))

        val dataSource = this as SelectedContactsDataSource
        // Initial trigger merged with the changes of the selected list
        val triggers = arrayOf<ObservableSource>(
            Observable.just(Unit),
            MapSource(HideSource(dataSource.selectedContacts.changes, 1), TaggedCallback(IndexedLambda(12), 20), 2)
        )

        // Observable.just(Unit) in triggers fires once on subscription, so the pipeline runs
        // before any change of selectedContacts arrives.
        val observable = TransformSource(TransformSource(Merge(triggers, 5).flatMap(EmptyConsumer.identity, 2), 0), 1)
            .subscribeOn(mainScheduler)
        val disposable = Disposable(
            TaggedCallback(ReceiverLambda(dataSource, 22), 15),
            TaggedCallback(errorHandler::handle, 16)
        )
        observable.subscribe(disposable)

        DisposableUtils.addTo(disposables, disposable)
    }

    companion object {
        /**
         * Shared by all instances, and subscribed once when the companion object is initialized
         * rather than once per data source.
         */
        val reloadSignal = EventSubject<ObservedValue>()

        init {
            reloadSignal.subscribe(
                Disposable(TaggedCallback(IndexedLambda(10), 17), EmptyConsumer.onErrorMissing)
            )
        }
    }
}
