/*
 * Abstract binding for layout adapter_item_latest_wiki_articles with three text views and a
 * container. bind and inflate both return the binding registered for that layout id, cast to this
 * type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class ItemTripleTextBinding extends ViewDataBinding {
  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialTextView thirdText;

  public final ConstraintLayout container;

  public ItemTripleTextBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText,
      ConstraintLayout container) {
    // Zero local fields because nothing in this layout is observed.
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.container = container;
  }

  /**
   * Casts the binding registered for adapter_item_latest_wiki_articles. The cast throws if that
   * binding is of another type.
   */
  public static ItemTripleTextBinding bind(View view) {
    return (ItemTripleTextBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_latest_wiki_articles);
  }

  /**
   * Inflates adapter_item_latest_wiki_articles into parent, attaching only when attachToParent is
   * true.
   */
  public static ItemTripleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ItemTripleTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_latest_wiki_articles, parent, attachToParent, null);
  }
}
