package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

/**
 * Base data binding for the profile row. Subclasses supply the dirty tracking.
 */
public abstract class ProfileItemBinding extends ViewDataBinding {
  public final ImageView arrowImage;

  public final ViewAvatarBinding includeAvatar;

  public final TextView nameText;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final ImageView iconImage;

  public final ImageView badgeImage;

  public ProfileItemBinding(DataBindingComponent bindingComponent, View root,
      TextView nameText, TextView subtitleText, ImageView arrowImage, TextView statusText,
      ImageView iconImage, TextView timeText, ViewAvatarBinding includeAvatar, ImageView badgeImage) {
    // The first argument is the number of observed local fields. Here it is one, the included
    // avatar binding.
    super(bindingComponent, root, 1);
    this.arrowImage = arrowImage;
    this.includeAvatar = includeAvatar;
    this.nameText = nameText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
  }

  public static ProfileItemBinding bind(View view) {
    // Reading the mapper makes sure DataBindingUtil is initialised before the generic lookup.
    // The layout id selects which concrete binding class is created. The result is cast to this
    // base type.
    return (ProfileItemBinding) ViewDataBinding.bind(null, view, R.layout.view_story_header);
  }

  public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    return (ProfileItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_story_header, root, attachToParent, null);
  }

  /**
   * The view under id 0x7f0a05c4, the id that ScreenContentBinding keeps as its divider: the story
   * header's divider, under the name that the bookmark card reads.
   */
  public View getHeaderDivider() {
    return iconImage;
  }
}
