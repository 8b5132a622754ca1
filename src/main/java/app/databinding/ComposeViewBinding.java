package app.databinding;

import com.quaranix.messenger.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

/**
 * Abstract binding for the compose_view layout, exposing only the hosted ComposeView.
 */
public abstract class ComposeViewBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  public ComposeViewBinding(DataBindingComponent _bindingComponent, View _root,
      ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }

  @NonNull
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared mapper so it is initialized
    return (ComposeViewBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.bottom_sheet_event_reply, root, attachToRoot, null);
  }

  public static ComposeViewBinding bind(@NonNull View view) {
    // touches the shared mapper so it is initialized
    // Fails on the cast if the view was not inflated from compose_view.
    return (ComposeViewBinding) ViewDataBinding.bind(null, view, app.R.layout.bottom_sheet_event_reply);
  }
}
