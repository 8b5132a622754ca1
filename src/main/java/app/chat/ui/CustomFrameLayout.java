/*
 * FrameLayout that adds no behaviour of its own; its one-argument and four-argument constructors
 * pass their arguments straight to FrameLayout.
 */
package app.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CustomFrameLayout extends FrameLayout {
   public CustomFrameLayout(Context context) {
      super(context);
   }

   public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }
}
