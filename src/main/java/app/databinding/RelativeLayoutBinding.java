package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Binding for the view_row_image_group layout (RowImageGroupView's content), exposing only its root layout.
 */
public abstract class RelativeLayoutBinding extends ViewDataBinding {

  public final RelativeLayout rootLayout;

public RelativeLayoutBinding(final DataBindingComponent _bindingComponent, final View _root,
      final RelativeLayout rootLayout) {
    // 0 observed fields, so no change tracking is needed.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;}

  /**
   * Binds an existing view from view_row_image_group. The cast assumes the mapper returns this type.
   */
  public static RelativeLayoutBinding bind(final View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (RelativeLayoutBinding)ViewDataBinding.bind(null, view, R.layout.view_row_image_group);}

  /**
   * Inflates view_row_image_group and returns its binding.
   */
  public static RelativeLayoutBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (RelativeLayoutBinding)ViewDataBinding.inflateInternal(inflater,R.layout.view_row_image_group,root,attachToRoot,null);}

}
