/*
 * Collects upstream values and, depending on its kind, turns each one into a stream of stored wiki
 * counts for one header key. Kind 0 ignores the value and forwards the DAO's count flow for
 * header. Any other kind treats the value as an API response: it either collects the response
 * through a response collector, or reports an error and forwards the stored counts together with
 * that response. Every path forwards into the downstream collector held in clazz and may suspend
 * while doing so.
 */
package app.wiki;

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import analytics.ValueEmitter;
import app.persistence.flow.FlowSource;
import app.response.ResponseCollector;
import app.content2.TransformingFlow;
import app.api.ApiResponse;

public final class ArticleFlowCollector implements FlowCollector {
    /**
     * Downstream collector that receives everything this collector forwards.
     */
    public final FlowCollector clazz;
    /**
     * Key passed to the DAO's count query, and on success also passed to the response collector as
     * the article id.
     */
    public final String header;
    public final int kind;
    public final WikiAppRepository repo;

    public ArticleFlowCollector(FlowCollector flowCollector, WikiAppRepository wikiAppRepository, String str, int i) {
        this.kind = i;
        this.repo = wikiAppRepository;
        this.header = str;
        this.clazz = flowCollector;
    }

    @Override
    public final Object emit(Object apiResponse, Continuation continuation) {
        Object finalObj;
        ResponseCollector responseCollector;
        ApiResponse response;
        switch (kind) {
            case 0:
                // distinctUntilChanged drops any count equal to the one before it, so downstream
                // sees only changes.
                FlowSource flowSource = new FlowSource(FlowKt.distinctUntilChanged(repo.wikiDao.observeCount(header)), 16);
                finalObj = FlowKt.emitAll(clazz, flowSource, continuation);
                // emitAll returns the suspension marker when it parks, and that marker must go
                // straight back to the caller so it can resume later; any other result is replaced
                // by Unit.
                if (finalObj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    finalObj = Unit.INSTANCE;
                }
                return finalObj;

            default:
                response = (ApiResponse) apiResponse;
                // A successful response is collected directly; otherwise the failure is reported
                // and the stored data is emitted instead.
                if (response.body.successful) {
                    String articleId = header;
                    FlowCollector flowCollector = clazz;
                    responseCollector = new ResponseCollector(response, flowCollector, repo, articleId, 7);
                    finalObj = FlowKt.flow(new ValueEmitter(response, null)).collect(responseCollector, continuation);
                    if (finalObj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return finalObj;
                    }
                    finalObj = Unit.INSTANCE;
                    return finalObj;
                }
                // The error is reported before the fallback flow starts, so it is handled exactly
                // once per failed response, even if the stored counts never emit.
                repo.errorHandler.handle(UnsuccessfulRequestException.INSTANCE);
                Flow flow = FlowKt.distinctUntilChanged(repo.wikiDao.observeCount(header));
                TransformingFlow transformingFlow = new TransformingFlow(flow, response, 3);
                FlowCollector flowCollector2 = clazz;
                finalObj = FlowKt.emitAll(flowCollector2, transformingFlow, continuation);
                if (finalObj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return finalObj;
                }
                finalObj = Unit.INSTANCE;
                return finalObj;
        }
    }
}
