/*
 * Base binding for a list item with an empty-state list and title and subtitle text views; it
 * holds two LiveData values that the concrete binding observes. Each setter registers its LiveData
 * under a fixed local field id, stores it and invalidates the whole binding. inflate and bind
 * obtain the concrete subclass through the layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public abstract class AdapterItemWidgetLatestWikisBinding extends ViewDataBinding {
    /**
     * Holds the LiveData passed to setEmptyListText; getEmptyListText returns it.
     */
    public androidx.lifecycle.LiveData viewModel;
    /**
     * Holds the LiveData passed to setTitle; getTitle returns it.
     */
    public androidx.lifecycle.LiveData lifecycleOwner;
    public final RecyclerViewSupportingEmptyState emptyStateList;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public AdapterItemWidgetLatestWikisBinding(DataBindingComponent _bindingComponent, View _root,
                              RecyclerViewSupportingEmptyState emptyStateList, MaterialTextView titleView, MaterialTextView subtitleView) {
        // Two local field ids: 0 for the title LiveData and 1 for the empty-list text.
        super(_bindingComponent, _root, 2);
        this.emptyStateList = emptyStateList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** The title, shown in the title view. */
    public androidx.lifecycle.LiveData getTitle() {
        return this.lifecycleOwner;
    }

    public void setTitle(androidx.lifecycle.LiveData title) {
        // Registering under id 0 observes the new LiveData, so its changes reach onFieldChange
        // with that id; a later call with another LiveData moves the observer to it.
        updateLiveDataRegistration(0, title);
        this.lifecycleOwner = title;
        invalidateAll();
    }

    /** The text shown in the subtitle view while the list is empty. */
    public androidx.lifecycle.LiveData getEmptyListText() {
        return this.viewModel;
    }

    public void setEmptyListText(androidx.lifecycle.LiveData emptyListText) {
        // Id 1 keeps this observer apart from the title's, so both LiveData values are observed at
        // the same time.
        updateLiveDataRegistration(1, emptyListText);
        this.viewModel = emptyListText;
        // invalidateAll is implemented by the concrete subclass and schedules a full rebind that
        // rereads both values.
        invalidateAll();
    }

    public static AdapterItemWidgetLatestWikisBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        // Inflate and bind use the same layout id; a mismatched mapper result makes the cast fail.
        return (AdapterItemWidgetLatestWikisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_latest_wikis, root, attachToRoot, null);
    }

    public static AdapterItemWidgetLatestWikisBinding bind(View view) {
        // reads the shared binder mapper
        return (AdapterItemWidgetLatestWikisBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_latest_wikis);
    }
}
