package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quaranix.messenger.android.R;

/**
 * Base binding for the bottom navigation screen, with no observed fields.
 */
public abstract class BottomNavBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout contentFrame;

  public BottomNavBinding(DataBindingComponent bindingComponent, View root,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FloatingActionButton fab,
      @NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout contentFrame) {
    // Zero observed fields, so only full rebinds update this binding.
    super(bindingComponent, root, 0);
    // Fields are set by name, not by constructor argument order.
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.rootLayout = rootLayout;
    this.fab = fab;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loading the mapper first makes sure the binding registry exists.
    // The concrete subclass is created from the layout id. A null parent with attachToParent=true
    // is not usable.
    return (BottomNavBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, parent, attachToParent, null);
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View view) {
    // Makes sure the mapper is initialised before binding.
    // Binds a view that must come from this layout, or the cast fails.
    return (BottomNavBinding) ViewDataBinding.bind(null, view, R.layout.activity_home);
  }

    /** The app bar under the name the home screen's fragments read. */
    public AppBarLayout getAppBarLayout() {
        return appBar;
    }

    /** The floating action button under the name the home screen's fragments read. */
    public FloatingActionButton getFloatActionButton() {
        return fab;
    }

    /** Inflates the layout on its own, for an activity that makes the root its content view. */
    public static BottomNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
