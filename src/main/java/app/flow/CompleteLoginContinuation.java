/*
 * Suspension state for SsoLoginViewModel.completeLogin: the two spilled objects keep values across
 * suspension points, label records the resume point and result holds the delivered value.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@code SsoLoginViewModel.completeLogin}. */
public final class CompleteLoginContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object spilledObject0;
   public Object spilledObject1;
   public final SsoLoginViewModel viewModel;

   public CompleteLoginContinuation(SsoLoginViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The top bit on label marks the re-entry into completeLogin as a resumption of this object.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.completeLogin(this);
   }
}
