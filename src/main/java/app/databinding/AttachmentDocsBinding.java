package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import binding.BaseBinding;
import binding.BindingComponent;
import binding.BindingUtil;

import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Wraps a single AttachmentDocs view. It has no observable fields.
 */
public abstract class AttachmentDocsBinding extends BaseBinding {
    public final AttachmentDocs attachmentDocs;

    public AttachmentDocsBinding(BindingComponent component, View rendererProxy, AttachmentDocs view) {
        super(0, rendererProxy, component);
        // The constructor parameter `view` is the AttachmentDocs child; `rendererProxy` is the
        // root passed to the base.
        attachmentDocs = view;
    }

    public static AttachmentDocsBinding bind(View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (AttachmentDocsBinding) BaseBinding.bindLayout(2131558479, view, null);
    }

    public static AttachmentDocsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Must use the same layout id as bind so both paths cast to this type.
        return (AttachmentDocsBinding) BaseBinding.inflateLayout(inflater, 2131558479, root, attachToRoot, null);
    }
}
