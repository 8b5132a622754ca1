package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract holder for a layout with a single title view.
 */
public abstract class TitleOnlyBinding extends F2.i_2 {
  public final TextView title;

  public TitleOnlyBinding(F2.c_2 _bindingComponent, View _root, TextView title) {
    // Zero observed fields; the title is not bound by expressions.
    super(0, _root, _bindingComponent);
    this.title = title;
  }

  public static TitleOnlyBinding bind(View view) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // Uses the same layout id as inflate below.
    return (TitleOnlyBinding) F2.i_2.G(2131558754, view, null);
  }

  public static TitleOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (TitleOnlyBinding) F2.i_2.L(inflater, 2131558754, parent, attachToParent, null);
  }
}
