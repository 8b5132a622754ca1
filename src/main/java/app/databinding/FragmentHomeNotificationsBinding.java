package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quaranix.messenger.android.R;

public abstract class FragmentHomeNotificationsBinding extends ViewDataBinding {
    public final LinearLayout appBarLayout;

    public final CoordinatorLayout coordinator;

    public final RecyclerView list;

    public final SwipeRefreshLayout refresh;


    public static FragmentHomeNotificationsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Reading the mapper field here forces it to load before the lookup; the local itself is
        // never used.
        // The null binding component means the default one is used; the cast fails if the layout
        // id maps to another binding type.
        return (FragmentHomeNotificationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_notifications, root,
                attachToRoot, null);
    }

    public FragmentHomeNotificationsBinding(DataBindingComponent bin, View root,
                LinearLayout appBarLayout,
                CoordinatorLayout coordinator,
                RecyclerView list,
                SwipeRefreshLayout refresh) {
        // Zero observed fields: this base registers no listeners of its own.
        super(bin, root, 0);
        this.appBarLayout = appBarLayout;
        this.coordinator = coordinator;
        this.list = list;
        this.refresh = refresh;
    }

    public static FragmentHomeNotificationsBinding bind(View root) {
        return (FragmentHomeNotificationsBinding) ViewDataBinding.bind(null, root, R.layout.fragment_home_notifications);
    }


    /** The list under the name the notifications screen reads. */
    public RecyclerView getNotificationsFragmentRecyclerView() {
        return list;
    }
}
