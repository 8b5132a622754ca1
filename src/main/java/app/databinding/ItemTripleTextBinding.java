package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract holder for three text views in a container.
 */
public abstract class ItemTripleTextBinding extends F2.i_2 {
  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialTextView thirdText;

  public final ConstraintLayout container;

  public ItemTripleTextBinding(F2.c_2 _bindingComponent, View _root,
      MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText,
      ConstraintLayout container) {
    // Zero observed fields; texts are set by the caller, not by expressions.
    super(0, _root, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.container = container;
  }

  public static ItemTripleTextBinding bind(View view) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // Keep in step with the layout id used by inflate.
    return (ItemTripleTextBinding) F2.i_2.G(2131558509, view, null);
  }

  public static ItemTripleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (ItemTripleTextBinding) F2.i_2.L(inflater, 2131558509, parent, attachToParent, null);
  }
}
