/*
 * Suspension state for SsoLoginViewModel.handleSsoCallback. It keeps seven spilled objects and one
 * flag across suspension points, with label for the resume point and result for the delivered
 * value.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@code SsoLoginViewModel.handleSsoCallback}. */
public final class SsoCallbackContinuation extends ContinuationImpl {
   public Object spilledObject0;
   public Object spilledObject1;
   public Object spilledObject2;
   public Object spilledObject3;
   public Object spilledObject4;
   public boolean spilledFlag;
   public Object result;
   public int label;
   public Object spilledObject5;
   public Object spilledObject6;
   public final SsoLoginViewModel viewModel;

   public SsoCallbackContinuation(SsoLoginViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The top bit on label marks the call below, made with a null first argument, as a
      // resumption of this object.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.handleSsoCallback(null, this);
   }
}
