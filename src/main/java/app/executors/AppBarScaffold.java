package app.executors;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import app.binding.ActivityViewBindingKt;
import app.binding.FragmentViewBindingKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;

/** Shared static helpers. */
public final class AppBarScaffold {
    private AppBarScaffold() {
    }

    /** The class of the given name, or null where it can't be loaded. */
    public static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | SecurityException | LinkageError | IllegalArgumentException e) {
            return null;
        }
    }

    /** The activity's binding, made by inflate on first read; its root becomes the content view. */
    public static <T extends ViewBinding> Lazy<T> activityViewBinding(AppCompatActivity activity, Function1<? super LayoutInflater, ? extends T> inflate) {
        return ActivityViewBindingKt.viewBindingInflate(activity, inflate);
    }

    /** The binding of the content view that the activity's layout id set, made by bind on first read. */
    public static <T extends ViewBinding> Lazy<T> viewBinding(AppCompatActivity activity, Function1<? super View, ? extends T> bind) {
        return ActivityViewBindingKt.viewBinding(activity, bind);
    }

    /** The binding of the fragment's view, made by bind on first read and released with the view. */
    public static <T extends ViewBinding> ReadOnlyProperty<Fragment, T> viewBinding(Fragment fragment, Function1<? super View, ? extends T> bind) {
        return FragmentViewBindingKt.viewBinding(fragment, bind);
    }

    /** The same binding under the name that the comment screens call. */
    public static <T extends ViewBinding> ReadOnlyProperty<Fragment, T> bindingDelegate(Fragment fragment, Function1<? super View, ? extends T> bind) {
        return FragmentViewBindingKt.viewBinding(fragment, bind);
    }
}
