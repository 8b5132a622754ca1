/*
 * Callback that takes a string and writes it into the text view found under the given view's root;
 * both kind values take the same path and return Unit.
 */
package app.timeline.details;

import android.view.View;
import android.widget.TextView;
import com.quaranix.messenger.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RootTextViewSetter implements Function1 {
   public final int kind;
   public final View view;

   public RootTextViewSetter(View view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   public final Object invoke(Object value) {
      String text = (String)value;
      switch(this.kind) {
         case 0: {
            // The search starts at the root view, so the text view may sit outside the passed
            // view's own subtree; if none is found, nothing is set.
            TextView textView = (TextView)this.view.getRootView().findViewById(R.id.text_view);
            if (textView != null) {
               textView.setText(text);
            }
            return Unit.INSTANCE;
         }
         default: {
            TextView textView = (TextView)this.view.getRootView().findViewById(R.id.text_view);
            if (textView != null) {
               textView.setText(text);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
