/*
 * Binding for layout adapter_item_photo_details, holding a single PhotoView that is exposed under
 * two field names.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.quaranix.messenger.android.R;

public abstract class PhotoViewBinding extends ViewDataBinding {
    public final PhotoView photo;
    /** The photo under the name the pager's adapter binds. */
    public final PhotoView imageView;

    public PhotoViewBinding(DataBindingComponent bindingComponent, View root, PhotoView photo) {
        // Zero observable slots, because this layout binds no expressions.
        super(bindingComponent, root, 0);
        this.photo = photo;
        // photo and imageView are the same object, so zoom or image changes made through either
        // one affect the same view.
        this.imageView = photo;
    }


    public static PhotoViewBinding bind(View view) {
        return ((PhotoViewBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_photo_details));
    }


    public static PhotoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((PhotoViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_photo_details, parent, attachToParent, null));
    }
}
