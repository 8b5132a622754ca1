package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for a recycler list inside a container.
 */
public abstract class RecyclerListBinding2 extends F2.i_2 {
  public final RecyclerView list;

  public final ConstraintLayout container;

  public RecyclerListBinding2(F2.c_2 _bindingComponent, View _root,
      RecyclerView list, ConstraintLayout container) {
    // Zero observed fields; the list content is not bound here.
    super(0, _root, _bindingComponent);
    this.list = list;
    this.container = container;
  }

  public static RecyclerListBinding2 bind(View view) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // Keep this layout id in step with the one in inflate.
    return (RecyclerListBinding2) F2.i_2.G(2131558594, view, null);
  }

  public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (RecyclerListBinding2) F2.i_2.L(inflater, 2131558594, parent, attachToParent, null);
  }
}
