package paging

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlin.coroutines.CoroutineContext

/**
 * The paged rows of a list adapter: diffs each submitted page set on [workerDispatcher] and posts the
 * changes to [updateCallback] on [mainDispatcher]. Rows are the same when they are equal.
 */
class Pager(
    updateCallback: ListUpdateCallback,
    mainDispatcher: CoroutineContext,
    workerDispatcher: CoroutineContext,
) {
    private val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        },
        updateCallback, mainDispatcher, workerDispatcher
    )

    fun count(): Int = differ.itemCount

    operator fun get(index: Int): Any? = differ.getItem(index)

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.removeLoadStateListener(listener)

    suspend fun submitData(pagingData: PagingData<Any>) = differ.submitData(pagingData)
}
