package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract holder for the chat screen: input, send button, app bar, coordinator and message list.
 */
public abstract class ChatScreenBinding extends F2.i_2 {
  public final TextInputEditText input;

  public final FloatingActionButton fab;

  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public final RecyclerView list;

  public ChatScreenBinding(F2.c_2 _bindingComponent, View _root,
      TextInputEditText input, FloatingActionButton fab, AppBarLayout appBar,
      CoordinatorLayout coordinator, RecyclerView list) {
    // Zero observed fields; screen logic must update these views itself.
    super(0, _root, _bindingComponent);
    this.input = input;
    this.fab = fab;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.list = list;
  }

  public static ChatScreenBinding bind(View view) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // Reads the mapper before the lookup; layout id must match inflate.
    return (ChatScreenBinding) F2.i_2.G(2131558451, view, null);
  }

  public static ChatScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (ChatScreenBinding) F2.i_2.L(inflater, 2131558451, parent, attachToParent, null);
  }
}
