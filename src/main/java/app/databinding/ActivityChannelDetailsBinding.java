/*
 * Typed holder for the views of layout activity_channel_details: a toolbar, two texts and a list.
 * It is obtained either from an already inflated view through bind or by inflating the layout
 * through inflate, and both hand the work to the data-binding base class.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public abstract class ActivityChannelDetailsBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView recyclerView;
    // The name ChannelSingleDetailsActivity gives the same view as titleText: the leave button's label.
    public final TextView buttonText;

    /**
     * Passes zero as the count of observed local fields, so no child binding or observable is
     * tracked here; the views arrive already found by the concrete subclass.
     */
    public ActivityChannelDetailsBinding(DataBindingComponent bindingComponent, View root, Toolbar commonToolbar, TextView toolbarTitle, TextView toolbarSubtitle, RecyclerView toolbarRecyclerView) {
        super(bindingComponent, root, 0);
        this.toolbar = commonToolbar;
        this.titleText = toolbarTitle;
        this.subtitleText = toolbarSubtitle;
        this.recyclerView = toolbarRecyclerView;
        this.buttonText = toolbarTitle;
    }

    /**
     * Asks the base class for the binding of this layout id on an already inflated view; the
     * result is cast, so whatever the mapper returns for that id must be this type.
     */
    public static ActivityChannelDetailsBinding bind(View view) {
        return (ActivityChannelDetailsBinding) ViewDataBinding.bind(null, view, R.layout.activity_channel_details);
    }

    public static ActivityChannelDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ActivityChannelDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_details, parent, attachToParent, null);
    }
}
