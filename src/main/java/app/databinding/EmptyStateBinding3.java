package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

public abstract class EmptyStateBinding3 extends F2.i_2 {
  /**
   * The slot count comes from the subclass, so each concrete binding decides how many observables
   * it tracks.
   */
  public EmptyStateBinding3(int localFieldCount, View view, Object bindingComponent) {
    super(localFieldCount, view, bindingComponent);
  }

  public static EmptyStateBinding3 bind(View view) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // The cast fails with ClassCastException if the view's layout maps to a different binding
    // class.
    return (EmptyStateBinding3)F2.i_2.G(2131558641, view, null);
  }

  public static EmptyStateBinding3 inflate(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (EmptyStateBinding3)F2.i_2.L(inflater, 2131558641, group, attachToParent, null);
  }
}
