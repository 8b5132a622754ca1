/*
 * Base binding for the adapter_item_channel_member layout, with a label TextView and an included
 * AvatarHeaderBinding named counts. bind and inflate both delegate to the data-binding mapper with
 * a null binding component and cast its result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class LabeledTextBinding extends ViewDataBinding {

  public final TextView label;

public final AvatarHeaderBinding counts;

public LabeledTextBinding(final DataBindingComponent _bindingComponent, final View _root,
      final TextView label, final AvatarHeaderBinding counts) {
    // One observable local field is declared for this layout.
    super(_bindingComponent, _root, 1);
    this.label = label;
    this.counts = counts;}

  public static LabeledTextBinding bind(final View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (LabeledTextBinding)ViewDataBinding.bind(null, view, R.layout.adapter_item_channel_member);}

  public static LabeledTextBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (LabeledTextBinding)ViewDataBinding.inflateInternal(inflater,R.layout.adapter_item_channel_member,root,attachToRoot,null);}

}
