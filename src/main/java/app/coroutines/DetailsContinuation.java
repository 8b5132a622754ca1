/*
 * Suspension state for DetailsLoader.loadDetails: the spilled ints keep values across suspension
 * points, label records where to resume, and result holds the value delivered on resumption.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import loader.DetailsLoader;

/** Continuation state for {@code DetailsLoader.loadDetails}. */
public final class DetailsContinuation extends ContinuationImpl {
   public int spilledInt0;
   public Object result;
   public int label;
   public int spilledInt1;
   public int spilledInt2;

   public DetailsContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The top bit on label lets loadDetails recognise this object as a resumption; loadDetails
      // is re-entered with null and 0 for its own arguments.
      this.label |= Integer.MIN_VALUE;
      return DetailsLoader.loadDetails(null, null, 0, null, this);
   }
}
