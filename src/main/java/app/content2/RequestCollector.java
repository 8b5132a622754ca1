/*
 * Forwards apps data to a downstream collector in one of two modes fixed at construction. In mode
 * 0 the received value is ignored, and downstream is switched to the apps DAO's observeApps flow
 * for the key and language, wrapped in FlowSource with mode 2. In any other mode the value is a
 * Retrofit Response. A successful one goes through ValueEmitter into ContentConverterCollector. A
 * failed one is reported to the repository's error handler, and the stored apps are sent through
 * TransformingFlow with the response attached.
 */
package app.content2;

import analytics.ValueEmitter;
import retrofit2.Response;
import app.network.converter.ContentConverterCollector;
import app.persistence.flow.FlowSource;

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class RequestCollector implements FlowCollector {
    public final int mode;
    public final AppRepository repository;
    public final String key;
    public final String language;
    public final FlowCollector downstream;

    public RequestCollector(FlowCollector downstream, AppRepository repository, String key, String language, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.key = key;
        this.language = language;
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result;
        // The mode fixes how value is read: mode 0 never looks at it, while every other mode casts
        // it to Response and throws ClassCastException if something else is emitted.
        switch (this.mode) {
            case 0: {
                Flow flow = this.repository.appsDao.observeApps(this.key, this.language);
                FlowSource source = new FlowSource(flow, 2);
                result = FlowKt.emitAll(this.downstream, source, continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            default: {
                Response response = (Response) value;
                // When the response is successful, it is converted and sent through
                // ContentConverterCollector.
                if (response.isSuccessful()) {
                    Flow flow = FlowKt.flow(new ValueEmitter(response, null));
                    ContentConverterCollector appsCollector = new ContentConverterCollector(response, this.downstream, this.repository, this.key, this.language);
                    result = flow.collect(appsCollector, continuation);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
                } else {
                    // The failure is reported before the fallback starts, so the handler hears of
                    // it even if the stored apps flow never emits.
                    this.repository.errorHandler.handle(UnsuccessfulRequestException.INSTANCE);
                    Flow flow = this.repository.appsDao.observeApps(this.key, this.language);
                    TransformingFlow transforming = new TransformingFlow(flow, response, 0);
                    result = FlowKt.emitAll(this.downstream, transforming, continuation);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
