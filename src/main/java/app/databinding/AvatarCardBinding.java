package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for avatar_card, exposing the icon, container, avatar image and name text.
 */
public abstract class AvatarCardBinding extends ViewDataBinding {

  public final AppCompatImageView icon;

public final ConstraintLayout container;

public final AppCompatImageView avatar;

public final TextView nameText;

  /** The teaser slide's views under the names that the slide adapter binds: the image, the gradient over it, the headline and the slide itself. */
  public final AppCompatImageView teaserSlideImage;

  public final AppCompatImageView teaserSlideGradient;

  public final TextView teaserSlideHeadline;

  public final ConstraintLayout teaserSlideContainer;

public AvatarCardBinding(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatImageView icon, final ConstraintLayout container,
      final AppCompatImageView avatar, final TextView nameText) {
    // 0 observed fields. None of these views has a bound expression that needs tracking.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.container = container;
    this.avatar = avatar;
    this.nameText = nameText;
    this.teaserSlideImage = icon;
    this.teaserSlideGradient = avatar;
    this.teaserSlideHeadline = nameText;
    this.teaserSlideContainer = container;}

  /**
   * Binds an existing view from avatar_card. The cast assumes the mapper returns this type.
   */
  public static AvatarCardBinding bind(final View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (AvatarCardBinding)ViewDataBinding.bind(null, view, R.layout.avatar_card);}

  /**
   * Inflates avatar_card and returns its binding.
   */
  public static AvatarCardBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (AvatarCardBinding)ViewDataBinding.inflateInternal(inflater,R.layout.avatar_card,root,attachToRoot,null);}

}
