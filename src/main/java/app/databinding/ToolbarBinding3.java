/*
 * View binding for a toolbar layout that is inflated straight into a parent, so the parent serves
 * as the root. bind requires a MaterialToolbar, an included avatar layout, two image views and a
 * text view. It checks them in a fixed order and throws with the resource name of the first
 * missing id. The included view is wrapped with ViewAvatarBinding.bind.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.quaranix.messenger.android.R;

public final class ToolbarBinding3 implements ViewBinding {
  /**
   * This is the view that bind received. After inflate it is the parent passed in, not a view
   * created from this layout.
   */
  public final View rootView;

  public final MaterialToolbar toolbar;

  public final ViewAvatarBinding includedLayout;

  public final ImageView iconView;

  public final TextView titleView;

  public final ImageView actionView;

  public ToolbarBinding3(View rootView, MaterialToolbar toolbar,
      ViewAvatarBinding includedLayout, ImageView iconView, TextView titleView,
      ImageView actionView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.includedLayout = includedLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.actionView = actionView;
  }

  public static ToolbarBinding3 bind(View view) {
    // id of the view being looked up, reported when it is missing
    int id = 2131362615;
    // Each step records its id before the lookup, so a failed lookup leaves id naming the missing
    // view for the exception below.
    MaterialToolbar materialToolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, 2131362615);
    if (materialToolbar != null) {
      id = 2131362616;
      View includedView = ViewBindings.findChildViewById(view, 2131362616);
      if (includedView != null) {
        // The include is bound as soon as it is found, before the remaining views are checked, so
        // a later missing view still throws.
        ViewAvatarBinding avatarItemBinding2 = ViewAvatarBinding.bind(includedView);
        id = 2131362617;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362617);
        if (imageView != null) {
          id = 2131362618;
          TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362618);
          if (textView != null) {
            id = 2131362619;
            ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(view, 2131362619);
            if (imageView1 != null) {
              return new ToolbarBinding3(view, materialToolbar, avatarItemBinding2, imageView, textView, imageView1);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ToolbarBinding3 inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required because the inflated views are added straight to it and bind then
    // searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent.
    inflater.inflate(R.layout.toolbar_binding3, parent);
    return bind(parent);
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
