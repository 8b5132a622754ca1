package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * This base class reserves one observable slot in the super call. The included avatar layout is
 * exposed as its own binding.
 */
public abstract class IncludedTitleBinding extends F2.i_2 {
  public final AvatarItemBinding2 includedLayout;

  public final TextView actionView;

  public final TextView subtitleView;

  public final TextView titleView;

  public IncludedTitleBinding(F2.c_2 bindingComponent,
      View view, TextView actionView, TextView subtitleView,
      TextView titleView, AvatarItemBinding2 includedLayout) {
    super(1, view, bindingComponent);
    this.includedLayout = includedLayout;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public static IncludedTitleBinding bind(View view) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // The result is cast to this type. A layout that maps to a different binding class fails here
    // with ClassCastException.
    return (IncludedTitleBinding)F2.i_2.G(2131558493, view, null);
  }

  public static IncludedTitleBinding inflate(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // Inflation and binding go through the same layout id, so the returned binding already holds
    // all four views.
    return (IncludedTitleBinding)F2.i_2.L(inflater, 2131558493, group, attachToParent, null);
  }
}
