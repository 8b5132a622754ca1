package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

public abstract class ItemPairBinding extends F2.i_2 {
    public final TextBinding2 headerView;
    public final TimelineBinding3 footerView;

    public ItemPairBinding(F2.c_2 _bindingComponent, View _root,
                           TextBinding2 headerView, TimelineBinding3 footerView) {
        super(2, _root, _bindingComponent);
        this.headerView = headerView;
        this.footerView = footerView;
    }

    public static ItemPairBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ItemPairBinding) F2.i_2.L(inflater, 2131558627, root, attachToRoot, null);
    }

    public static ItemPairBinding bind(View view) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ItemPairBinding) F2.i_2.G(2131558627, view, null);
    }
}
