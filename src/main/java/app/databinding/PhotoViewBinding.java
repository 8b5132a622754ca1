package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding for a single zoomable photo view.
 */
public abstract class PhotoViewBinding extends F2.i_2 {
    public final PhotoView photo;

    public PhotoViewBinding(F2.c_2 bindingComponent, View root, PhotoView photo) {
        // No observed fields; the photo is set directly by the caller.
        super(0, root, bindingComponent);
        this.photo = photo;
    }


    public static PhotoViewBinding bind(View view) {
        return ((PhotoViewBinding) F2.i_2.G(2131558516, view, null));
    }


    public static PhotoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((PhotoViewBinding) F2.i_2.L(inflater, 2131558516, parent, attachToParent, null));
    }
}
