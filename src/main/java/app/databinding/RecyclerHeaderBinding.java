package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type for an avatar, title and list layout; the field count is 0, so it observes nothing.
 */
public abstract class RecyclerHeaderBinding extends F2.i_2 {

    public final AppCompatImageView avatarView;

    public final TextView titleView;

    public final RecyclerView itemsView;

    public RecyclerHeaderBinding(F2.c_2 bindingComponent,
            View root,
                AppCompatImageView avatarView,
                TextView titleView,
                RecyclerView itemsView){
        super(0, root, bindingComponent);
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.itemsView = itemsView;
    }

    public static RecyclerHeaderBinding bind(View rootView) {
        // Reads the shared mapper before delegating.
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Passing null for the component uses the default binding component.
        return (RecyclerHeaderBinding) F2.i_2.G(2131558556, rootView, null);
    }

    public static RecyclerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // L also handles attaching to the parent when root is true.
        return (RecyclerHeaderBinding) F2.i_2.L(inflater, 2131558556, parent, root, null);
    }

}
