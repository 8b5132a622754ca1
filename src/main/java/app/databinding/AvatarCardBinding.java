package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import app.R;

import databinding.DataBindingComponent;
import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Binding for avatar_card, exposing the icon, container, avatar image and name text.
 */
public abstract class AvatarCardBinding extends ViewDataBinding {

  public final AppCompatImageView icon;

public final ConstraintLayout container;

public final AppCompatImageView avatar;

public final TextView nameText;

public AvatarCardBinding(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatImageView icon, final ConstraintLayout container,
      final AppCompatImageView avatar, final TextView nameText) {
    // 0 observed fields. None of these views has a bound expression that needs tracking.
    super(0, _root, _bindingComponent);
    this.icon = icon;
    this.container = container;
    this.avatar = avatar;
    this.nameText = nameText;}

  /**
   * Binds an existing view from avatar_card. The cast assumes the mapper returns this type.
   */
  public static AvatarCardBinding bind(final View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    final DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    return (AvatarCardBinding)ViewDataBinding.bind(R.layout.avatar_card,view,null);}

  /**
   * Inflates avatar_card and returns its binding.
   */
  public static AvatarCardBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    final DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    return (AvatarCardBinding)ViewDataBinding.inflate(inflater,R.layout.avatar_card,root,attachToRoot,null);}

}
