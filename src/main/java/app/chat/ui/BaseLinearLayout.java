/*
 * LinearLayout base that exposes a Hilt component through GeneratedComponentHost. It builds its
 * ViewComponentManager on the first generatedComponent call and reuses it on later calls.
 */
package app.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import componenthost.GeneratedComponentHost;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseLinearLayout extends LinearLayout implements GeneratedComponentHost {
  public boolean attached;
  public ViewComponentManager helper;
  /**
   * Set to 0 by the two-argument constructor and 1 by the four-argument one; both branches of
   * generatedComponent do the same work, so it does not change the result.
   */
  public final int variant;

  public BaseLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.variant = 0;
  }

  public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.variant = 1;
  }

  @Override
  public final Object generatedComponent() {
    int variant = this.variant;

    switch(variant) {
    case 0:
        if (this.helper == null) {
            this.helper = new ViewComponentManager(this, false);
        }

        return this.helper.generatedComponent();
    default:
        if (this.helper == null) {
            this.helper = new ViewComponentManager(this, false);
        }

        return this.helper.generatedComponent();
    }
  }
}
