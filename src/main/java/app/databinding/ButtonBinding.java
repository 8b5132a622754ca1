package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBinderMapperImpl;

import app.R;

import databinding.DataBindingComponent;
import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Binding for the button layout, exposing its single button.
 */
public abstract class ButtonBinding extends ViewDataBinding {

  public final AppCompatButton button;

public ButtonBinding(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatButton button) {
    // 0 observed fields. The button has no bound expression that needs tracking.
    super(0, _root, _bindingComponent);
    this.button = button;}

  /**
   * Binds an existing view from the button layout. The cast assumes the mapper returns this type.
   */
  public static ButtonBinding bind(final View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    final DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    return (ButtonBinding)ViewDataBinding.bind(R.layout.button,view,null);}

  /**
   * Inflates the button layout and returns its binding.
   */
  public static ButtonBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    final DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    return (ButtonBinding)ViewDataBinding.inflate(inflater,R.layout.button,root,attachToRoot,null);}

}
