package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract holder for one layout's views; concrete subclasses supply the dirty-flag handling.
 */
public abstract class ItemMediaBinding extends F2.i_2 {
  public final MaterialTextView title;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final MaterialTextView subtitle;

  public final ImageView badge;

  public ItemMediaBinding(F2.c_2 _bindingComponent, View _root,
      MaterialTextView title, ConstraintLayout container, ImageView icon,
      MaterialTextView subtitle, ImageView badge) {
    // Zero local fields, so this binding never observes any value.
    super(0, _root, _bindingComponent);
    this.title = title;
    this.container = container;
    this.icon = icon;
    this.subtitle = subtitle;
    this.badge = badge;
  }

  public static ItemMediaBinding bind(View view) {
    // Reading the mapper field here forces its class to load before the lookup below.
    DataBinderMapperImpl mapper = F2.d_2.a;
    // The layout id passed here must match the one used by inflate.
    return (ItemMediaBinding) F2.i_2.G(2131558482, view, null);
  }

  public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (ItemMediaBinding) F2.i_2.L(inflater, 2131558482, parent, attachToParent, null);
  }
}
