/*
 * View binding for a ConstraintLayout that holds three image buttons, two text views and a camera
 * PreviewView. bind checks each required child in a fixed order. It either builds the binding from
 * all of them or throws with the resource name of the first missing id. inflate never attaches
 * during inflation; it adds the view to the parent itself when asked, then calls bind.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class PlayerControlsBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton firstButton;

  public final AppCompatImageButton secondButton;

  public final AppCompatTextView titleView;

  public final AppCompatImageButton thirdButton;

  public final AppCompatTextView subtitleView;

  public final PreviewView previewView;

  public PlayerControlsBinding2(ConstraintLayout rootView,
      AppCompatImageButton firstButton, AppCompatImageButton secondButton,
      AppCompatTextView titleView, AppCompatImageButton thirdButton,
      AppCompatTextView subtitleView, PreviewView previewView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.previewView = previewView;
    this.titleView = titleView;
    this.thirdButton = thirdButton;
    this.subtitleView = subtitleView;
  }

  public static PlayerControlsBinding2 bind(View view) {
    // id of the view being looked up, reported when it is missing
    int id = 2131362047;
    // Each lookup first stores its id in id. When a lookup returns null, the nested ifs fall
    // through with id still naming that view for the error below.
    AppCompatImageButton appCompatImageButton1 = (AppCompatImageButton)ViewBindings.findChildViewById(view, 2131362047);
    if (appCompatImageButton1 != null) {
      id = 2131362137;
      AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton)ViewBindings.findChildViewById(view, 2131362137);
      if (appCompatImageButton2 != null) {
        id = 2131362198;
        // The child with this id is only checked for presence and is not kept. The binding's root
        // is the bound view itself, cast to ConstraintLayout.
        if ((ConstraintLayout)ViewBindings.findChildViewById(view, 2131362198) != null) {
          ConstraintLayout constraintLayout1 = (ConstraintLayout)view;
          id = 2131363118;
          AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131363118);
          if (appCompatTextView1 != null) {
            id = 2131363428;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton)ViewBindings.findChildViewById(view, 2131363428);
            if (appCompatImageButton != null) {
              id = 2131363551;
              AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131363551);
              if (appCompatTextView2 != null) {
                id = 2131363559;
                PreviewView previewView = (PreviewView)ViewBindings.findChildViewById(view, 2131363559);
                if (previewView != null) {
                  return new PlayerControlsBinding2(constraintLayout1, appCompatImageButton1, appCompatImageButton2, appCompatTextView1, appCompatImageButton, appCompatTextView2, previewView);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed. getResourceName turns the remembered numeric id into its
    // resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static PlayerControlsBinding2 inflate(LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  public static PlayerControlsBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the parent only supplies layout parameters. The view is
    // added afterwards, and bind always runs on the inflated view as its root.
    View view = inflater.inflate(R.layout.player_controls_binding2, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
