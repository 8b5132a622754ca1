/*
 * Coroutine body that turns an observed result into a boolean submit outcome on the view model.
 * create builds a fresh instance with the same view model and response and stores the result in
 * it. invoke runs that instance at once on Unit and returns Unit. Only a ValueResult posts a
 * value; other results leave submitResult untouched.
 */
package app.report;

import kotlin.ResultKt;
import kotlin.Unit;

import api.ApiResponse;

import intrinsics.CoroutineIntrinsics;

import continuations.SuspendLambda;

import kotlin.coroutines.Continuation;

import http.ApiResponseStatus;

import androidx.lifecycle.M_2;

import kotlin.jvm.functions.Function2;

import analytics.BaseResult;
import analytics.ValueResult;

public final class ObserveStateJob extends SuspendLambda implements Function2 {
    public final ReportItemViewModel viewModel;
    public final ApiResponse item;
    public Object value;

    public ObserveStateJob(ReportItemViewModel reportItemViewModel, ApiResponse apiResponse, Continuation continuation) {
        super(2, continuation);
        this.viewModel = reportItemViewModel;
        this.item = apiResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveStateJob observeStateJob = new ObserveStateJob(this.viewModel, this.item, continuation);
        observeStateJob.value = obj;
        return observeStateJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a BaseResult and a Continuation. The job runs synchronously, and its
        // return value is replaced by Unit.
        ObserveStateJob observeStateJob = (ObserveStateJob) create((BaseResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observeStateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseResult baseResult = (BaseResult) this.value;
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows when the coroutine was resumed with a failure, before the result is examined.
        ResultKt.throwOnFailure(obj);
        if (baseResult instanceof ValueResult) {
            M_2 live = this.viewModel.submitResult;
            ApiResponse apiResponse = this.item;
            boolean bl = false;
            // A null response posts false, and a successful response with code 200 also posts
            // false.
            if (apiResponse != null) {
                ApiResponseStatus apiResponseStatus = apiResponse.rawResponse;
                // only a successful 201 response counts
                bl = apiResponseStatus.successful && apiResponseStatus.code == 201;
            }
            live.i(bl);
        }
        return Unit.INSTANCE;
    }
}
