package app.pages

import J.ButtonAnimator
import analytics.CacheListener
import androidx.lifecycle.M_2
import androidx.lifecycle.S_2
import androidx.lifecycle.SavedStateHandle
import app.callbacks.LambdaDispatcher3
import app.content2.PageRepository
import app.deeplink.TranslatedViewModel
import app.json.JsonConverter
import app.persistence.ObservableQueryFactory
import app.persistence.PageDao
import com.quaranix.messenger.android.io.persistence.data.Page
import d1.DataSourceFunction
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import q.Executors2
import q4.DataSourceFactoryHolder
import q4.PagedListBuilder
import q4.PagedListConfig

/**
 * Supplies the paged list of pages filtered by the local type kept in the saved state.
 */
class PageListViewModel(
    val pageRepository: PageRepository,
    val pageDao: PageDao,
    translationsRepository: CacheListener,
    savedStateHandle: SavedStateHandle,
) : TranslatedViewModel(translationsRepository) {

    /**
     * A missing "pageLocalType" falls back to ALL; a name that is not an enum constant makes
     * valueOf throw.
     */
    val localType: Page.Companion.PageLocalType =
        Page.Companion.PageLocalType.valueOf(savedStateHandle.get<String>("pageLocalType") ?: "ALL")
    /**
     * Loads pages in blocks of 12 from the local table; the boundary callback fetches more at the
     * end.
     */
    val pagedList: M_2 = Executors2.h.asCoroutineDispatcher().let { fetchDispatcher ->
        PagedListBuilder<Any?>(
            GlobalScope,
            PagedListConfig().apply { c(12) }.a(),
            PagedBoundaryCallback(this, 0),
            DataSourceFactoryHolder(
                fetchDispatcher,
                DataSourceFunction<Any, Any>(
                    12, fetchDispatcher,
                    ObservableQueryFactory(9, pageDao, "SELECT * FROM page WHERE localType = ? ".let { sql ->
                        val roomQuery = ButtonAnimator.g(1, sql)
                        // The single query argument is bound as null when the type has no string
                        // form, otherwise as that string.
                        val str = JsonConverter.pageLocalTypeToString(this.localType)
                        if (str == null) {
                            roomQuery.h(1)
                        } else {
                            roomQuery.M(1, str)
                        }
                        roomQuery
                    }).g(LambdaDispatcher3(24)))),
            Executors2.g.asCoroutineDispatcher(),
            fetchDispatcher
        )
    }
    val loadingState = S_2()

}
