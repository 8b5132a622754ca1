package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract holder for a layout with three labels, an avatar and a container.
 */
public abstract class ItemDetailsBinding extends F2.i_2 {
  public final MaterialTextView firstLabel;

  public final MaterialTextView secondLabel;

  public final MaterialTextView thirdLabel;

  public final AppCompatImageView avatar;

  public final ConstraintLayout container;

  public ItemDetailsBinding(F2.c_2 _bindingComponent, View _root,
      MaterialTextView firstLabel, MaterialTextView secondLabel, MaterialTextView thirdLabel,
      AppCompatImageView avatar, ConstraintLayout container) {
    // Zero observed fields; every view is fixed at construction.
    super(0, _root, _bindingComponent);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.avatar = avatar;
    this.container = container;
  }

  public static ItemDetailsBinding bind(View view) {
    // Touching the mapper first makes sure it is loaded before the cast lookup runs.
    DataBinderMapperImpl mapper = F2.d_2.a;
    // bind and inflate must use the same layout id or the cast fails.
    return (ItemDetailsBinding) F2.i_2.G(2131558508, view, null);
  }

  public static ItemDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (ItemDetailsBinding) F2.i_2.L(inflater, 2131558508, parent, attachToParent, null);
  }
}
