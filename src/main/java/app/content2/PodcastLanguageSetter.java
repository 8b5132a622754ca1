/*
 * Follows the suspend-lambda protocol. create makes a new instance bound to the same
 * BlogItemDetailResponse and stores its first argument in scope. invoke runs that instance at
 * once, and invokeSuspend reads the Response from scope and unwraps it twice.
 */
package app.content2;

import retrofit2.Response;

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.network.util.ResponseUtils;

/**
 * Suspend lambda that takes an Response, stores its unwrapped list as the podcast languages on
 * the response, and returns the unwrapped value.
 */
public final class PodcastLanguageSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final BlogItemDetailResponse response;

    public PodcastLanguageSetter(BlogItemDetailResponse response, Continuation completion) {
        super(2, completion);
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PodcastLanguageSetter setter = new PodcastLanguageSetter(this.response, completion);
        // A fresh instance per call keeps one call's scope from overwriting another's.
        setter.scope = value;
        return setter;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PodcastLanguageSetter) this.create((Response) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Response scope = (Response) this.scope;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure delivered as the resumed value is rethrown before the response is changed.
        ResultKt.throwOnFailure(value);
        // The unwrapped value is cast to List, so a value of any other type throws
        // ClassCastException before setPodcastLanguages runs.
        List languages = (List) ResponseUtils.unwrap(scope);
        this.response.setPodcastLanguages(languages);
        return ResponseUtils.unwrap(scope);
    }
}
