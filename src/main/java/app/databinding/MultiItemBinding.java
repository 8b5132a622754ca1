package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract binding for a layout that holds three EmptyStateBinding3 includes, obtained through
 * bind or inflate.
 */
public abstract class MultiItemBinding extends F2.i_2 {

    public final EmptyStateBinding3 itemOne;

    public final EmptyStateBinding3 itemTwo;

    public final EmptyStateBinding3 itemThree;

    public MultiItemBinding(F2.c_2 _bindingComponent, View _root, EmptyStateBinding3 itemOne,
                            EmptyStateBinding3 itemTwo, EmptyStateBinding3 itemThree) {
        // Three local fields, one for each included item.
        super(3, _root, _bindingComponent);
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
    }

    public static MultiItemBinding bind(@NonNull View view) {
        // Reading the mapper makes sure it is initialized before binding
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Casts whatever the mapper returns for layout 2131558767 and throws if it is another
        // type.
        return (MultiItemBinding) F2.i_2.G(2131558767, view, null);
    }

    public static MultiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // Reading the mapper makes sure it is initialized before inflating
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Passing attachToRoot true with a null root follows LayoutInflater's rules for that case.
        return (MultiItemBinding) F2.i_2.L(inflater, 2131558767, root, attachToRoot, null);
    }
}
