/*
 * Forwards a community lookup to a downstream collector, with the behaviour chosen by mode. Mode 0
 * ignores the emitted value and streams the CommunityDao lookup by id or slug. Any other mode
 * treats the value as a Response: on success it runs a SyncUploadAction flow into a
 * ResponseCollector; on failure it reports the error and falls back to the local lookup paired
 * with that response.
 */
package analytics;

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import feature.error.ErrorViewModel;

import app.content2.MappedFlow;
import app.content2.MappedFlow2;
import app.persistence.CommunityDao;
import api.Response;
import collectors.ResponseCollector;
import repository.ContactRepository;
import sync.SyncUploadAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** @noinspection unused*/
public final class PageFlowCollector implements FlowCollector {
    public final int mode;
    public final FlowCollector downstream;
    public final ContactRepository repository;
    public final String id;

    public PageFlowCollector(FlowCollector collector, ContactRepository contactRepository, String str, int i) {
        this.mode = i;
        this.downstream = collector;
        this.repository = contactRepository;
        this.id = str;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.mode;
        FlowCollector flowCollector = this.downstream;
        ContactRepository contactRepository = this.repository;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        String str = this.id;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Object emitAll = FlowKt.emitAll(flowCollector, new MappedFlow(((CommunityDao) contactRepository.communityDao).findCommunityByIdOrSlug(str), 5), continuation);
                // The suspension marker is passed back unchanged so the caller suspends; otherwise
                // emit finishes with Unit.
                return emitAll == coroutineSuspended ? emitAll : unit;
            default:
                // Any non-zero mode, such as 1, reaches this cast, so callers using those modes
                // must emit Response values.
                Response wrap = (Response) obj;
                // Only result.success decides between syncing the response and falling back to
                // local data.
                if (wrap.result.success) {
                    Object collect = FlowKt.flow(new SyncUploadAction(wrap, null)).collect(new ResponseCollector(wrap, flowCollector, contactRepository, str, 5), continuation);
                    return collect == coroutineSuspended ? collect : unit;
                }
                ((ErrorViewModel) contactRepository.errorViewModel).handleError(UnsuccessfulRequestException.INSTANCE);
                // The error is reported before the fallback starts, so the downstream still
                // receives the stored community lookup after a failed request.
                Object emitAll2 = FlowKt.emitAll(flowCollector, new MappedFlow2(((CommunityDao) contactRepository.communityDao).findCommunityByIdOrSlug(str), wrap, 3), continuation);
                return emitAll2 == coroutineSuspended ? emitAll2 : unit;
        }
    }
}
