/*
 * Base binding for the bottom_sheet_target_post_list layout, holding an avatar image and a
 * RecyclerView. bind wraps an already inflated view and inflate creates one, and both go through
 * the data-binding mapper, which builds ImageListBindingImpl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {

  public final AppCompatImageView avatar;

public final RecyclerView imageList;

public ImageListBinding(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatImageView avatar, final RecyclerView imageList) {
    // Zero local fields, so no observable data is registered for this layout.
    super(_bindingComponent, _root, 0);
    this.avatar = avatar;
    this.imageList = imageList;}

  public static ImageListBinding bind(final View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (ImageListBinding)ViewDataBinding.bind(null, view, R.layout.bottom_sheet_target_post_list);}

  /**
   * When attachToRoot is true, the inflated layout is added to root; the result is cast, so the
   * mapper must yield this type for the layout.
   */
  public static ImageListBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (ImageListBinding)ViewDataBinding.inflateInternal(inflater,R.layout.bottom_sheet_target_post_list,root,attachToRoot,null);}

}
