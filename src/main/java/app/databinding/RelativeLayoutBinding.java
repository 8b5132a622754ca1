package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.R;

import databinding.DataBindingComponent;
import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Binding for the relative_layout layout, exposing only its root layout.
 */
public abstract class RelativeLayoutBinding extends ViewDataBinding {

  public final RelativeLayout rootLayout;

public RelativeLayoutBinding(final DataBindingComponent _bindingComponent, final View _root,
      final RelativeLayout rootLayout) {
    // 0 observed fields, so no change tracking is needed.
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;}

  /**
   * Binds an existing view from relative_layout. The cast assumes the mapper returns this type.
   */
  public static RelativeLayoutBinding bind(final View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    final DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    return (RelativeLayoutBinding)ViewDataBinding.bind(R.layout.relative_layout,view,null);}

  /**
   * Inflates relative_layout and returns its binding.
   */
  public static RelativeLayoutBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    final DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    return (RelativeLayoutBinding)ViewDataBinding.inflate(inflater,R.layout.relative_layout,root,attachToRoot,null);}

}
