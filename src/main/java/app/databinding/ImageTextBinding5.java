package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * No observable slots are reserved, so nothing observed ever triggers a rebind.
 */
public abstract class ImageTextBinding5 extends F2.i_2 {
  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView timeView;

  public final TextView titleView;

  public ImageTextBinding5(F2.c_2 bindingComponent, View view,
      ImageView iconView, TextView subtitleView, TextView timeView,
      TextView titleView) {
    super(0, view, bindingComponent);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  public static ImageTextBinding5 bind(View view) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // The cast fails with ClassCastException if the view's layout maps to a different binding
    // class.
    return (ImageTextBinding5)F2.i_2.G(2131558519, view, null);
  }

  public static ImageTextBinding5 inflate(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // Inflation and binding share one layout id, so the returned object already holds its four
    // views.
    return (ImageTextBinding5)F2.i_2.L(inflater, 2131558519, group, attachToParent, null);
  }
}
