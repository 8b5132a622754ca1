/*
 * Handles each Retrofit Response emitted to it by turning the body into a flow from
 * BlogDetailFlowEmitter, built over the owner, that body and the refresh flag. It collects that
 * flow into a CacheCollector, which feeds the downstream collector with the stored news for the
 * key.
 */
package app.content2;

import retrofit2.Response;

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class BlogDetailCollector2 implements FlowCollector {
    public final Response request;
    public final BlogArticleSource owner;
    public final boolean refresh;
    public final String key;
    public final boolean force;
    public final FlowCollector downstream;

    public BlogDetailCollector2(Response request, FlowCollector downstream, BlogArticleSource owner, boolean refresh, String key, boolean force) {
        this.request = request;
        this.owner = owner;
        this.refresh = refresh;
        this.key = key;
        this.force = force;
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        Object body = response.body();
        // A null body is skipped, so nothing reaches downstream for that response and emit returns
        // Unit.
        if (body != null) {
            BlogItemDetailResponse payload = (BlogItemDetailResponse) body;
            Flow flow = FlowKt.flow(new BlogDetailFlowEmitter(this.owner, payload, this.refresh, null));
            CacheCollector cacheCollector = new CacheCollector(this.downstream, this.owner, this.key, this.force);
            Object result = flow.collect(cacheCollector, continuation);
            // A suspension marker has to be returned as is so the caller suspends; any other
            // result means the inner flow finished.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        }
        return Unit.INSTANCE;
    }
}
