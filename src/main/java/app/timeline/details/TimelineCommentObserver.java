/*
 * Live data observer that forwards each web socket response into the owning view model's responses
 * live data. Both kind values do the same thing, and the cast throws if a value of another type
 * arrives.
 */
package app.timeline.details;

import androidx.lifecycle.Observer;
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse;

public final class TimelineCommentObserver implements Observer {
   public final int kind;
   public final TimelineDetailsViewModel owner;

   public TimelineCommentObserver(TimelineDetailsViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void onChanged(Object value) {
      switch(this.kind) {
         case 0:
            // setValue must run on the main thread, and LiveData delivers to its observers there.
            this.owner.getWebSocketResponses().setValue((WebSocketResponse)value);
            return;
         default:
            this.owner.getWebSocketResponses().setValue((WebSocketResponse)value);
      }
   }
}
