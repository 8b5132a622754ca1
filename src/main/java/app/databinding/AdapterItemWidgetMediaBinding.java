/*
 * Base binding for a media widget card: it holds eight views mapped from the layout and one
 * LiveData slot for the counter label. setUploadText stores and observes that LiveData, then
 * invalidates, so the concrete binding rewrites the counter on its next pass. inflate and bind go
 * through the layout id to get the concrete subclass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class AdapterItemWidgetMediaBinding extends ViewDataBinding {

    public final MaterialTextView title;

    public final ComposeView composeContent;

    public final MaterialTextView subtitle;

    public final ImageView avatar;

    public final RecyclerView list;

    public final FrameLayout emptyContainer;

    public final MaterialTextView footer;

    public final TextView counter;

    /**
     * Read by the concrete binding's executeBindings as the counter text; while it is null, the
     * counter text is set to null.
     */
    public androidx.lifecycle.LiveData viewModel;

    public AdapterItemWidgetMediaBinding(final DataBindingComponent bindingComponent, final View root,
            final MaterialTextView title, final ComposeView composeContent, final MaterialTextView subtitle,
            final ImageView avatar, final RecyclerView list, final FrameLayout emptyContainer,
            final MaterialTextView footer, final TextView counter) {
        // One local field id, 0, which setUploadText uses.
        super(bindingComponent, root, 1);
        this.title = title;
        this.composeContent = composeContent;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.list = list;
        this.emptyContainer = emptyContainer;
        this.footer = footer;
        this.counter = counter;
    }

    /** The label of the button that opens the images, shown in the counter view. */
    public void setUploadText(androidx.lifecycle.LiveData uploadText) {
        // The stored LiveData is what executeBindings reads; the registration below only decides
        // when a change triggers that read.
        this.viewModel = uploadText;
        // Observes the LiveData under id 0; a later call with another LiveData replaces the
        // observed one.
        updateLiveDataRegistration(0, uploadText);
        // In the concrete subclass this sets the full-invalidation flag and requests a rebind.
        invalidateAll();
    }

    public static AdapterItemWidgetMediaBinding inflate(final LayoutInflater inflater,
                                               final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        // inflate and bind both resolve the concrete subclass through the shared layout resource.
        return (AdapterItemWidgetMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_media, root, attachToRoot, null);
    }

    public static AdapterItemWidgetMediaBinding bind(final View view) {
        // reading the mapper initializes the binding utility class
        return (AdapterItemWidgetMediaBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_media);
    }

}
