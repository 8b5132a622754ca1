package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.LinkPreviewView;

/**
 * Base for the link preview layout binding; the layout observes no fields, so the base is built
 * with a count of zero.
 */
public abstract class LinkPreviewBinding extends F2.i_2 {
    public final LinkPreviewView linkPreview;

    public LinkPreviewBinding(F2.c_2 _bindingComponent, View _root,
                              LinkPreviewView linkPreview) {
        super(0, _root, _bindingComponent);
        this.linkPreview = linkPreview;
    }

    public static LinkPreviewBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The same layout id as bind, so inflate and bind always yield one binding type; the cast
        // fails if the mapper returns another type.
        return (LinkPreviewBinding) F2.i_2.L(inflater, 2131558510, root, attachToRoot, null);
    }

    public static LinkPreviewBinding bind(View view) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (LinkPreviewBinding) F2.i_2.G(2131558510, view, null);
    }
}
