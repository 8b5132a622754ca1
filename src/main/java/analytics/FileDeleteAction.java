/*
 * Coroutine block that deletes one FileDetails record through the repository held by an ApiHolder,
 * and completes with whatever delete returns. create copies the captured holder and file details
 * into a fresh instance for each run, and invoke starts that instance with Unit as its input.
 */
package analytics;

import com.quaranix.messenger.android.io.persistence.data.FileDetails;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FileDeleteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiHolder this$0;
    public final FileDetails this$1;

    public FileDeleteAction(ApiHolder apiHolder, FileDetails fileDetails, Continuation continuation) {
        super(2, continuation);
        this.this$0 = apiHolder;
        this.this$1 = fileDetails;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileDeleteAction(this.this$0, this.this$1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileDeleteAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume is rethrown before delete runs, so nothing is removed.
        ResultKt.throwOnFailure(obj);
        // The value from delete becomes the block's result, so callers receive it directly.
        return this.this$0.repository.delete(this.this$1);
    }
}
