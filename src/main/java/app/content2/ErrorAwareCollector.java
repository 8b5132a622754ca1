/*
 * Decides, for each Retrofit Response, which flow the downstream collector gets. A successful
 * response is turned into a flow by ValueEmitter and collected by BlogDetailCollector2, which goes
 * on to CacheCollector when the body is present. A failed one is reported through the owner's
 * error handler and answered with the owner's stored news for the key, mapped by MappedFlow2
 * together with that response.
 */
package app.content2;

import analytics.ValueEmitter;
import retrofit2.Response;

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Collector that sends the blog detail path when the response is successful, and
 * otherwise reports the error and falls back to the stored news.
 */
public final class ErrorAwareCollector implements FlowCollector {
    public final BlogArticleSource owner;
    public final String key;
    public final boolean refresh;
    public final boolean force;
    public final FlowCollector downstream;

    public ErrorAwareCollector(FlowCollector downstream, BlogArticleSource owner, String key, boolean refresh, boolean force) {
        this.owner = owner;
        this.key = key;
        this.refresh = refresh;
        this.force = force;
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        Object result;
        // The successful path gets the response as both the request and its body source.
        if (response.isSuccessful()) {
            Flow flow = FlowKt.flow(new ValueEmitter(response));
            BlogDetailCollector2 detailCollector = new BlogDetailCollector2(response, this.downstream, this.owner, this.force, this.key, this.refresh);
            result = flow.collect(detailCollector, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        } else {
            // The report happens before the fallback flow is collected and uses the shared
            // UnsuccessfulRequestException instance rather than anything taken from this response.
            this.owner.getErrorHandler().handle(UnsuccessfulRequestException.INSTANCE);
            Flow newsFlow = this.owner.newsDao.observeNews(this.key, this.refresh);
            MappedFlow2 mapped = new MappedFlow2(newsFlow, response, 1);
            result = FlowKt.emitAll(this.downstream, mapped, continuation);
            // Either branch returns a suspension marker unchanged and falls through to Unit only
            // once its flow has finished.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        }
        return Unit.INSTANCE;
    }
}
