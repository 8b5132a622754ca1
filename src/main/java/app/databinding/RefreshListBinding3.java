package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding3 extends F2.i_2 {
    public final LinearLayout appBarLayout;

    public final CoordinatorLayout coordinator;

    public final RecyclerView list;

    public final SwipeRefreshLayout refresh;


    public static RefreshListBinding3 inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Reading the mapper field here forces it to load before the lookup; the local itself is
        // never used.
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        // The null binding component means the default one is used; the cast fails if the layout
        // id maps to another binding type.
        return (RefreshListBinding3) F2.i_2.L(inflater, 2131558612, root,
                attachToRoot, null);
    }

    public RefreshListBinding3(F2.c_2 bin, View root,
                LinearLayout appBarLayout,
                CoordinatorLayout coordinator,
                RecyclerView list,
                SwipeRefreshLayout refresh) {
        // Zero observed fields: this base registers no listeners of its own.
        super(0, root, bin);
        this.appBarLayout = appBarLayout;
        this.coordinator = coordinator;
        this.list = list;
        this.refresh = refresh;
    }

    public static RefreshListBinding3 bind(View root) {
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        return (RefreshListBinding3) F2.i_2.G(2131558612, root, null);
    }

}
