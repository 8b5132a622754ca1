package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract binding for the compose_view layout, exposing only the hosted ComposeView.
 */
public abstract class ComposeViewBinding extends F2.i_2 {
  @NonNull
  public final ComposeView composeView;

  public ComposeViewBinding(F2.c_2 _bindingComponent, View _root,
      ComposeView composeView) {
    super(0, _root, _bindingComponent);
    this.composeView = composeView;
  }

  @NonNull
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared mapper so it is initialized
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (ComposeViewBinding) F2.i_2.L(inflater, app.R.layout.compose_view, root, attachToRoot, null);
  }

  public static ComposeViewBinding bind(@NonNull View view) {
    // touches the shared mapper so it is initialized
    DataBinderMapperImpl mapper = F2.d_2.a;
    // Fails on the cast if the view was not inflated from compose_view.
    return (ComposeViewBinding) F2.i_2.G(app.R.layout.compose_view, view, null);
  }
}
