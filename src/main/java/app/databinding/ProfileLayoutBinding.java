package app.databinding;

import com.quaranix.messenger.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract binding for view_podcast_status_layout: three label/container pairs inside a frame.
 */
public abstract class ProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout detailLayout;

  /** The article screen's podcast labels: the same three texts under the names it sets them by. */
  @NonNull
  public final TextView listenText;

  @NonNull
  public final TextView pauseText;

  @NonNull
  public final TextView loadingText;

  public ProfileLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout frameLayout, TextView nameText, LinearLayout nameLayout, TextView emailText,
      LinearLayout emailLayout, TextView detailText, LinearLayout detailLayout) {
    // Passes 0 as the first super argument, so this base observes no fields itself.
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.nameText = nameText;
    this.nameLayout = nameLayout;
    this.emailText = emailText;
    this.emailLayout = emailLayout;
    this.detailText = detailText;
    this.detailLayout = detailLayout;
    this.listenText = nameText;
    this.pauseText = emailText;
    this.loadingText = detailText;
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared mapper so it is initialized
    // The cast holds only while view_podcast_status_layout maps to a ProfileLayoutBinding subclass.
    return (ProfileLayoutBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.view_podcast_status_layout, root, attachToRoot, null);
  }

  public static ProfileLayoutBinding bind(@NonNull View view) {
    // touches the shared mapper so it is initialized
    // Throws ClassCastException if the view came from a different layout.
    return (ProfileLayoutBinding) ViewDataBinding.bind(null, view, app.R.layout.view_podcast_status_layout);
  }
}
