/*
 * Ignores the value it is given and instead hands the downstream collector everything from the
 * owner's newsDao.observeNews for the key and refresh flag, mapped through MappedFlow with mode 1.
 */
package app.content2;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class CacheCollector implements FlowCollector {
    public final BlogArticleSource owner;
    public final String key;
    public final boolean refresh;
    public final FlowCollector downstream;

    public CacheCollector(FlowCollector downstream, BlogArticleSource owner, String key, boolean refresh) {
        this.owner = owner;
        this.key = key;
        this.refresh = refresh;
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Flow newsFlow = this.owner.newsDao.observeNews(this.key, this.refresh);
        MappedFlow mapped = new MappedFlow(newsFlow, 1);
        // emitAll collects the whole news flow before returning, so this emit does not finish
        // until that flow completes or suspends.
        Object result = FlowKt.emitAll(this.downstream, mapped, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
