package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

/**
 * Base binding for the avatar row. It observes no fields.
 */
public abstract class AvatarItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  public AvatarItemBinding(DataBindingComponent bindingComponent, View root,
      @NonNull TextView nameText, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView avatarImage, @NonNull TextView statusText,
      @NonNull ImageView arrowImage, @NonNull AppCompatImageView actionImage,
      @NonNull ProgressBar progressBar, @NonNull ImageView badgeImage) {
    // No observable fields, so this base needs no change tracking.
    super(bindingComponent, root, 0);
    this.actionImage = actionImage;
    this.arrowImage = arrowImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Touching the mapper makes sure DataBindingUtil is loaded before inflating.
    // The concrete binding class is chosen by layout id, and the result is cast down to this base.
    // Pass attachToParent only with a non-null parent.
    return (AvatarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_attachment_preview_doc, parent, attachToParent, null);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View view) {
    // Makes sure the mapper is ready before binding.
    // Binds a view already inflated from this layout. A view from another layout fails the cast.
    return (AvatarItemBinding) ViewDataBinding.bind(null, view, R.layout.view_attachment_preview_doc);
  }
}
