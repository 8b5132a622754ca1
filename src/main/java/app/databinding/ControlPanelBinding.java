/*
 * Plain view binding for the control_panel layout. inflate builds the view tree and hands its root
 * to bind, which looks up seven child views by id. If any lookup fails, bind throws with the
 * resource name of the first view it could not find; otherwise it wraps them in a holder whose
 * root is the ConstraintLayout.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ControlPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final FlexboxLayout recommendationTagsLayout;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView trackInfoTextView;

  @NonNull
  public final MaterialTextView trackTitleTextView;

  /**
   * The parameter order differs from the field order: recommendationTagsLayout comes before
   * playButton, and shareButton comes last, so callers must follow this signature rather than the
   * field list.
   */
  public ControlPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull FlexboxLayout recommendationTagsLayout, @NonNull ImageButton playButton,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView trackInfoTextView,
      @NonNull MaterialTextView trackTitleTextView, @NonNull ImageButton shareButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.playButton = playButton;
    this.recommendationTagsLayout = recommendationTagsLayout;
    this.shareButton = shareButton;
    this.progressBar = progressBar;
    this.trackInfoTextView = trackInfoTextView;
    this.trackTitleTextView = trackTitleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the root view itself is returned, and
    // attaching is done separately below. With attachToParent true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(app.R.layout.control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPanelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the message names exactly the
    // view that was missing.
    int id;
    // Every lookup runs inside this labeled block; any null result breaks out to the throw, and
    // only a full set of seven views reaches the return.
    missingId: {
      id = app.R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = app.R.id.recommendation_tags_layout;
      FlexboxLayout recommendationTagsLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendationTagsLayout == null) {
        break missingId;
      }

      id = app.R.id.playButton;
      ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = app.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = app.R.id.trackInfoTextView;
      MaterialTextView trackInfoTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (trackInfoTextView == null) {
        break missingId;
      }

      id = app.R.id.trackTitleTextView;
      MaterialTextView trackTitleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (trackTitleTextView == null) {
        break missingId;
      }

      id = app.R.id.shareButton;
      ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ControlPanelBinding((ConstraintLayout) rootView, closeButton,
          recommendationTagsLayout, playButton, progressBar, trackInfoTextView, trackTitleTextView,
          shareButton);
    }
    // For example, if playButton is absent, id still holds app.R.id.playButton and the exception
    // text ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
