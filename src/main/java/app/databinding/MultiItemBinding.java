package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.quaranix.messenger.android.R;

/**
 * Abstract binding for a layout that holds three ItemImageGroupPreviewBinding includes, obtained through
 * bind or inflate.
 */
public abstract class MultiItemBinding extends ViewDataBinding {

    public final ItemImageGroupPreviewBinding itemOne;

    public final ItemImageGroupPreviewBinding itemTwo;

    public final ItemImageGroupPreviewBinding itemThree;

    public MultiItemBinding(DataBindingComponent _bindingComponent, View _root, ItemImageGroupPreviewBinding itemOne,
                            ItemImageGroupPreviewBinding itemTwo, ItemImageGroupPreviewBinding itemThree) {
        // Three local fields, one for each included item.
        super(_bindingComponent, _root, 3);
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
    }

    public static MultiItemBinding bind(@NonNull View view) {
        // Reading the mapper makes sure it is initialized before binding
        // Casts whatever the mapper returns for layout R.layout.view_image_group and throws if it is another
        // type.
        return (MultiItemBinding) ViewDataBinding.bind(null, view, R.layout.view_image_group);
    }

    public static MultiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // Reading the mapper makes sure it is initialized before inflating
        // Passing attachToRoot true with a null root follows LayoutInflater's rules for that case.
        return (MultiItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_image_group, root, attachToRoot, null);
    }
}
