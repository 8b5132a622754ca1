/*
 * Base binding for the activity_enforce_app_update layout that exposes its single AppCompatButton.
 * Both bind and inflate pass a null binding component and leave building the concrete binding to
 * the data-binding mapper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

  public final AppCompatButton button;

public ButtonBinding(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatButton button) {
    // Zero observable local fields: nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
    this.button = button;}

  public static ButtonBinding bind(final View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (ButtonBinding)ViewDataBinding.bind(null, view, R.layout.activity_enforce_app_update);}

  public static ButtonBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (ButtonBinding)ViewDataBinding.inflateInternal(inflater,R.layout.activity_enforce_app_update,root,attachToRoot,null);}

}
